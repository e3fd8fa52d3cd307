-- Stand-in of the app's backend (not the real server): core tables (users, app info).
-- Users of the app and service accounts alike. Sign-up writes ID, Username, Password, ContactNo, MailId,
-- ReferralCode, Usertype, Location, Status, CreatedDate; the profile writes UserName, ContactNo, mailid;
-- sign-in reads the User* names, which follow the columns they stand for.
CREATE TABLE TBLUSER (
    ID VARCHAR(50) NOT NULL PRIMARY KEY,
    UserName VARCHAR(100),
    Password VARCHAR(100) NOT NULL,
    ContactNo VARCHAR(20) UNIQUE NULLS DISTINCT,
    MailId VARCHAR(100),
    isUserType INT DEFAULT 1 NOT NULL,
    Usertype VARCHAR(20) DEFAULT 'User',
    FNAME VARCHAR(100),
    MNAME VARCHAR(100),
    CLASS VARCHAR(20),
    SECTION VARCHAR(20),
    ROLLNO VARCHAR(20),
    DOB VARCHAR(20),
    SEX VARCHAR(10),
    ADDR1 VARCHAR(200),
    ADDR2 VARCHAR(200),
    IMAGEName VARCHAR(300),
    DOJ VARCHAR(20),
    PINNO VARCHAR(10),
    STATE VARCHAR(50),
    ReferralCode VARCHAR(50),
    Location VARCHAR(100),
    Status VARCHAR(20) DEFAULT 'Active',
    DeviceId VARCHAR(200),
    DeviceRestricted INT DEFAULT 0 NOT NULL,
    NotificationToken VARCHAR(500),
    CreatedDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    UserID VARCHAR(50) GENERATED ALWAYS AS (ID),
    UserPass VARCHAR(100) GENERATED ALWAYS AS (Password),
    UserEmail VARCHAR(100) GENERATED ALWAYS AS (MailId),
    UserContact VARCHAR(20) GENERATED ALWAYS AS (ContactNo)
);

-- One row per app (AppCode as the app sends it); the keys of the app's App model.
CREATE TABLE TBLAPPINFO (
    AppCode VARCHAR(20) NOT NULL PRIMARY KEY,
    Packagename VARCHAR(100) NOT NULL,
    FileUploadURL VARCHAR(200),
    FileUploadAPI VARCHAR(100),
    FileUploadDirectory VARCHAR(100),
    AppVersion VARCHAR(10) NOT NULL,
    DBVersion VARCHAR(10),
    isOnlinePaymentAvalible VARCHAR(5),
    isRazorPayAvalible VARCHAR(5),
    isICICPayAvalible VARCHAR(5),
    isICICPayURL VARCHAR(200)
);
