// Stand-in of the app's backend (not the real server): course document tree, document lists, e-book purchase check, Q&A.
package stubs.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Documents {
    /** Children of a top entry go under LevelOne, theirs under LevelTwo, and so on. */
    private static final String[] LEVELS = {"CategoryData_LevelOne", "CategoryData_LevelTwo",
            "CategoryData_LevelThree", "CategoryData_LevelFour"};
    /** The tree's date form, as the notes list parses it. */
    private static final DateTimeFormatter TREE_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy h:mm:ss a", Locale.ENGLISH);
    /** Documents of a type for the course asked (every course when none is asked) and the language asked. */
    private static final String SELECT = "SELECT * FROM TBLSTUDENTDOCUMENT WHERE DocumentsType = ?"
            + " AND (? = '' OR CourseCode = '' OR UPPER(CourseCode) = UPPER(?))"
            + " AND (? = '' OR LanguageID = '' OR LanguageID = ?)";

    public static void install(Map<String, Handler> routes) {
        routes.put("RequestGetDocumentArrayForStudent", Documents::documentArray);
        routes.put("RequestGetDocumentListForStudent", Documents::documentList);
        routes.put("RequestGetCheckDocumentISPuchased", Documents::isPurchased);
        routes.put("RequestGetCourseMaterial", Documents::courseMaterial);
    }

    /** The document tree of header DocumentType: CategoryDataLists, each entry with its children ([null] for none). */
    static Object documentArray(Req r) throws Exception {
        r.requireUser();
        String course = r.h("coursecode").trim();
        String language = r.h("LanguageId").trim();
        List<Map<String, Object>> rows = r.query(SELECT + " ORDER BY ID",
                r.h("DocumentType"), course, course, language, language);
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("CategoryDataLists", children(rows, "", 0));
        return answer;
    }

    /** Entries of rows whose ParentID is parent ("" for the top), each with the next level under LEVELS[depth]. */
    private static List<Object> children(List<Map<String, Object>> rows, String parent, int depth) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (!row.get("ParentID").equals(parent))
                continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            for (String key : new String[]{"DocumentCategoryID", "DocumentCategoryName", "DocumentSubCategoryID",
                    "DocumentSubCategoryName", "ID"})
                entry.put(key, row.get(key));
            String date = (String) row.get("DocumentsDATE");
            entry.put("DocumentsDATE", date.isEmpty() ? "" : LocalDateTime.parse(date).format(TREE_DATE));
            for (String key : new String[]{"DocumentsTitle", "DocumentsTEXT", "DocumentsName", "DocumentsURL",
                    "ImageName", "ImageURL", "DocuementLinkType", "ViewType"})
                entry.put(key, row.get(key));
            if (depth < LEVELS.length) {
                List<Object> next = children(rows, (String) row.get("ID"), depth + 1);
                entry.put(LEVELS[depth], next.isEmpty() ? Collections.singletonList(null) : next);
            }
            list.add(entry);
        }
        return list;
    }

    /**
     * The documents of header documentType as a flat RESULT list, with price, size and the caller's purchase. Types
     * this table does not keep (the videos) are answered by the videos stand-in, which shares this endpoint.
     */
    static Object documentList(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        if (r.query("SELECT TOP 1 ID FROM TBLSTUDENTDOCUMENT WHERE DocumentsType = ?", r.h("documentType")).isEmpty())
            return Videos.documentsForStudent(r);
        String course = r.h("coursecode").trim();
        List<Map<String, Object>> rows = r.query("SELECT d.*, CASE WHEN p.DocumentID IS NULL THEN '0' ELSE '1' END AS PURCHASED"
                + " FROM TBLSTUDENTDOCUMENT d LEFT JOIN TBLDOCUMENTPURCHASE p ON p.DocumentID = d.ID AND p.UserID = ?"
                + " WHERE d.DocumentsType = ? AND (? = '' OR d.CourseCode = '' OR UPPER(d.CourseCode) = UPPER(?))"
                + " ORDER BY d.ID", user.get("ID"), r.h("documentType"), course, course);
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", row.get("ID"));
            item.put("DocumentsDATE", row.get("DocumentsDATE"));
            item.put("DocumentsFOR", row.get("DocumentsFOR"));
            item.put("Section", row.get("Section"));
            item.put("DocumentsType", row.get("DocumentsType"));
            item.put("DocumentsTitle", row.get("DocumentsTitle"));
            item.put("DocumentsTEXT", row.get("DocumentsTEXT"));
            item.put("DocumentsName", row.get("DocumentsName"));
            item.put("DocumentsNameURL", row.get("DocumentsURL"));
            item.put("CreatedDate", row.get("CreatedDate"));
            item.put("ImageName", row.get("ImageName"));
            item.put("ImageNameURL", row.get("ImageURL"));
            item.put("CreatedbyUser", row.get("CreatedbyUser"));
            item.put("UDF1", row.get("Price"));
            item.put("UDF2", row.get("FileSize"));
            item.put("ISPURCHASED", row.get("PURCHASED"));
            result.add(item);
        }
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULT", result);
        return answer;
    }

    /** Whether the caller has bought document DocumentID: RESULT[0].ISPURCHASED "1" or "0". */
    static Object isPurchased(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        List<Map<String, Object>> docs = r.query("SELECT ID FROM TBLSTUDENTDOCUMENT WHERE CAST(ID AS VARCHAR) = ?",
                r.h("DocumentID"));
        if (docs.isEmpty())
            throw new Server.Refused("404", "Document not found");
        List<Map<String, Object>> bought = r.query("SELECT DocumentID FROM TBLDOCUMENTPURCHASE WHERE UserID = ? AND DocumentID = ?",
                user.get("ID"), docs.get(0).get("ID"));
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULT", Collections.singletonList(Collections.singletonMap("ISPURCHASED", bought.isEmpty() ? "0" : "1")));
        return answer;
    }

    /** The questions stored for document DocumentID (of any document list), in SlNo order, as QUESTION. */
    static Object courseMaterial(Req r) throws Exception {
        r.requireUser();
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("QUESTION", r.query("SELECT SlNo, ID, QUESTION, ANSA, ANSB, ANSC, ANSD, CANSWER, Solution"
                + " FROM TBLDOCUMENTQUESTION WHERE CAST(DocumentID AS VARCHAR) = ? ORDER BY SlNo", r.h("DocumentID").trim()));
        return answer;
    }
}
