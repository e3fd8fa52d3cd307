-- Stand-in of the app's backend (not the real server): documents for students (course trees, papers, e-books).
-- One row per entry of a document tree; ParentID names the entry one level up (NULL at the top). DocumentsType is
-- the type the app asks for (Notice, StudyMaterials, Syllabus, QuestionBank, QuestionPaper, CurrentAffairs,
-- paidebook, EXAMCALENDER, ...); CourseCode '' means every course. ViewType "QA" marks a question-and-answer
-- entry, "html" a text to show as HTML. Price and FileSize go out as UDF1 and UDF2.
CREATE TABLE TBLSTUDENTDOCUMENT (
    ID INT NOT NULL PRIMARY KEY,
    ParentID INT REFERENCES TBLSTUDENTDOCUMENT (ID),
    DocumentsType VARCHAR(50) NOT NULL,
    CourseCode VARCHAR(50) DEFAULT '' NOT NULL,
    LanguageID VARCHAR(10) DEFAULT '' NOT NULL,
    DocumentCategoryID VARCHAR(20),
    DocumentCategoryName VARCHAR(100),
    DocumentSubCategoryID VARCHAR(20),
    DocumentSubCategoryName VARCHAR(100),
    DocumentsDATE DATETIME,
    DocumentsFOR VARCHAR(50),
    Section VARCHAR(20),
    DocumentsTitle VARCHAR(200) NOT NULL,
    DocumentsTEXT VARCHAR(4000),
    DocumentsName VARCHAR(200),
    DocumentsURL VARCHAR(300),
    ImageName VARCHAR(200),
    ImageURL VARCHAR(300),
    DocuementLinkType VARCHAR(20),
    ViewType VARCHAR(20),
    Price DECIMAL(10, 2) DEFAULT 0 NOT NULL,
    FileSize VARCHAR(20),
    CreatedDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    CreatedbyUser VARCHAR(50)
);

-- Documents a user has bought (priced e-books).
CREATE TABLE TBLDOCUMENTPURCHASE (
    ID INT IDENTITY PRIMARY KEY,
    UserID VARCHAR(50) NOT NULL REFERENCES TBLUSER (ID),
    DocumentID INT NOT NULL REFERENCES TBLSTUDENTDOCUMENT (ID),
    Amount DECIMAL(10, 2) NOT NULL,
    PurchaseDate DATETIME DEFAULT CURRENT_TIMESTAMP,
    UNIQUE (UserID, DocumentID)
);

-- The questions of a "QA" document (of any document list, videos too); ANSA-ANSD empty for a question without options.
CREATE TABLE TBLDOCUMENTQUESTION (
    ID INT NOT NULL PRIMARY KEY,
    DocumentID INT NOT NULL,
    SlNo INT NOT NULL,
    QUESTION VARCHAR(2000) NOT NULL,
    ANSA VARCHAR(500) DEFAULT '' NOT NULL,
    ANSB VARCHAR(500) DEFAULT '' NOT NULL,
    ANSC VARCHAR(500) DEFAULT '' NOT NULL,
    ANSD VARCHAR(500) DEFAULT '' NOT NULL,
    CANSWER VARCHAR(500) NOT NULL,
    Solution VARCHAR(2000) DEFAULT '' NOT NULL
);
