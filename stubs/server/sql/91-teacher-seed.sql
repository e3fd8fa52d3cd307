-- Stand-in of the app's backend (not the real server): seed of the teacher screens.
-- School classes, kept out of the course lists of the home screens (they read applicablefor MockTest, Videos, All).
INSERT INTO tblclass (ID, CLASSNAME, CLASSDESC, applicablefor) VALUES
    ('901', 'IX', 'Class IX', 'School'),
    ('902', 'X', 'Class X', 'School');
INSERT INTO tblsection (ID, SectionNAME) VALUES ('1', 'A'), ('2', 'B');

-- The seeded student of TBLUSER, two classmates in X A and one in X B.
MERGE INTO tblstdadmission (ID, CLASS, SECTION, ROLLNO, DOA, DOB, NAME, SEX, ADDR1, ADDR2, PINNO, STATE, EMAIL, MOBILE,
    FNAME, MNAME) KEY (ID)
VALUES ('STU1001', 'X', 'A', '12', '01-04-2023', '12-04-2009', 'Asha Roy', 'F', '14 Lake Road', 'Salt Lake', '700091',
    'West Bengal', 'asha.roy@mail.example', '9876543210', 'Ramen Roy', 'Mita Roy');
MERGE INTO tblstdadmission (ID, CLASS, SECTION, ROLLNO, DOA, DOB, NAME, SEX, ADDR1, ADDR2, PINNO, STATE, EMAIL, MOBILE,
    FNAME, MNAME) KEY (ID)
VALUES ('STU1002', 'X', 'A', '3', '01-04-2023', '02-02-2009', 'Dev Ghosh', 'M', '7 Hill View', 'Howrah', '711101',
    'West Bengal', 'dev.ghosh@mail.example', '9876500002', 'Amit Ghosh', 'Sima Ghosh');
MERGE INTO tblstdadmission (ID, CLASS, SECTION, ROLLNO, DOA, DOB, NAME, SEX, ADDR1, ADDR2, PINNO, STATE, EMAIL, MOBILE,
    FNAME, MNAME) KEY (ID)
VALUES ('STU1003', 'X', 'A', '7', '01-04-2023', '21-08-2009', 'Rupa Das', 'F', '9 River Lane', 'Kolkata', '700012',
    'West Bengal', 'rupa.das@mail.example', '9876500003', 'Sunil Das', 'Kakoli Das');
MERGE INTO tblstdadmission (ID, CLASS, SECTION, ROLLNO, DOA, DOB, NAME, SEX, ADDR1, ADDR2, PINNO, STATE, EMAIL, MOBILE,
    FNAME, MNAME) KEY (ID)
VALUES ('STU1004', 'X', 'B', '1', '01-04-2023', '30-01-2009', 'Tapan Pal', 'M', '3 Station Road', 'Barasat', '700124',
    'West Bengal', 'tapan.pal@mail.example', '9876500004', 'Gopal Pal', 'Mala Pal');

-- One notice the seeded teacher gave earlier.
INSERT INTO TBLGNOTICE (ID, CreateBYUserID, NOTICEDATE, NOTICEFOR, SECTION, Title, NOTICETEXT)
VALUES (1, 'TCH2001', '2026-01-05 09:00:00', 'X', 'A', 'Winter break', 'School reopens on 12 January.');
