-- Stand-in of the app's backend (not the real server): tabs, plans and the seeded student's subscription, payment and wallet.
-- Tabs of WBCS (mock tests; videos named after the video lists) and of PSC.
INSERT INTO TblCategory (ID, Name, Class, CatIndex, CatIndexType, isvisible) VALUES
    (1, 'Prelims', '1', 1, 1, 1),
    (2, 'Arithmetic', '1', 2, 1, 1),
    (3, 'History', '1', 3, 1, 0),
    (4, 'Online Course', '1', 1, 2, 1),
    (5, 'Live Class', '1', 2, 2, 1),
    (6, 'Prelims', '2', 1, 1, 1);

INSERT INTO SubscriptionDetails (SubsID, courseid, SubsFor, SubsTitle, SubsDescription, SubsDays, SubsMRP, SubsRate, SubsSummary,
    WalletDiscountper) VALUES
    (1, '1', 'MockTest', 'Mock test plans', 'Every mock test of the course with solutions', 90, 999, 799, '267 per month', 10),
    (2, '1', 'MockTest', 'Mock test plans', 'Every mock test of the course for a year', 365, 2999, 1999, '167 per month', 10),
    (3, '1', 'Videos', 'Video class plans', 'Recorded and live classes of the course', 180, 4999, 3499, '583 per month', 5),
    (4, '2', 'MockTest', 'Mock test plans', 'Every mock test of the course', 90, 1499, 599, '200 per month', 0);

-- The student paid for the PSC mock-test plan (an order paid at the gateway) and has wallet credits.
INSERT INTO RazorpayOrder (id, KeyId, amount, amount_paid, currency, receipt, notes, status, attempts, created_at) VALUES
    ('order_SeedPscPlan0001', 'YOUR_RAZORPAY_KEY_ID', 59900, 59900, 'INR', 'TR1705300000000_STU1001', '{}', 'paid', 1, 1705300000);
INSERT INTO TblPaymentTransaction (UserID, OrderID, PaymentID, Amount, PaymentDate, Gateway, Remarks, Itemid, PaymentFor,
    CourseName, PackageName, WalletDebited, Validity, OnlinePayment) VALUES
    ('STU1001', 'order_SeedPscPlan0001', 'pay_SeedPscPlan0001', 599, '2024-01-15 10:30:00', 'RazorPay', 'Subscription', '',
     'MockTest', 'PSC', 'Mock test plans', '0', '90', '1');
INSERT INTO TblUserSubscription (UserID, courseid, SubsFor, SubsID, StartDate, ExpiryDate) VALUES
    ('STU1001', '2', 'MockTest', 4, DATEADD('DAY', -30, CURRENT_TIMESTAMP), DATEADD('DAY', 60, CURRENT_TIMESTAMP));
INSERT INTO TblWallet (UserID, Amount, EntryType, EntryDate) VALUES
    ('STU1001', 50, 'Referral', '2024-01-10 09:00:00'),
    ('STU1001', 200, 'TopUp', '2024-01-12 18:00:00');

-- A second student, who buys packages in the purchase tests (so the first one's packages stay as seeded).
INSERT INTO TBLUSER (ID, UserName, Password, ContactNo, MailId, isUserType, Usertype, CLASS, SECTION, Location, CreatedDate)
VALUES ('STU1009', 'Rina Das', '123456', '9876543219', 'rina.das@mail.example', 1, 'User', 'X', 'A', 'Kolkata',
    '2024-02-01 10:00:00');

-- The second student paid for WBCS's video plan, so its live class is open to her.
INSERT INTO RazorpayOrder (id, KeyId, amount, amount_paid, currency, receipt, notes, status, attempts, created_at) VALUES
    ('order_SeedWbcsVideo0001', 'YOUR_RAZORPAY_KEY_ID', 349900, 349900, 'INR', 'TR1706700000000_STU1009', '{}', 'paid', 1, 1706700000);
INSERT INTO TblPaymentTransaction (UserID, OrderID, PaymentID, Amount, PaymentDate, Gateway, Remarks, Itemid, PaymentFor,
    CourseName, PackageName, WalletDebited, Validity, OnlinePayment) VALUES
    ('STU1009', 'order_SeedWbcsVideo0001', 'pay_SeedWbcsVideo0001', 3499, '2024-02-01 10:30:00', 'RazorPay', 'Subscription', '',
     'Videos', 'WBCS', 'Video class plans', '0', '180', '1');
INSERT INTO TblUserSubscription (UserID, courseid, SubsFor, SubsID, StartDate, ExpiryDate) VALUES
    ('STU1009', '1', 'Videos', 3, DATEADD('DAY', -10, CURRENT_TIMESTAMP), DATEADD('DAY', 170, CURRENT_TIMESTAMP));
