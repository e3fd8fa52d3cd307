-- Stand-in of the app's backend (not the real server): home tables (courses, sliders, validity, assigned courses, notifications, upgrade plans).
-- Courses; the home lists read them through RequestGetDataByQuery (applicablefor MockTest, Videos or All).
CREATE TABLE tblclass (
    ID VARCHAR(20) NOT NULL PRIMARY KEY,
    CLASSNAME VARCHAR(100) NOT NULL,
    CLASSDESC VARCHAR(300),
    ImageName VARCHAR(300),
    applicablefor VARCHAR(20) DEFAULT 'All' NOT NULL
);

-- Home slider: ID, Title, SUBTitle (the first one is the headline), URL of the image.
CREATE TABLE TBLSLIDER (
    ID VARCHAR(20) NOT NULL PRIMARY KEY,
    Title VARCHAR(200) NOT NULL,
    SUBTitle VARCHAR(500),
    URL VARCHAR(300),
    SortOrder INT DEFAULT 0 NOT NULL,
    Status VARCHAR(20) DEFAULT 'Active' NOT NULL
);

-- End of a user's paid validity (none: no validity).
CREATE TABLE TBLUSERVALIDITY (
    UserID VARCHAR(50) NOT NULL PRIMARY KEY REFERENCES TBLUSER (ID),
    ExpiryDate DATETIME NOT NULL
);

-- Courses assigned to a user; a course without a row here is not subscribed.
CREATE TABLE TBLUSERCOURSE (
    UserCourseID VARCHAR(20) NOT NULL PRIMARY KEY,
    UserID VARCHAR(50) NOT NULL REFERENCES TBLUSER (ID),
    ClassID VARCHAR(20) NOT NULL REFERENCES tblclass (ID)
);

-- Notifications per app; UserID NULL means sent to everyone.
CREATE TABLE TBLNOTIFICATION (
    ID INT IDENTITY PRIMARY KEY,
    AppName VARCHAR(100) NOT NULL,
    UserID VARCHAR(50) REFERENCES TBLUSER (ID),
    NotificationTitle VARCHAR(200) NOT NULL,
    NotificationBody VARCHAR(2000),
    SentDate DATETIME NOT NULL
);

-- Validity plans of the upgrade screen (their payments are TblPaymentTransaction rows with PaymentFor 'Upgrade').
CREATE TABLE TBLUPGRADEPLAN (
    PlanDays INT NOT NULL PRIMARY KEY,
    PlanRate VARCHAR(20) NOT NULL
);

-- Files served under https://uploads.example/homefiles/<FileName>.
CREATE TABLE TBLHOMEFILE (
    FileName VARCHAR(200) NOT NULL PRIMARY KEY,
    ContentType VARCHAR(100) NOT NULL,
    Content VARBINARY(100000) NOT NULL
);
