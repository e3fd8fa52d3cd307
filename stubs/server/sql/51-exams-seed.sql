-- Stand-in of the app's backend (not the real server): mock-test and quiz seed data.
INSERT INTO TBLLANGUAGE (LanguageID, LanguageName) VALUES ('1', 'English'), ('2', 'Bengali');

-- Mock tests: a free single-set package, a paid package with one sample set, another paid package.
INSERT INTO TBLPACKAGE (ID, Name, Details, PackageCategory, Validity, Cost, MRP, Discount, DefaultSetID, ImageName,
    PackageBenefits, LanguageID) VALUES
    (101, 'General Knowledge Free Mock', 'One free full-length general knowledge test', 'MockTest', 365, 0, 0, 0, 1001,
     '', 'Instant result with rank', '1'),
    (102, 'WBCS Prelims Mock Pack', 'Two prelims tests with solutions', 'MockTest', 180, 199, 299, 100, 1002,
     '', 'Detailed solutions, all-state rank', '1'),
    (103, 'Arithmetic Practice Pack', 'Arithmetic practice sets', 'MockTest', 90, 99, 149, 50, 1004,
     '', 'Topic-wise practice', '1');

-- Quizzes: free, one in Bengali.
INSERT INTO TBLPACKAGE (ID, Name, Details, PackageCategory, Validity, Cost, MRP, Discount, DefaultSetID, ImageName,
    PackageBenefits, LanguageID) VALUES
    (201, 'Daily Science Quiz', 'A short science quiz', 'Quiz', 30, 0, 0, 0, 2001, '', 'Free practice', '1'),
    (202, 'Current Affairs Quiz', 'Weekly current affairs quizzes', 'Quiz', 30, 0, 0, 0, 2002, '', 'Free practice', '2');

INSERT INTO TBLSET (ID, PackageID, SetName, Examtime, Passper, negativeper, MarksPerQuestion, NoExamEachSetAllowed,
    IsFree, LanguageID) VALUES
    (1001, 101, 'GK Mock Test 1', 30, 40, 25, 2, 3, 0, '1'),
    (1002, 102, 'WBCS Prelims Sample Test', 60, 40, 25, 2, 1, 1, '1'),
    (1003, 102, 'WBCS Prelims Full Test', 60, 40, 25, 2, 1, 0, '1'),
    (1004, 103, 'Percentage and Ratio', 20, 40, 0, 1, 2, 0, '1'),
    (1005, 103, 'Time and Work', 20, 40, 0, 1, 2, 0, '1'),
    (2001, 201, 'Science Quiz 1', 10, 50, 0, 1, 1, 0, '1'),
    (2002, 202, 'Current Affairs Week 1', 10, 50, 0, 1, 5, 0, '2'),
    (2003, 202, 'Current Affairs Week 2', 10, 50, 0, 1, 5, 0, '2');

INSERT INTO TBLQUESTION (ID, SetID, SlNo, QUESTION, ANSA, ANSB, ANSC, ANSD, CANSWER, Solution) VALUES
    (10011, 1001, 1, 'Which is the capital of West Bengal?', 'Kolkata', 'Howrah', 'Siliguri', 'Durgapur', 'A',
     'Kolkata is the capital of West Bengal.'),
    (10012, 1001, 2, 'Which river flows through Kolkata?', 'Ganga', 'Hooghly', 'Damodar', 'Teesta', 'B',
     'The Hooghly, a distributary of the Ganga, flows through Kolkata.'),
    (10013, 1001, 3, 'How many states does India have?', '26', '27', '28', '29', 'C', ''),
    (10021, 1002, 1, 'Who wrote the national anthem of India?', 'Bankim Chandra', 'Rabindranath Tagore',
     'Sarojini Naidu', 'Kazi Nazrul Islam', 'B', ''),
    (10022, 1002, 2, 'In which year was the Bengal partition annulled?', '1905', '1908', '1911', '1947', 'C', ''),
    (10031, 1003, 1, 'Article 21 of the Constitution protects the right to', 'Equality', 'Life and personal liberty',
     'Religion', 'Property', 'B', ''),
    (10041, 1004, 1, 'What is 20% of 150?', '20', '25', '30', '35', 'C', '150 x 20 / 100 = 30'),
    (10042, 1004, 2, 'Divide 60 in the ratio 1:2. The larger part is', '20', '30', '40', '45', 'C', ''),
    (10051, 1005, 1, 'A does a work in 10 days, B in 15 days. Together they take', '5 days', '6 days', '8 days',
     '12 days', 'B', '1/10 + 1/15 = 1/6'),
    (20011, 2001, 1, 'What is H2O?', 'Salt', 'Water', 'Hydrogen', 'Oxygen', 'B', ''),
    (20012, 2001, 2, 'Which planet is nearest to the Sun?', 'Venus', 'Earth', 'Mercury', 'Mars', 'C', ''),
    (20021, 2002, 1, 'Which city hosted the 2024 Summer Olympics?', 'Tokyo', 'Paris', 'London', 'Los Angeles', 'B', ''),
    (20031, 2003, 1, 'What is the currency of Japan?', 'Yuan', 'Won', 'Yen', 'Ringgit', 'C', '');

INSERT INTO TBLEXAMINSTRUCTION (ID, SetID, NEWSContent) VALUES
    (1, NULL, '<p>Read each question carefully. Each question has one right option.</p><p>Wrong answers may carry negative marks. The test ends when the time is over.</p>'),
    (2, 1003, '<p>This full test follows the WBCS prelims pattern.</p>');

-- Past submissions: two other students on the GK mock, and the student's one allowed science quiz.
INSERT INTO TBLRESULT (UserID, SetID, EXAMDATE, FULLMARKS, MARKSSCORED, CorrectAnswer, IncorrectAnswer, NotAttempted)
VALUES ('STU1002', 1001, '2024-05-02 10:00:00', 6, 6, 3, 0, 0),
       ('STU1003', 1001, '2024-05-03 11:30:00', 6, 1.5, 1, 1, 1),
       ('STU1001', 2001, '2024-05-04 09:15:00', 2, 1, 1, 1, 0);
INSERT INTO TBLRESULTANSWER (ResultID, QuestionID, ANSWER) VALUES (3, 20011, 'B'), (3, 20012, 'A');
