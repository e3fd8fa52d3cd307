-- Stand-in of the app's backend (not the real server): tabs, plans and a second student. No seeded user has paid for anything.
-- Tabs of WBCS (mock tests; videos named after the video lists) and of PSC.
INSERT INTO TblCategory (ID, Name, Class, CatIndex, CatIndexType, isvisible) VALUES
    (1, 'Prelims', '1', 1, 1, 1),
    (2, 'Arithmetic', '1', 2, 1, 1),
    (3, 'History', '1', 3, 1, 0),
    (4, 'Online Course', '1', 1, 2, 1),
    (5, 'Live Class', '1', 2, 2, 1),
    (6, 'Prelims', '2', 1, 1, 1);

INSERT INTO SubscriptionDetails (SubsID, courseid, SubsFor, SubsTitle, SubsDescription, SubsDays, SubsMRP, SubsRate, SubsSummary,
    WalletDiscountper) VALUES
    (1, '1', 'MockTest', 'Mock test plans', 'Every mock test of the course with solutions', 90, 999, 799, '267 per month', 10),
    (2, '1', 'MockTest', 'Mock test plans', 'Every mock test of the course for a year', 365, 2999, 1999, '167 per month', 10),
    (3, '1', 'Videos', 'Video class plans', 'Recorded and live classes of the course', 180, 4999, 3499, '583 per month', 5),
    (4, '2', 'MockTest', 'Mock test plans', 'Every mock test of the course', 90, 1499, 599, '200 per month', 0);

-- A second student, who buys packages in the purchase tests.
INSERT INTO TBLUSER (ID, UserName, Password, ContactNo, MailId, isUserType, Usertype, CLASS, SECTION, Location, CreatedDate)
VALUES ('STU1009', 'Rina Das', '123456', '9876543219', 'rina.das@mail.example', 1, 'User', 'X', 'A', 'Kolkata',
    '2024-02-01 10:00:00');

