-- Stand-in of the app's backend (not the real server): core seed data.
INSERT INTO TBLAPPINFO (AppCode, Packagename, FileUploadURL, FileUploadAPI, FileUploadDirectory, AppVersion, DBVersion,
    isOnlinePaymentAvalible, isRazorPayAvalible, isICICPayAvalible, isICICPayURL)
VALUES ('34', 'com.nortezo', 'https://uploads.example/', 'upload_api.php', 'uploads/', '50', '1', '1', '1', '0', '');

-- A student and a teacher; they sign in with their mobile number and then call with their ID.
INSERT INTO TBLUSER (ID, UserName, Password, ContactNo, MailId, isUserType, Usertype, FNAME, MNAME, CLASS, SECTION,
    ROLLNO, DOB, SEX, ADDR1, ADDR2, IMAGEName, DOJ, PINNO, STATE, Location, CreatedDate)
VALUES ('STU1001', 'Asha Roy', '123456', '9876543210', 'asha.roy@mail.example', 1, 'User', 'Ramen Roy', 'Mita Roy',
    'X', 'A', '12', '12-04-2009', 'F', '14 Lake Road', 'Salt Lake', '', '01-04-2023', '700091', 'West Bengal',
    'Kolkata', '2023-04-01 10:00:00');
INSERT INTO TBLUSER (ID, UserName, Password, ContactNo, MailId, isUserType, Usertype, FNAME, MNAME, CLASS, SECTION,
    ROLLNO, DOB, SEX, ADDR1, ADDR2, IMAGEName, DOJ, PINNO, STATE, Location, CreatedDate)
VALUES ('TCH2001', 'Bikash Sen', '123456', '9876543211', 'bikash.sen@mail.example', 2, 'Teacher', 'Tarun Sen', 'Rina Sen',
    'X', 'A', '', '05-09-1985', 'M', '2 Park Street', 'Kolkata', '', '15-06-2015', '700016', 'West Bengal',
    'Kolkata', '2015-06-15 10:00:00');

-- Service accounts, as the app's code sends them for calls made without a signed-in user.
INSERT INTO TBLUSER (ID, UserName, Password, isUserType, Usertype) VALUES ('<API_USER>', 'Sign-up service', '<API_PASSWORD>', 0, 'Service');
INSERT INTO TBLUSER (ID, UserName, Password, isUserType, Usertype) VALUES ('YOUR_API_USERNAME', 'Profile service', 'YOUR_API_PASSWORD', 0, 'Service');
INSERT INTO TBLUSER (ID, UserName, Password, isUserType, Usertype) VALUES ('api_user', 'Contact service', 'YOUR_PASSWORD', 0, 'Service');
INSERT INTO TBLUSER (ID, UserName, Password, isUserType, Usertype) VALUES ('API_USERNAME', 'Student update service', 'API_PASSWORD', 0, 'Service');
INSERT INTO TBLUSER (ID, UserName, Password, isUserType, Usertype) VALUES ('YOUR_USERNAME', 'Upload and attendance service', 'YOUR_PASSWORD', 0, 'Service');
INSERT INTO TBLUSER (ID, UserName, Password, isUserType, Usertype) VALUES ('USERNAME_PLACEHOLDER', 'Conversation service', 'PASSWORD_PLACEHOLDER', 0, 'Service');
