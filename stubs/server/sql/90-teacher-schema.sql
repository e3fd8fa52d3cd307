-- Stand-in of the app's backend (not the real server): school tables of the teacher screens.
-- Classes are home's tblclass (30-home-schema.sql). Admissions are read by other screens too, so the table
-- is created only when missing and given the columns these screens name.
CREATE TABLE tblsection (
    ID VARCHAR(20) NOT NULL PRIMARY KEY,
    SectionNAME VARCHAR(20) NOT NULL
);

-- Admitted students. The search lists every column; the edit writes NAME, MOBILE, EMAIL, FNAME, MNAME.
CREATE TABLE IF NOT EXISTS tblstdadmission (
    ID VARCHAR(50) NOT NULL PRIMARY KEY
);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS CLASS VARCHAR(20);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS SECTION VARCHAR(20);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS ROLLNO VARCHAR(20);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS DOA VARCHAR(20);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS DOB VARCHAR(20);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS NAME VARCHAR(100);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS SEX VARCHAR(10);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS ADDR1 VARCHAR(200);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS ADDR2 VARCHAR(200);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS PINNO VARCHAR(10);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS STATE VARCHAR(50);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS EMAIL VARCHAR(100);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS MOBILE VARCHAR(20);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS FNAME VARCHAR(100);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS MNAME VARCHAR(100);
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS CreatedDate DATETIME DEFAULT CURRENT_TIMESTAMP;
ALTER TABLE tblstdadmission ADD COLUMN IF NOT EXISTS UpdatedDate DATETIME;

-- Attendance as synced from the teacher's device: one row per student and day (id = student ID + ddMMyyyy).
CREATE TABLE tblStdAttendance (
    AttendanceID VARCHAR(70) NOT NULL PRIMARY KEY,
    STDid VARCHAR(50) NOT NULL,
    AttendanceDate DATE NOT NULL,
    AttendanceType VARCHAR(5) NOT NULL,
    CreatedDate DATETIME,
    CreatedBy VARCHAR(50),
    UpdatedDate DATETIME,
    UpdatedBy VARCHAR(50)
);

-- What teachers upload: homework, syllabus and question bank (DocumentsType), notices and video links.
CREATE TABLE TBLDocuments (
    ID INT NOT NULL PRIMARY KEY,
    DocumentsType VARCHAR(30) NOT NULL,
    CreateBYUserID VARCHAR(50),
    DocumentsDATE DATETIME,
    DocumentsFOR VARCHAR(100),
    SECTION VARCHAR(20),
    DocumentsTitle VARCHAR(300) NOT NULL,
    DocumentsTEXT VARCHAR(4000),
    DocumentsName VARCHAR(300),
    CreatedDate DATETIME,
    UpdatedDate DATETIME
);

CREATE TABLE TBLGNOTICE (
    ID INT NOT NULL PRIMARY KEY,
    CreateBYUserID VARCHAR(50),
    NOTICEDATE DATETIME,
    NOTICEFOR VARCHAR(100),
    SECTION VARCHAR(20),
    Title VARCHAR(300) NOT NULL,
    NOTICETEXT VARCHAR(4000)
);

CREATE TABLE TBLVideos (
    ID INT NOT NULL PRIMARY KEY,
    CreateBYUserID VARCHAR(50),
    VideoDATE DATETIME,
    VideoFOR VARCHAR(100),
    SECTION VARCHAR(20),
    VideoURL VARCHAR(500) NOT NULL,
    VideoTitle VARCHAR(300) NOT NULL,
    VideoTEXT VARCHAR(4000),
    CreatedDate DATETIME,
    UpdatedDate DATETIME
);
