-- Stand-in of the app's backend (not the real server): mock-test and quiz packages, sets, questions, results.
-- Languages a student may pick before the package lists load.
CREATE TABLE TBLLANGUAGE (
    LanguageID VARCHAR(10) NOT NULL PRIMARY KEY,
    LanguageName VARCHAR(50) NOT NULL
);

-- Packages of sets; PackageCategory is 'MockTest' or 'Quiz'. Cost 0 is a free package. Course and
-- CourseCategory tie a package to a course tab (tblclass ID, TblCategory ID); NULL when it stands alone.
CREATE TABLE TBLPACKAGE (
    ID INT NOT NULL PRIMARY KEY,
    Name VARCHAR(200) NOT NULL,
    Details VARCHAR(1000),
    PackageCategory VARCHAR(20) NOT NULL,
    Validity INT NOT NULL,
    Cost DECIMAL(10, 2) NOT NULL,
    MRP DECIMAL(10, 2) NOT NULL,
    Discount DECIMAL(10, 2) DEFAULT 0 NOT NULL,
    DefaultSetID INT,
    ImageName VARCHAR(300),
    PackageBenefits VARCHAR(2000),
    LanguageID VARCHAR(10),
    Course VARCHAR(20),
    CourseCategory VARCHAR(20),
    IsActive INT DEFAULT 1 NOT NULL
);

-- A package bought by a user, valid until ExpiryDate. Only rows here make a paid package count as bought.
CREATE TABLE TBLPACKAGEALLOTMENT (
    ID INT IDENTITY(1, 1) PRIMARY KEY,
    UserID VARCHAR(50) NOT NULL,
    PackageID INT NOT NULL,
    AllotDate DATETIME DEFAULT CURRENT_TIMESTAMP NOT NULL,
    ExpiryDate DATETIME NOT NULL
);

-- Test sets of a package. IsFree opens one set of a paid package as a sample; MarksPerQuestion is the
-- mark of a right answer, negativeper the percentage of it taken off for a wrong one.
CREATE TABLE TBLSET (
    ID INT NOT NULL PRIMARY KEY,
    PackageID INT NOT NULL,
    SetName VARCHAR(200) NOT NULL,
    Examtime INT NOT NULL,
    Passper DECIMAL(5, 2) NOT NULL,
    negativeper DECIMAL(5, 2) DEFAULT 0 NOT NULL,
    MarksPerQuestion DECIMAL(5, 2) DEFAULT 1 NOT NULL,
    NoExamEachSetAllowed INT NOT NULL,
    IsFree INT DEFAULT 0 NOT NULL,
    LanguageID VARCHAR(10)
);

-- Questions of a set, numbered 1..n by SlNo; CANSWER is the letter of the right option.
CREATE TABLE TBLQUESTION (
    ID INT NOT NULL PRIMARY KEY,
    SetID INT NOT NULL,
    SlNo INT NOT NULL,
    QUESTION VARCHAR(2000) NOT NULL,
    ANSA VARCHAR(500),
    ANSB VARCHAR(500),
    ANSC VARCHAR(500),
    ANSD VARCHAR(500),
    CANSWER VARCHAR(1) NOT NULL,
    Solution VARCHAR(2000)
);

-- Instructions shown before a test: the row of the set, else the row with no SetID.
CREATE TABLE TBLEXAMINSTRUCTION (
    ID INT NOT NULL PRIMARY KEY,
    SetID INT,
    NEWSContent VARCHAR(4000) NOT NULL
);

-- One graded submission; TBLRESULTANSWER keeps the answers it was graded from.
CREATE TABLE TBLRESULT (
    ID INT IDENTITY(1, 1) PRIMARY KEY,
    UserID VARCHAR(50) NOT NULL,
    SetID INT NOT NULL,
    EXAMDATE DATETIME DEFAULT CURRENT_TIMESTAMP NOT NULL,
    FULLMARKS DECIMAL(10, 2) NOT NULL,
    MARKSSCORED DECIMAL(10, 2) NOT NULL,
    CorrectAnswer INT NOT NULL,
    IncorrectAnswer INT NOT NULL,
    NotAttempted INT NOT NULL
);

CREATE TABLE TBLRESULTANSWER (
    ResultID INT NOT NULL,
    QuestionID INT NOT NULL,
    ANSWER VARCHAR(1),
    PRIMARY KEY (ResultID, QuestionID)
);

-- Questions reported by students.
CREATE TABLE TBLREPORTQUESTION (
    ID INT IDENTITY(1, 1) PRIMARY KEY,
    QuestionID INT NOT NULL,
    UserID VARCHAR(50) NOT NULL,
    isSpelingMistake INT NOT NULL,
    isIncomplete INT NOT NULL,
    isother INT NOT NULL,
    Description VARCHAR(1000),
    CreatedDate DATETIME DEFAULT CURRENT_TIMESTAMP NOT NULL
);
