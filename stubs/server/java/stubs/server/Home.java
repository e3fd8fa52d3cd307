// Stand-in of the app's backend (not the real server): home slider and user validity, assigned courses, notifications, validity upgrade, home files.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Home {

    public static void install(Map<String, Handler> routes) {
        routes.put("RequestHomeDetails", Home::homeDetails);
        routes.put("RequestGetAssignedCourse", Home::assignedCourses);
        routes.put("RequestGetNotifications", Home::notifications);
        routes.put("RequestUpdateSubscription", Home::updateSubscription);
        Server.RAW.put("/homefiles/", Home::file);
    }

    /** The stored bytes of /homefiles/<FileName> (slider and course images, documents the viewers open). */
    static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/homefiles/".length());
        List<Map<String, Object>> rows;
        byte[] content;
        try {
            rows = Server.query("SELECT ContentType, RAWTOHEX(Content) AS Content FROM TBLHOMEFILE WHERE FileName = ?", name);
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (rows.isEmpty()) {
            Server.send(ex, 404, Server.response("404", "Not found: " + name));
            return;
        }
        content = java.util.HexFormat.of().parseHex((String) rows.get(0).get("Content"));
        ex.getResponseHeaders().set("Content-Type", (String) rows.get(0).get("ContentType"));
        ex.sendResponseHeaders(200, content.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content);
        }
    }

    /** The active sliders, and the caller's last sign-in device and validity end. */
    static Object homeDetails(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("SLIDER", r.query("SELECT ID, Title, SUBTitle, URL FROM TBLSLIDER WHERE Status = 'Active' ORDER BY SortOrder"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("deviceid", user.get("DeviceId"));
        List<Map<String, Object>> validity = r.query("SELECT ExpiryDate FROM TBLUSERVALIDITY WHERE UserID = ?", user.get("ID"));
        row.put("ExpiryDate", validity.isEmpty() ? "" : validity.get(0).get("ExpiryDate"));
        answer.put("USER", Collections.singletonList(row));
        return answer;
    }

    /** Every course with the caller's assignment id, "0" where the course is not assigned to the caller. */
    static Object assignedCourses(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("DATA", r.query("SELECT c.CLASSNAME, COALESCE(uc.UserCourseID, '0') AS UserCourseID FROM tblclass c"
                + " LEFT JOIN TBLUSERCOURSE uc ON uc.ClassID = c.ID AND uc.UserID = ? ORDER BY CAST(c.ID AS INT)", user.get("ID")));
        return answer;
    }

    /** Notifications of the app named by AppName sent to everyone or to the caller, newest first. */
    static Object notifications(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        List<Map<String, Object>> rows = r.query("SELECT NotificationTitle, NotificationBody, SentDate FROM TBLNOTIFICATION"
                + " WHERE AppName = ? AND (UserID IS NULL OR UserID = ?) ORDER BY SentDate DESC", r.h("AppName"), user.get("ID"));
        Map<String, Object> answer = rows.isEmpty() ? Server.response("404", "No notification found") : Server.response("200", "Success");
        answer.put("Notifications", rows);
        return answer;
    }

    /**
     * Extends the caller's validity by the plan of validity_in_days, using up one recorded payment of the caller
     * (RequestSavePaymentTransaction, so of a paid order) for the upgrade with that Validity, of at least the plan's
     * rate, not used yet; without such a payment the plan stays unpaid and nothing changes.
     */
    static Object updateSubscription(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        String days = r.h("validity_in_days").trim();
        List<Map<String, Object>> plan = r.query("SELECT PlanRate FROM TBLUPGRADEPLAN WHERE CAST(PlanDays AS VARCHAR) = ?", days);
        if (plan.isEmpty())
            throw new Server.Refused("400", "Invalid plan");
        List<Map<String, Object>> paid = r.query("SELECT tran_id FROM TblPaymentTransaction WHERE UserID = ? AND PaymentFor = 'Upgrade'"
                + " AND Validity = ? AND Amount >= ? AND UsedDate IS NULL ORDER BY tran_id", user.get("ID"), days,
                new BigDecimal((String) plan.get(0).get("PlanRate")));
        if (paid.isEmpty())
            throw new Server.Refused("402", "Payment not received for this plan");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        r.update("UPDATE TblPaymentTransaction SET UsedDate = ? WHERE tran_id = ?", Timestamp.valueOf(now),
                Integer.valueOf((String) paid.get(0).get("tran_id")));
        List<Map<String, Object>> current = r.query("SELECT ExpiryDate FROM TBLUSERVALIDITY WHERE UserID = ?", user.get("ID"));
        LocalDateTime from = now;
        if (!current.isEmpty() && !current.get(0).get("ExpiryDate").toString().isEmpty()) {
            LocalDateTime end = LocalDateTime.parse(current.get(0).get("ExpiryDate").toString());
            if (end.isAfter(now))
                from = end;
        }
        Timestamp expiry = Timestamp.valueOf(from.plusDays(Long.parseLong(days)));
        if (r.update("UPDATE TBLUSERVALIDITY SET ExpiryDate = ? WHERE UserID = ?", expiry, user.get("ID")) == 0)
            r.update("INSERT INTO TBLUSERVALIDITY (UserID, ExpiryDate) VALUES (?, ?)", user.get("ID"), expiry);
        return Server.response("200", "Validity extended");
    }
}
