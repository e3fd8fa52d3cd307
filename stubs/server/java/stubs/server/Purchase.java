// Stand-in of the app's backend (not the real server): course summary, payments, package allotments, and the payment gateway's order call.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Purchase {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    public static void install(Map<String, Handler> routes) {
        routes.put("ProcessGetCourseDetails_With_PaymentSummary", Purchase::courseDetails);
        routes.put("RequestSavePaymentTransaction", Purchase::saveTransaction);
        routes.put("RequestSavePackageAllotment", Purchase::savePackageAllotment);
        routes.put("RequestGetPaymentTransaction", Purchase::transactions);
        Server.RAW.put("/v1/orders", Purchase::createOrder);
    }

    /**
     * The user's summary of course classname (or of no course when ""), read by position: days left, subjects,
     * enrolled, paid ("1"/"0"), wallet balance, referral earnings, then the banner when the course has one.
     */
    static Object courseDetails(Req r) throws Exception {
        String userId = (String) r.requireUser().get("ID");
        String kind = r.h("documenttype");
        String courseId = "", banner = "";
        if (!r.h("classname").isEmpty()) {
            List<Map<String, Object>> course = r.query("SELECT ID, ImageName FROM tblclass WHERE CLASSNAME = ?", r.h("classname"));
            if (course.isEmpty())
                throw new Server.Refused("404", "No such course");
            courseId = (String) course.get(0).get("ID");
            banner = (String) course.get(0).get("ImageName");
        }
        LocalDateTime now = LocalDateTime.now();
        String expiry = (String) r.query("SELECT MAX(E) AS E FROM (SELECT ExpiryDate AS E FROM TblUserSubscription WHERE UserID = ?"
                + " AND courseid = ? AND SubsFor = ? UNION ALL SELECT ValidTill FROM TBLVideoSubscriptions WHERE ? = 'Videos'"
                + " AND UserID = ? AND CourseCode = ?) s", userId, courseId, kind, kind, userId, r.h("classname")).get(0).get("E");
        long daysLeft = expiry.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(now, LocalDateTime.parse(expiry)));
        boolean paid = !expiry.isEmpty() && LocalDateTime.parse(expiry).isAfter(now);
        int catIndexType = kind.equals("MockTest") ? 1 : kind.equals("Videos") ? 2 : 0;
        Object subjects = r.query("SELECT COUNT(*) AS N FROM TblCategory WHERE Class = ? AND CatIndexType = ? AND isvisible = 1",
                courseId, catIndexType).get(0).get("N");
        Object enrolled = r.query("SELECT COUNT(DISTINCT UserID) AS N FROM (SELECT UserID FROM TblUserSubscription WHERE courseid = ?"
                + " AND SubsFor = ? AND ExpiryDate > ? UNION ALL SELECT UserID FROM TBLVideoSubscriptions WHERE ? = 'Videos'"
                + " AND CourseCode = ? AND ValidTill > ?) s", courseId, kind, Timestamp.valueOf(now), kind, r.h("classname"),
                Timestamp.valueOf(now)).get(0).get("N");
        Object balance = r.query("SELECT CAST(COALESCE(SUM(Amount), 0) AS DECIMAL(10, 2)) AS N FROM TblWallet WHERE UserID = ?",
                userId).get(0).get("N");
        Object referral = r.query("SELECT CAST(COALESCE(SUM(Amount), 0) AS DECIMAL(10, 2)) AS N FROM TblWallet WHERE UserID = ?"
                + " AND EntryType = 'Referral'", userId).get(0).get("N");

        List<Map<String, Object>> result = new ArrayList<>();
        result.add(entry(result, "Days left", String.valueOf(daysLeft)));
        result.add(entry(result, "Subjects", subjects));
        result.add(entry(result, "Enrolled", enrolled));
        result.add(entry(result, "Paid", paid ? "1" : "0"));
        result.add(entry(result, "Wallet balance", balance));
        result.add(entry(result, "Referral earnings", referral));
        if (!banner.isEmpty())
            result.add(entry(result, "Banner", banner));
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("bannerimagename", banner);
        answer.put("Result", result);
        return answer;
    }

    private static Map<String, Object> entry(List<Map<String, Object>> before, String name, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Index", String.valueOf(before.size() + 1));
        m.put("Name", name);
        m.put("Value", String.valueOf(value));
        return m;
    }

    /**
     * Records a payment the app reports for an order made at the gateway's stand-in that the gateway marked paid, whose
     * receipt names the user (as the app makes it, "..._userId"), for the amount of that order.
     */
    static Object saveTransaction(Req r) throws Exception {
        String userId = (String) r.requireUser().get("ID");
        if (r.h("PaymentID").trim().isEmpty())
            throw new Server.Refused("400", "PaymentID is missing");
        List<Map<String, Object>> order = r.query("SELECT amount, receipt, status FROM RazorpayOrder WHERE id = ?", r.h("OrderID"));
        if (order.isEmpty())
            throw new Server.Refused("404", "No such order");
        if (!"paid".equals(order.get(0).get("status")))
            throw new Server.Refused("402", "The order is not paid");
        if (!((String) order.get(0).get("receipt")).endsWith("_" + userId))
            throw new Server.Refused("403", "The order is not the user's");
        BigDecimal amount;
        LocalDateTime date;
        try {
            amount = new BigDecimal(r.h("Amount").trim());
            date = LocalDateTime.parse(r.h("PaymentDate").trim().replace(' ', 'T'));
        } catch (RuntimeException e) {
            throw new Server.Refused("400", "Invalid amount or payment date");
        }
        if (amount.movePointRight(2).compareTo(new BigDecimal((String) order.get(0).get("amount"))) != 0)
            throw new Server.Refused("400", "Amount does not match the order");
        try {
            r.update("INSERT INTO TblPaymentTransaction (UserID, OrderID, PaymentID, Amount, PaymentDate, Gateway, Remarks, Itemid,"
                            + " PaymentFor, CourseName, PackageName, WalletDebited, Validity, OnlinePayment)"
                            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", userId, r.h("OrderID"), r.h("PaymentID"), amount,
                    Timestamp.valueOf(date), r.h("Gateway"), r.h("Remarks"), r.h("ItemId"), r.h("PaymentFor"), r.h("CourseName"),
                    r.h("PackageName"), r.h("WalletDebited"), r.h("Validity"), r.h("OnlinePayment"));
        } catch (SQLException e) {
            if ("23505".equals(e.getSQLState()))
                throw new Server.Refused("409", "Payment already recorded");
            throw e;
        }
        return Server.response("200", "Transaction saved");
    }

    /**
     * Allots package packageId (TBLPACKAGE) to the user against a recorded payment of the user for it, of at least its
     * cost, not used yet; valid for the package's days from now, or from the end of a running allotment.
     */
    static Object savePackageAllotment(Req r) throws Exception {
        String userId = (String) r.requireUser().get("ID");
        String packageId = r.h("packageId").trim();
        List<Map<String, Object>> pack = r.query("SELECT ID, Validity, Cost FROM TBLPACKAGE WHERE IsActive = 1 AND CAST(ID AS VARCHAR) = ?",
                packageId);
        if (pack.isEmpty())
            throw new Server.Refused("404", "No such package");
        List<Map<String, Object>> payment = r.query("SELECT tran_id FROM TblPaymentTransaction WHERE UserID = ? AND Itemid = ?"
                + " AND Amount >= ? AND AllotmentID IS NULL ORDER BY tran_id", userId, packageId, new BigDecimal((String) pack.get(0).get("Cost")));
        if (payment.isEmpty())
            throw new Server.Refused("402", "No payment for this package");
        Integer id = Integer.valueOf((String) pack.get(0).get("ID"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        String running = (String) r.query("SELECT MAX(ExpiryDate) AS E FROM TBLPACKAGEALLOTMENT WHERE UserID = ? AND PackageID = ?",
                userId, id).get(0).get("E");
        LocalDateTime from = running.isEmpty() || LocalDateTime.parse(running).isBefore(now) ? now : LocalDateTime.parse(running);
        r.update("INSERT INTO TBLPACKAGEALLOTMENT (UserID, PackageID, AllotDate, ExpiryDate) VALUES (?, ?, ?, ?)", userId, id,
                Timestamp.valueOf(now), Timestamp.valueOf(from.plusDays(Long.parseLong((String) pack.get(0).get("Validity")))));
        r.update("UPDATE TblPaymentTransaction SET AllotmentID = (SELECT MAX(ID) FROM TBLPACKAGEALLOTMENT WHERE UserID = ?"
                + " AND PackageID = ?) WHERE tran_id = ?", userId, id, Integer.valueOf((String) payment.get(0).get("tran_id")));
        return Server.response("200", "Package allotted");
    }

    /** The user's recorded payments in RESULT. */
    static Object transactions(Req r) throws Exception {
        String userId = (String) r.requireUser().get("ID");
        List<Map<String, Object>> rows = r.query("SELECT tran_id, UserID, OrderID, PaymentID, Amount, PaymentDate, Gateway, Itemid"
                + " FROM TblPaymentTransaction WHERE UserID = ? ORDER BY tran_id", userId);
        if (rows.isEmpty())
            throw new Server.Refused("404", "No transactions found");
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULT", rows);
        return answer;
    }

    /**
     * The gateway's POST /v1/orders: with Basic key:secret and a JSON body of amount (whole paise, at least 100) and
     * currency, stores a new order in state "created" and answers it.
     */
    static void createOrder(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestMethod().equals("POST")) {
                Server.send(ex, 405, gatewayError("Method not allowed"));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String[] key = auth != null && auth.startsWith("Basic ")
                    ? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2) : new String[0];
            // Any non-empty key id and secret are accepted, and the key id is only stored with the
            // order. Razorpay's Orders API instead checks the pair against an account and answers
            // 401 with "Authentication failed" when it does not match.
            if (key.length != 2 || key[0].isEmpty() || key[1].isEmpty()) {
                Server.send(ex, 401, gatewayError("Authentication failed"));
                return;
            }
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            BigDecimal amount = body.has("amount") ? body.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
            String currency = body.has("currency") ? body.get("currency").getAsString() : "";
            // Any three capital letters count as a currency here, while Razorpay rejects a
            // currency it does not support. The amount still has to be a whole number of at least
            // 100, so 99 or 150.5 get a 400.
            if (amount.stripTrailingZeros().scale() > 0 || amount.compareTo(BigDecimal.valueOf(100)) < 0 || !currency.matches("[A-Z]{3}")) {
                Server.send(ex, 400, gatewayError("The amount must be at least INR 1.00 in whole paise, with a currency"));
                return;
            }
            StringBuilder id = new StringBuilder("order_");
            for (int i = 0; i < 14; i++)
                id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
            JsonElement notes = body.has("notes") ? body.get("notes") : new JsonObject();
            String receipt = body.has("receipt") ? body.get("receipt").getAsString() : null;
            long createdAt = System.currentTimeMillis() / 1000;
            Server.update("INSERT INTO RazorpayOrder (id, KeyId, amount, currency, receipt, notes, created_at) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    id.toString(), key[0], amount.longValueExact(), currency, receipt, notes.toString(), createdAt);
            Map<String, Object> row = Server.query("SELECT id, amount, amount_paid, currency, receipt, status, attempts, created_at"
                    + " FROM RazorpayOrder WHERE id = ?", id.toString()).get(0);
            JsonObject order = new JsonObject();
            order.addProperty("id", (String) row.get("id"));
            order.addProperty("entity", "order");
            order.addProperty("amount", Long.parseLong((String) row.get("amount")));
            order.addProperty("amount_paid", Long.parseLong((String) row.get("amount_paid")));
            order.addProperty("amount_due", Long.parseLong((String) row.get("amount")) - Long.parseLong((String) row.get("amount_paid")));
            order.addProperty("currency", (String) row.get("currency"));
            order.addProperty("receipt", receipt);
            order.add("offer_id", null);
            order.addProperty("status", (String) row.get("status"));
            order.addProperty("attempts", Integer.parseInt((String) row.get("attempts")));
            order.add("notes", notes);
            order.addProperty("created_at", Long.parseLong((String) row.get("created_at")));
            Server.send(ex, 200, order.toString());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static Map<String, Object> gatewayError(String description) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", "BAD_REQUEST_ERROR");
        error.put("description", description);
        return Map.of("error", error);
    }
}
