// Stand-in of the app's backend (not the real server): school videos, course video trees, chapter notes and tests, offline files.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

public final class Videos {
    /**
     * '1' when the row is free or the signed-in user holds a subscription of its course that has not run out: a video
     * subscription, or the course's paid video plan (TblUserSubscription, as Purchase's course summary reads it).
     */
    private static final String ACCESSIBLE = "CASE WHEN %s = 1 OR EXISTS (SELECT 1 FROM (SELECT UserID, CourseCode, ValidTill"
            + " FROM TBLVideoSubscriptions UNION ALL SELECT u.UserID, c.CLASSNAME, u.ExpiryDate FROM TblUserSubscription u"
            + " JOIN tblclass c ON c.ID = u.courseid WHERE u.SubsFor = 'Videos') s"
            + " WHERE s.UserID = ? AND s.CourseCode = %s AND s.ValidTill > CURRENT_TIMESTAMP) THEN '1' ELSE '0' END";

    public static void install(Map<String, Handler> routes) {
        routes.put("RequestGetDocumentListByCategory", Videos::byCategory);
        routes.put("RequestGetDocumentListByChapterIDForTrsolution", Videos::byChapter);
        routes.put("RequestGetOfflineVideoURL", Videos::offlineUrl);
        Server.RAW.put("/videos/", Videos::file);
    }

    /** The stored bytes of /videos/<FileName>, as the download (a plain GET with no sign-in headers) fetches them. */
    static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/videos/".length());
        String type;
        byte[] content;
        try (PreparedStatement ps = Server.db.prepareStatement("SELECT ContentType, Content FROM TBLVideoFiles WHERE FileName = ?")) {
            ps.setString(1, name);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    Server.send(ex, 404, Server.response("404", "Not found: " + name));
                    return;
                }
                type = rs.getString(1);
                content = rs.getBytes(2);
            }
        } catch (java.sql.SQLException e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, content.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content);
        }
    }

    /**
     * Documents of header documentType for course coursecode, newest first, in RESULT; 404 when there are none. The
     * student document list (Documents) owns the endpoint and hands over the types it does not keep.
     */
    static Object documentsForStudent(Req r) throws Exception {
        r.requireUser();
        List<Map<String, Object>> rows = r.query("SELECT ID, DocumentsDATE, DocumentsFOR, Section, DocumentsType, DocumentsTitle,"
                + " DocumentsTEXT, DocumentsName, DocumentsNameURL, CreatedDate, ImageName, ImageNameURL, CreatedbyUser, UDF1, UDF2"
                + " FROM TBLVideoDocuments WHERE DocumentsType = ? AND CourseCode = ? ORDER BY DocumentsDATE DESC, ID",
                r.h("documentType"), r.h("coursecode"));
        Map<String, Object> answer = rows.isEmpty() ? Server.response("404", "No record found") : Server.response("200", "Success");
        answer.put("RESULT", rows);
        return answer;
    }

    /**
     * Children of category CategoryID, or with no CategoryID the top of the documenttype tree of course coursecode;
     * isaccessible tells whether this user may open each one.
     */
    static Object byCategory(Req r) throws Exception {
        String userId = (String) r.requireUser().get("ID");
        String columns = "SELECT ID, DocumentsTitle, DocumentsNameURL, ImageNameURL, Type, DocumentsType, "
                + String.format(ACCESSIBLE, "IsFree", "CourseCode") + " AS isaccessible FROM TBLVideoDocuments";
        List<Map<String, Object>> rows;
        if (r.h("CategoryID").trim().isEmpty())
            rows = r.query(columns + " WHERE ParentID IS NULL AND ListType = ? AND CourseCode = ? ORDER BY ID",
                    userId, r.h("documenttype"), r.h("coursecode"));
        else
            rows = r.query(columns + " WHERE CAST(ParentID AS VARCHAR) = ? ORDER BY ID", userId, r.h("CategoryID").trim());
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULT", rows);
        return answer;
    }

    /** The test sets (SET, with the user's attempts left) and PDF notes (Notes) of chapter ChapterID. */
    static Object byChapter(Req r) throws Exception {
        String userId = (String) r.requireUser().get("ID");
        String chapter = r.h("ChapterID").trim();
        String course = "(SELECT d.CourseCode FROM TBLVideoDocuments d WHERE d.ID = ChapterID)";
        List<Map<String, Object>> sets = r.query("SELECT SetID AS ID, PackageID, PackageName, SetName, "
                + String.format(ACCESSIBLE, "0", course) + " AS isaccessible, Examtime, Passper AS Passpe, negativeper,"
                + " totalques, NoExamEachSetAllowed, CAST(NoExamEachSetAllowed - (SELECT COUNT(*) FROM TBLRESULT R"
                + " WHERE R.SetID = C.SetID AND R.UserID = ?) AS VARCHAR) AS AvaliableTest, LangCode"
                + " FROM TBLVideoChapterSets C WHERE CAST(ChapterID AS VARCHAR) = ? ORDER BY SetID", userId, userId, chapter);
        List<Map<String, Object>> notes = r.query("SELECT ID, Section, DocumentsName, DocumentsNameURL, DocumentsTitle, DocumentsTEXT,"
                + " DocuementLinkType, DocumentsDATE, DocumentsFOR, DocumentCategoryOrder, ImageName, ImageNameURL, CreatedbyUser,"
                + " CreatedDate, " + String.format(ACCESSIBLE, "IsFree", course) + " AS isaccessible"
                + " FROM TBLVideoChapterNotes WHERE CAST(ChapterID AS VARCHAR) = ? ORDER BY DocumentCategoryOrder, ID", userId, chapter);
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("SET", sets);
        answer.put("Notes", notes);
        return answer;
    }

    /** The document DocumentID with its OfflineURL in DATA; "Not Found" when there is no such document. */
    static Object offlineUrl(Req r) throws Exception {
        r.requireUser();
        List<Map<String, Object>> rows = r.query("SELECT ID, DocumentsDATE, DocumentsFOR, Section, DocumentsType, DocumentsTitle,"
                + " DocumentsTEXT, DocumentsName, DocumentsNameURL, CreatedDate, ImageName, ImageNameURL, CreatedbyUser, OfflineURL"
                + " FROM TBLVideoDocuments WHERE CAST(ID AS VARCHAR) = ?", r.h("DocumentID").trim());
        if (rows.isEmpty())
            return Server.response("404", "Not Found");
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("DATA", rows);
        return answer;
    }
}
