-- Stand-in of the app's backend (not the real server): discussion seed data.
INSERT INTO tblsubject (ID, NAME, CLASSNAME) VALUES (1, 'Mathematics', 'X'), (2, 'Physics', 'X'), (3, 'Chemistry', 'X'),
    (4, 'English', 'X');

-- An MCQ post by the teacher and a normal post by the student, with one reply each.
INSERT INTO Interaction (InteractionID, InteractionSubject, InteractionDetails, StudentID, TeacherID, CreatedDate, UpdatedDate,
    InteractionFile, InteractionType, QUESTION, ANSA, ANSB, ANSC, ANSD, ANSWER, Solution, SolutionFile)
VALUES (1, 'Physics', 'Which unit measures force?', 'TCH2001', '', '2024-03-01 09:30:00', '2024-03-01 09:30:00',
    '', 1, 'Which unit measures force?', 'Joule', 'Newton', 'Watt', 'Pascal', 'B', '', ''),
    (2, 'Mathematics', 'How do I factorise x^2 - 5x + 6?', 'STU1001', '', '2024-03-02 18:05:00', '2024-03-02 18:05:00',
    '', 0, '', '', '', '', '', '', '', '');
INSERT INTO InteractionHistory (InteractionHistoryID, InteractionID, HistoryDetails, StudentID, TeacherID, CreatedDate, UpdatedDate)
VALUES (1, 1, 'It is the newton.', 'STU1001', '', '2024-03-01 10:00:00', '2024-03-01 10:00:00'),
    (2, 2, 'Find two numbers with product 6 and sum -5.', 'TCH2001', '', '2024-03-02 19:00:00', '2024-03-02 19:00:00');

-- A message from the student to the teachers, answered by the teacher.
INSERT INTO Interaction (InteractionID, InteractionSubject, InteractionDetails, StudentID, TeacherID, CreatedDate, UpdatedDate)
VALUES (3, 'Homework', 'Is the chemistry homework due on Monday?', 'STU1001', '', '2024-03-04 08:15:00', '2024-03-04 08:15:00');
INSERT INTO InteractionHistory (InteractionHistoryID, InteractionID, HistoryDetails, StudentID, TeacherID, CreatedDate, UpdatedDate)
VALUES (3, 3, 'Yes, on Monday.', '', 'TCH2001', '2024-03-04 09:00:00', '2024-03-04 09:00:00');

INSERT INTO tblstdadmission (ID, NAME, MOBILE, EMAIL, FNAME, MNAME, CLASS, SECTION, ROLLNO)
SELECT 'STU1001', 'Asha Roy', '9876543210', 'asha.roy@mail.example', 'Ramen Roy', 'Mita Roy', 'X', 'A', '12'
WHERE NOT EXISTS (SELECT 1 FROM tblstdadmission WHERE ID = 'STU1001');
INSERT INTO tblstaff (ID, NAME, MOBILE)
SELECT 'TCH2001', 'Bikash Sen', '9876543211' WHERE NOT EXISTS (SELECT 1 FROM tblstaff WHERE ID = 'TCH2001');
