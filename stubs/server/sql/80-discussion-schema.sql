-- Stand-in of the app's backend (not the real server): discussion posts and replies, messages to teachers, subjects.
-- A discussion post (InteractionType 0 normal, 1 MCQ) or a message to a teacher (no InteractionType); the post
-- screens, the contact screen and the generic save write these names.
CREATE TABLE Interaction (
    InteractionID INT NOT NULL PRIMARY KEY,
    InteractionSubject VARCHAR(200),
    InteractionDetails VARCHAR(4000),
    StudentID VARCHAR(50),
    TeacherID VARCHAR(50),
    CreatedDate DATETIME,
    UpdatedDate DATETIME,
    LocationX VARCHAR(50),
    LocationY VARCHAR(50),
    LocationAddress VARCHAR(300),
    InteractionFile VARCHAR(300),
    InteractionType INT,
    QUESTION VARCHAR(4000),
    ANSA VARCHAR(1000),
    ANSB VARCHAR(1000),
    ANSC VARCHAR(1000),
    ANSD VARCHAR(1000),
    ANSWER VARCHAR(10),
    Solution VARCHAR(4000),
    SolutionFile VARCHAR(300)
);

-- Replies to a post or a message; the thread and conversation screens write these names.
CREATE TABLE InteractionHistory (
    InteractionHistoryID INT NOT NULL PRIMARY KEY,
    InteractionID INT NOT NULL,
    HistoryDetails VARCHAR(4000),
    StudentID VARCHAR(50),
    TeacherID VARCHAR(50),
    CreatedDate DATETIME,
    UpdatedDate DATETIME,
    LocationX VARCHAR(50),
    LocationY VARCHAR(50),
    LocationAddress VARCHAR(300)
);

-- Subjects a post can be about, by class (RequestGetSubjectList).
CREATE TABLE tblsubject (
    ID INT NOT NULL PRIMARY KEY,
    NAME VARCHAR(100) NOT NULL,
    CLASSNAME VARCHAR(20)
);

-- The thread screen names the poster from tblstudent: the app's users.
CREATE VIEW tblstudent AS SELECT ID, UserName AS Name FROM TBLUSER;

-- School registers the contact and conversation screens join for names (tblstdadmission is shared with the
-- teacher screens, which may define it in full; hence IF NOT EXISTS).
CREATE TABLE IF NOT EXISTS tblstdadmission (
    ID VARCHAR(50) NOT NULL PRIMARY KEY,
    NAME VARCHAR(100),
    MOBILE VARCHAR(20),
    EMAIL VARCHAR(100),
    FNAME VARCHAR(100),
    MNAME VARCHAR(100),
    CLASS VARCHAR(20),
    SECTION VARCHAR(20),
    ROLLNO VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS tblstaff (
    ID VARCHAR(50) NOT NULL PRIMARY KEY,
    NAME VARCHAR(100),
    MOBILE VARCHAR(20)
);
