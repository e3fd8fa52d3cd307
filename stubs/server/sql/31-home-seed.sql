-- Stand-in of the app's backend (not the real server): home seed data.
INSERT INTO tblclass (ID, CLASSNAME, CLASSDESC, ImageName, applicablefor) VALUES
    ('1', 'WBCS', 'West Bengal Civil Service', 'https://uploads.example/homefiles/class/wbcs.png', 'All'),
    ('2', 'PSC', 'Public Service Commission', 'https://uploads.example/homefiles/class/psc.png', 'All'),
    ('3', 'SSC', 'Staff Selection Commission', 'https://uploads.example/homefiles/class/ssc.png', 'MockTest'),
    ('4', 'Rail', 'Railway Recruitment', 'https://uploads.example/homefiles/class/rail.png', 'Videos'),
    ('5', 'WBP', 'West Bengal Police', 'https://uploads.example/homefiles/class/wbp.png', 'MockTest'),
    ('10', 'Others', 'Other exams', 'https://uploads.example/homefiles/class/others.png', 'Videos');

INSERT INTO TBLSLIDER (ID, Title, SUBTitle, URL, SortOrder, Status) VALUES
    ('1', 'WBCS 2024 batch', 'Admissions open for the WBCS 2024 batch', 'https://uploads.example/homefiles/slider/wbcs.png', 1, 'Active'),
    ('2', 'Daily quiz', 'A new quiz every morning', 'https://uploads.example/homefiles/slider/quiz.png', 2, 'Active'),
    ('3', 'Old offer', 'This offer has ended', 'https://uploads.example/homefiles/slider/old.png', 3, 'Inactive');

-- The student has WBCS and PSC.
INSERT INTO TBLUSERCOURSE (UserCourseID, UserID, ClassID) VALUES ('501', 'STU1001', '1'), ('502', 'STU1001', '2');

INSERT INTO TBLNOTIFICATION (AppName, UserID, NotificationTitle, NotificationBody, SentDate) VALUES
    ('com.nortezo', NULL, 'New mock test', 'WBCS full mock test 5 is live now.', '2024-05-02 09:15:00'),
    ('com.nortezo', 'STU1001', 'Validity', 'Your validity ends on 31 March 2030.', '2024-05-03 18:00:00'),
    ('com.nortezo', 'TCH2001', 'Staff meeting', 'Staff meeting on Monday.', '2024-05-04 08:00:00'),
    ('com.other', NULL, 'Other app', 'Not for this app.', '2024-05-05 08:00:00');

INSERT INTO TBLUPGRADEPLAN (PlanDays, PlanRate) VALUES (30, '199'), (90, '499'), (180, '899'), (365, '1499');

-- A one-pixel image stands for every picture; a one-page PDF.
INSERT INTO TBLHOMEFILE (FileName, ContentType, Content) VALUES
    ('slider/wbcs.png', 'image/png', X'89504E470D0A1A0A0000000D49484452000000010000000108060000001F15C4890000000D49444154789C63104D3DF01F000407023AFCB14DD60000000049454E44AE426082'),
    ('slider/quiz.png', 'image/png', X'89504E470D0A1A0A0000000D49484452000000010000000108060000001F15C4890000000D49444154789C63104D3DF01F000407023AFCB14DD60000000049454E44AE426082'),
    ('docs/notice.png', 'image/png', X'89504E470D0A1A0A0000000D49484452000000010000000108060000001F15C4890000000D49444154789C63104D3DF01F000407023AFCB14DD60000000049454E44AE426082'),
    ('docs/syllabus.pdf', 'application/pdf', STRINGTOUTF8('%PDF-1.4
1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj
2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj
3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 200]>> endobj
trailer <</Root 1 0 R>>
%%EOF'));

-- The course images (tblclass.ImageName), each a copy of the one-pixel image.
INSERT INTO TBLHOMEFILE (FileName, ContentType, Content)
SELECT 'class/' || V.N || '.png', F.ContentType, F.Content
FROM TBLHOMEFILE F, (VALUES ('wbcs'), ('psc'), ('ssc'), ('rail'), ('wbp'), ('others')) AS V(N) WHERE F.FileName = 'slider/wbcs.png';
