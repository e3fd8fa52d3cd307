-- Stand-in of the app's backend (not the real server): video seed data.
-- School videos (course 'others').
INSERT INTO TBLVideoDocuments (ID, CourseCode, DocumentsType, DocumentsTitle, DocumentsTEXT, DocumentsName, DocumentsNameURL,
    DocumentsDATE, DocumentsFOR, Section, ImageName, ImageNameURL, CreatedbyUser, CreatedDate, IsFree)
VALUES (7001, 'others', 'Videos', 'Photosynthesis explained', 'How plants make food from light', 'photosynthesis',
    'https://www.youtube.com/watch?v=ab12CD34ef5', '2024-05-02 09:30:00', 'X', 'A', 'photosynthesis.jpg',
    'https://service14.backend.example/images/photosynthesis.jpg', 'TCH2001', '2024-05-02 09:30:00', 1);
INSERT INTO TBLVideoDocuments (ID, CourseCode, DocumentsType, DocumentsTitle, DocumentsTEXT, DocumentsName, DocumentsNameURL,
    DocumentsDATE, DocumentsFOR, Section, ImageName, ImageNameURL, CreatedbyUser, CreatedDate, IsFree)
VALUES (7002, 'others', 'Videos', 'Fractions made easy', 'Adding and comparing fractions', 'fractions',
    'https://youtu.be/Xy98zW76vU5', '2024-05-03 11:00:00', 'X', 'A', 'fractions.jpg',
    'https://service14.backend.example/images/fractions.jpg', 'TCH2001', '2024-05-03 11:00:00', 1);

-- Course 'wbcs': a live-class tree and an online-course tree.
INSERT INTO TBLVideoDocuments (ID, ParentID, ListType, CourseCode, Type, DocumentsType, DocumentsTitle, ImageNameURL, IsFree)
VALUES (7100, NULL, 'Live Class', 'wbcs', '0', 'Category', 'History live classes', 'https://service14.backend.example/images/history.jpg', 1);
INSERT INTO TBLVideoDocuments (ID, ParentID, ListType, CourseCode, Type, DocumentsType, DocumentsTitle, ImageNameURL, IsFree)
VALUES (7200, NULL, 'Online Course', 'wbcs', '0', 'Category', 'Modern India', 'https://service14.backend.example/images/india.jpg', 1);
INSERT INTO TBLVideoDocuments (ID, ParentID, ListType, CourseCode, Type, DocumentsType, DocumentsTitle, DocumentsNameURL,
    DocumentsDATE, ImageNameURL, CreatedbyUser, IsFree, OfflineURL)
VALUES (7201, 7200, 'Online Course', 'wbcs', '1', 'Video', 'The revolt of 1857', 'https://www.youtube.com/watch?v=Rv1857abcDE',
    '2024-06-01 10:00:00', 'https://service14.backend.example/images/revolt.jpg', 'TCH2001', 1,
    'https://service14.backend.example/videos/7201.mp4');
INSERT INTO TBLVideoDocuments (ID, ParentID, ListType, CourseCode, Type, DocumentsType, DocumentsTitle, DocumentsNameURL,
    DocumentsDATE, ImageNameURL, CreatedbyUser, IsFree, OfflineURL)
VALUES (7202, 7200, 'Online Course', 'wbcs', '1', 'Video', 'Partition of Bengal', 'https://www.youtube.com/watch?v=Pb1905fghIJ',
    '2024-06-02 10:00:00', 'https://service14.backend.example/images/partition.jpg', 'TCH2001', 0,
    'https://service14.backend.example/videos/7202.mp4');
INSERT INTO TBLVideoDocuments (ID, ParentID, ListType, CourseCode, Type, DocumentsType, DocumentsTitle, DocumentsNameURL,
    DocumentsDATE, ImageNameURL, CreatedbyUser, IsFree, OfflineURL)
VALUES (7203, 7200, 'Online Course', 'wbcs', '1', 'Video', 'Gandhi and the freedom struggle', 'https://www.youtube.com/watch?v=Gf1920klmNO',
    '2024-06-03 10:00:00', 'https://service14.backend.example/images/gandhi.jpg', 'TCH2001', 1, '');

-- The chapter's test: set 501 of package 51, which is listed and sold nowhere else (Cost 0, IsActive 0): the
-- chapter's course plan opens it.
INSERT INTO TBLPACKAGE (ID, Name, Details, PackageCategory, Validity, Cost, MRP, Discount, DefaultSetID, LanguageID, IsActive)
VALUES (51, 'WBCS Modern India', 'Chapter tests of Modern India', 'MockTest', 365, 0, 0, 0, 501, '1', 0);
INSERT INTO TBLSET (ID, PackageID, SetName, Examtime, Passper, negativeper, MarksPerQuestion, NoExamEachSetAllowed, IsFree, LanguageID)
VALUES (501, 51, 'Modern India test 1', 30, 40, 25, 1, 3, 0, '1');
INSERT INTO TBLQUESTION (ID, SetID, SlNo, QUESTION, ANSA, ANSB, ANSC, ANSD, CANSWER, Solution) VALUES
    (5011, 501, 1, 'In which year did the revolt begin?', '1757', '1857', '1905', '1947', 'B', ''),
    (5012, 501, 2, 'Who led the Salt March?', 'Gandhi', 'Nehru', 'Bose', 'Patel', 'A', '');
INSERT INTO TBLVideoChapterSets (ChapterID, SetID, PackageID, PackageName, SetName, Examtime, Passper, negativeper, totalques,
    NoExamEachSetAllowed, LangCode)
VALUES (7200, 501, 51, 'WBCS Modern India', 'Modern India test 1', 30, 40, '0.25', 2, 3, 'en');
INSERT INTO TBLVideoChapterNotes (ID, ChapterID, DocumentsTitle, DocumentsTEXT, DocumentsName, DocumentsNameURL, DocuementLinkType,
    DocumentsDATE, DocumentsFOR, Section, DocumentCategoryOrder, ImageNameURL, CreatedbyUser, IsFree)
VALUES (7301, 7200, 'Modern India notes', '<p>Key dates of modern Indian history</p>', 'modern-india.pdf',
    'https://service14.backend.example/files/modern-india.pdf', 'pdf', '2024-06-01 10:00:00', 'wbcs', '', 1,
    'https://service14.backend.example/images/notes.jpg', 'TCH2001', 0);

-- Offline copies (short byte runs standing in for the video files).
INSERT INTO TBLVideoFiles (FileName, Content) VALUES ('7201.mp4', X'000000186674797069736f6d0000020069736f6d69736f32000000086672656500000000');
INSERT INTO TBLVideoFiles (FileName, Content) VALUES ('7202.mp4', X'000000186674797069736f6d0000020069736f6d69736f320000000866726565');

-- Course WBCS's next live class, as CourseDetailsActivity reads it: the start time in DocumentsTitle, the timetable in
-- DocumentsTEXT and the join link in DocumentsNameURL.
INSERT INTO TBLVideoDocuments (ID, CourseCode, Type, DocumentsType, DocumentsTitle, DocumentsTEXT, DocumentsName,
    DocumentsNameURL, DocumentsDATE, DocumentsFOR, Section, ImageName, ImageNameURL, CreatedbyUser, UDF1, UDF2)
VALUES (7300, 'WBCS', '1', 'Videos', FORMATDATETIME(DATEADD('DAY', 1, CURRENT_TIMESTAMP), 'yyyy-MM-dd HH:mm:ss'),
    'Mon, Wed and Fri at 7 pm: History', 'Live class', 'https://meet.example/wbcs-live', CURRENT_TIMESTAMP, 'WBCS', '',
    '', '', 'TCH2001', '0', '');
