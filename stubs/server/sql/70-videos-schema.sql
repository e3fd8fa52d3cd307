-- Stand-in of the app's backend (not the real server): video tables (school videos, course video trees, live classes, offline files).
-- Documents and categories of the video screens. A row with ParentID NULL is the top of the tree of its ListType
-- ('Live Class', 'Online Course', ...) for its CourseCode; Type '1' is a document (video, PDF or QA), other types a
-- category. School videos are DocumentsType 'Videos' rows of course 'others'. IsFree 1 opens without a subscription.
CREATE TABLE TBLVideoDocuments (
    ID INT NOT NULL PRIMARY KEY,
    ParentID INT,
    ListType VARCHAR(50),
    CourseCode VARCHAR(50) NOT NULL,
    Type VARCHAR(5) DEFAULT '1' NOT NULL,
    DocumentsType VARCHAR(50) NOT NULL,
    DocumentsTitle VARCHAR(200) NOT NULL,
    DocumentsTEXT VARCHAR(2000),
    DocumentsName VARCHAR(200),
    DocumentsNameURL VARCHAR(500),
    DocumentsDATE TIMESTAMP,
    DocumentsFOR VARCHAR(50),
    Section VARCHAR(20),
    ImageName VARCHAR(200),
    ImageNameURL VARCHAR(500),
    CreatedbyUser VARCHAR(50),
    CreatedDate TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    IsFree INT DEFAULT 0 NOT NULL,
    OfflineURL VARCHAR(500),
    UDF1 VARCHAR(100),
    UDF2 VARCHAR(100)
);

-- Who may open the paid items of a course, and until when (granted once a subscription is paid).
CREATE TABLE TBLVideoSubscriptions (
    UserID VARCHAR(50) NOT NULL,
    CourseCode VARCHAR(50) NOT NULL,
    ValidTill TIMESTAMP NOT NULL,
    PRIMARY KEY (UserID, CourseCode)
);

-- Test sets shown under a chapter (a category of TBLVideoDocuments).
CREATE TABLE TBLVideoChapterSets (
    ChapterID INT NOT NULL,
    SetID INT NOT NULL,
    PackageID INT NOT NULL,
    PackageName VARCHAR(200),
    SetName VARCHAR(200) NOT NULL,
    Examtime INT NOT NULL,
    Passper INT,
    negativeper VARCHAR(10),
    totalques INT NOT NULL,
    NoExamEachSetAllowed INT NOT NULL,
    LangCode VARCHAR(10),
    PRIMARY KEY (ChapterID, SetID)
);

-- PDF notes shown under a chapter.
CREATE TABLE TBLVideoChapterNotes (
    ID INT NOT NULL PRIMARY KEY,
    ChapterID INT NOT NULL,
    DocumentsTitle VARCHAR(200) NOT NULL,
    DocumentsTEXT VARCHAR(2000),
    DocumentsName VARCHAR(200),
    DocumentsNameURL VARCHAR(500),
    DocuementLinkType VARCHAR(20),
    DocumentsDATE TIMESTAMP,
    DocumentsFOR VARCHAR(50),
    Section VARCHAR(20),
    DocumentCategoryOrder INT,
    ImageName VARCHAR(200),
    ImageNameURL VARCHAR(500),
    CreatedbyUser VARCHAR(50),
    CreatedDate TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    IsFree INT DEFAULT 0 NOT NULL
);

-- Files served for offline download under /videos/<FileName>.
CREATE TABLE TBLVideoFiles (
    FileName VARCHAR(200) NOT NULL PRIMARY KEY,
    ContentType VARCHAR(50) DEFAULT 'video/mp4' NOT NULL,
    Content VARBINARY NOT NULL
);
