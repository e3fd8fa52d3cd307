// Stand-in of the app's backend (not the real server): the teacher's attendance sync.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public final class Teacher {

    public static void install(Map<String, Handler> routes) {
        routes.put("RequestSaveStudentAttandance", Teacher::saveAttendance);
    }

    /**
     * The body is the device's attendance rows (keys of its tbl_attendance); each is stored in tblStdAttendance,
     * replacing the row of the same id, so syncing a day again keeps the latest marks.
     */
    static Object saveAttendance(Req r) throws Exception {
        r.requireUser();
        JsonElement body = JsonParser.parseString(r.body);
        if (!body.isJsonArray())
            throw new Server.Refused("400", "Attendance list expected");
        for (JsonElement item : body.getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            if (text(o, "id").isEmpty() || text(o, "student_id").isEmpty() || text(o, "type").isEmpty())
                throw new Server.Refused("400", "Attendance row without id, student or type");
            r.update("MERGE INTO tblStdAttendance (AttendanceID, STDid, AttendanceDate, AttendanceType, CreatedDate, CreatedBy,"
                            + " UpdatedDate, UpdatedBy) KEY (AttendanceID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                    text(o, "id"), text(o, "student_id"), text(o, "date"), text(o, "type"), blankAsNull(o, "created_date"),
                    text(o, "created_by_user"), blankAsNull(o, "updated_date"), text(o, "updated_by_user"));
        }
        return Server.response("200", body.getAsJsonArray().size() + " attendance rows saved");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String blankAsNull(JsonObject o, String key) {
        return text(o, key).isEmpty() ? null : text(o, key);
    }
}
