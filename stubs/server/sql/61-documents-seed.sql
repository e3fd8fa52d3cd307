-- Stand-in of the app's backend (not the real server): documents seed data.
-- Study materials of course X, four levels deep: History > Modern India > Freedom Movement > chapter and its Q&A.
INSERT INTO TBLSTUDENTDOCUMENT (ID, ParentID, DocumentsType, CourseCode, DocumentCategoryID, DocumentCategoryName,
    DocumentsDATE, DocumentsTitle, DocumentsTEXT, DocumentsName, DocumentsURL, ImageURL, DocuementLinkType, ViewType, CreatedbyUser)
VALUES (1, NULL, 'StudyMaterials', 'X', '1', 'History', '2024-01-10 09:00:00', 'History', '', '', '', '', '', '', 'TCH2001'),
       (2, 1, 'StudyMaterials', 'X', '1', 'History', '2024-01-10 09:00:00', 'Modern India', '', '', '', '', '', '', 'TCH2001'),
       (3, 2, 'StudyMaterials', 'X', '1', 'History', '2024-01-10 09:00:00', 'Freedom Movement', '', '', '', '', '', '', 'TCH2001'),
       (4, 3, 'StudyMaterials', 'X', '1', 'History', '2024-01-12 10:30:00', 'The Revolt of 1857',
        '<h3>The Revolt of 1857</h3><p>Causes, course and results of the first war of independence.</p>', 'revolt-1857.pdf',
        'https://uploads.example/uploads/revolt-1857.pdf', '', 'pdf', 'html', 'TCH2001'),
       (5, 3, 'StudyMaterials', 'X', '1', 'History', '2024-01-12 10:30:00', 'Freedom Movement questions', '', '', '', '', '', 'QA', 'TCH2001'),
       (6, 1, 'StudyMaterials', 'X', '1', 'History', '2024-01-11 09:00:00', 'Ancient India',
        'The Indus valley, the Vedic age and the Mauryas.', '', '', '', '', 'text', 'TCH2001'),
       (7, NULL, 'StudyMaterials', 'X', '2', 'Geography', '2024-01-15 09:00:00', 'Rivers of India',
        '<p>The Ganga, the Brahmaputra and the rivers of the Deccan.</p>', '', '', '', '', 'html', 'TCH2001'),
       (8, NULL, 'StudyMaterials', 'XI', '1', 'History', '2024-01-15 09:00:00', 'Class XI history', 'For class XI.', '', '', '', '', 'text', 'TCH2001');

INSERT INTO TBLSTUDENTDOCUMENT (ID, ParentID, DocumentsType, CourseCode, DocumentsDATE, DocumentsTitle, DocumentsTEXT, ViewType, CreatedbyUser)
VALUES (10, NULL, 'Notice', 'X', '2024-02-01 08:00:00', 'School closed on 5 February', '<p>The school stays closed on 5 February.</p>', 'html', 'TCH2001');

-- Previous-year papers and current affairs, for every course.
INSERT INTO TBLSTUDENTDOCUMENT (ID, ParentID, DocumentsType, CourseCode, DocumentsDATE, DocumentsTitle, DocumentsTEXT, DocumentsURL, ViewType, CreatedbyUser)
VALUES (20, NULL, 'QuestionPaper', '', '2023-06-01 10:00:00', 'Papers of 2023', '', '', '', 'TCH2001'),
       (21, 20, 'QuestionPaper', '', '2023-06-01 10:00:00', 'Preliminary 2023 solved', '', '', 'QA', 'TCH2001'),
       (22, NULL, 'QuestionPaper', '', '2022-12-01 10:00:00', 'Main examination 2022', '<p>Paper I: General studies.</p>',
        'https://uploads.example/homefiles/docs/main-2022.pdf', 'html', 'TCH2001'),
       (30, NULL, 'CurrentAffairs', '', '2024-01-31 18:00:00', 'January 2024 round-up', '<p>The month''s main news.</p>', '', 'html', 'TCH2001'),
       (31, NULL, 'CurrentAffairs', '', '2024-02-02 18:00:00', 'Weekly quiz', '', '', 'QA', 'TCH2001');

-- E-books: two priced ones and a free one.
INSERT INTO TBLSTUDENTDOCUMENT (ID, ParentID, DocumentsType, CourseCode, DocumentsDATE, DocumentsFOR, Section, DocumentsTitle,
    DocumentsTEXT, DocumentsName, DocumentsURL, ImageName, ImageURL, Price, FileSize, CreatedbyUser)
VALUES (40, NULL, 'paidebook', '', '2024-01-05 12:00:00', 'All', '', 'History at a glance', 'A short history of India.',
        'history-at-a-glance.pdf', 'https://uploads.example/homefiles/docs/history-at-a-glance.pdf', 'history.png',
        'https://uploads.example/homefiles/docs/history.png', 149, '2.4 MB', 'TCH2001'),
       (41, NULL, 'paidebook', '', '2024-01-06 12:00:00', 'All', '', 'Polity made easy', 'The constitution in plain words.',
        'polity-made-easy.pdf', 'https://uploads.example/homefiles/docs/polity-made-easy.pdf', 'polity.png',
        'https://uploads.example/homefiles/docs/polity.png', 199, '3.1 MB', 'TCH2001'),
       (42, NULL, 'paidebook', '', '2024-01-07 12:00:00', 'All', '', 'Reading list', 'Books to read first.',
        'reading-list.pdf', 'https://uploads.example/homefiles/docs/reading-list.pdf', 'reading.png',
        'https://uploads.example/homefiles/docs/reading.png', 0, '0.2 MB', 'TCH2001');

-- The files of paper 22 and the e-books, copies of the one-page PDF and the one-pixel image.
INSERT INTO TBLHOMEFILE (FileName, ContentType, Content)
SELECT 'docs/' || V.N, F.ContentType, F.Content FROM TBLHOMEFILE F,
    (VALUES ('main-2022.pdf'), ('history-at-a-glance.pdf'), ('polity-made-easy.pdf'), ('reading-list.pdf')) AS V(N)
WHERE F.FileName = 'docs/syllabus.pdf';
INSERT INTO TBLHOMEFILE (FileName, ContentType, Content)
SELECT 'docs/' || V.N, F.ContentType, F.Content FROM TBLHOMEFILE F, (VALUES ('history.png'), ('polity.png'), ('reading.png')) AS V(N)
WHERE F.FileName = 'docs/notice.png';

-- The exam calendar, kept under course code "others".
INSERT INTO TBLSTUDENTDOCUMENT (ID, ParentID, DocumentsType, CourseCode, DocumentsDATE, DocumentsFOR, Section, DocumentsTitle,
    DocumentsTEXT, DocumentsName, DocumentsURL, ImageName, ImageURL, FileSize, CreatedbyUser)
VALUES (50, NULL, 'EXAMCALENDER', 'others', '2024-01-01 09:00:00', 'All', '', 'Exam calendar 2024',
        '<h3>Exam calendar 2024</h3><p>Preliminary: 12 May. Main: 15 September.</p>', 'calendar-2024.pdf',
        'https://uploads.example/uploads/calendar-2024.pdf', '', '', '', 'TCH2001');

-- Questions of the Q&A entries (the weekly quiz, 31, has none yet).
INSERT INTO TBLDOCUMENTQUESTION (ID, DocumentID, SlNo, QUESTION, ANSA, ANSB, ANSC, ANSD, CANSWER, Solution)
VALUES (1, 5, 1, 'In which year did the revolt begin?', '1757', '1857', '1905', '1947', '1857', 'It began at Meerut on 10 May 1857.'),
       (2, 5, 2, 'Name two leaders of the revolt.', '', '', '', '', 'Rani Lakshmibai and Tantia Tope', 'Others: Nana Sahib, Kunwar Singh.'),
       (3, 21, 1, 'Which river is called the sorrow of Bengal?', 'Damodar', 'Hooghly', 'Teesta', 'Ajay', 'Damodar', 'Because of its floods.');
