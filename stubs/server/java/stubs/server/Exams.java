// Stand-in of the app's backend (not the real server): mock-test and quiz packages, sets, questions, grading, results.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Exams {
    /** A set is open when it is a sample, its package is free, or the user holds an unexpired allotment. */
    private static final String ACCESSIBLE = "(S.IsFree = 1 OR P.Cost = 0 OR EXISTS (SELECT 1 FROM TBLPACKAGEALLOTMENT A"
            + " WHERE A.PackageID = P.ID AND A.UserID = ? AND A.ExpiryDate > CURRENT_TIMESTAMP))";

    public static void install(Map<String, Handler> routes) {
        routes.put("RequestGetLanguageForStudent", Exams::languages);
        routes.put("RequestPacakgeList", Exams::packages);
        routes.put("RequestSetList", Exams::sets);
        routes.put("RequestExamInstruction", Exams::instruction);
        routes.put("RequestGetQuestions", Exams::questions);
        routes.put("RequestSubmitQuestions", Exams::submit);
        routes.put("RequestGetResult", Exams::results);
        routes.put("RequestGetResultDetails", Exams::resultDetails);
        routes.put("RequestSaveReportQuestion", Exams::report);
    }

    /** RESULT: LanguageID, LanguageName. */
    static Object languages(Req r) throws Exception {
        r.requireUser();
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULT", r.query("SELECT LanguageID, LanguageName FROM TBLLANGUAGE ORDER BY LanguageID"));
        return answer;
    }

    /**
     * PACKAGE of packageCategory. isPurchased "1" lists the user's bought packages, "0" those not bought (or
     * expired), anything else all; isFree "1"/"0" keeps free/paid ones; languageId, course and CourseCategory
     * narrow the list when sent.
     */
    static Object packages(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        String purchased = "(SELECT MAX(A.ExpiryDate) FROM TBLPACKAGEALLOTMENT A WHERE A.PackageID = P.ID AND A.UserID = ?)";
        StringBuilder sql = new StringBuilder("SELECT CAST(P.ID AS VARCHAR) AS ID, P.Name, COALESCE(P.Details, '') AS Details,"
                + " CAST(P.Validity AS VARCHAR) AS Validity, " + purchased + " AS ExpiryDate,"
                + " CAST(P.Cost AS VARCHAR) AS Cost, CAST(P.MRP AS VARCHAR) AS MRP, CAST(P.Discount AS VARCHAR) AS Discount,"
                + " CAST((SELECT COUNT(*) FROM TBLSET S WHERE S.PackageID = P.ID) AS VARCHAR) AS TotalSet,"
                + " COALESCE(CAST(P.DefaultSetID AS VARCHAR), '') AS DefaultSetID, COALESCE(P.ImageName, '') AS ImageNameURL,"
                + " COALESCE(P.PackageBenefits, '') AS PackageBenefits,"
                + " CASE WHEN P.Cost = 0 OR " + purchased + " > CURRENT_TIMESTAMP THEN '1' ELSE '0' END AS isaccessible"
                + " FROM TBLPACKAGE P WHERE P.IsActive = 1 AND P.PackageCategory = ?");
        List<Object> params = new ArrayList<>(List.of(user, user, r.h("packageCategory")));
        if ("1".equals(r.h("isPurchased"))) {
            sql.append(" AND EXISTS (SELECT 1 FROM TBLPACKAGEALLOTMENT A WHERE A.PackageID = P.ID AND A.UserID = ?)");
            params.add(user);
        } else if ("0".equals(r.h("isPurchased"))) {
            sql.append(" AND NOT EXISTS (SELECT 1 FROM TBLPACKAGEALLOTMENT A WHERE A.PackageID = P.ID AND A.UserID = ?"
                    + " AND A.ExpiryDate > CURRENT_TIMESTAMP)");
            params.add(user);
        }
        if ("1".equals(r.h("isFree")))
            sql.append(" AND P.Cost = 0");
        else if ("0".equals(r.h("isFree")))
            sql.append(" AND P.Cost > 0");
        for (String[] filter : new String[][]{{"languageId", "P.LanguageID"}, {"course", "P.Course"},
                {"CourseCategory", "P.CourseCategory"}}) {
            if (!r.h(filter[0]).isEmpty()) {
                sql.append(" AND ").append(filter[1]).append(" = ?");
                params.add(r.h(filter[0]));
            }
        }
        List<Map<String, Object>> rows = r.query(sql + " ORDER BY P.ID", params.toArray());
        Map<String, Object> answer = rows.isEmpty() ? Server.response("404", "No package found") : Server.response("200", "Success");
        answer.put("PACKAGE", rows);
        return answer;
    }

    /** SET of package PackageId, with the user's attempts and whether each set is open to the user. */
    static Object sets(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        List<Map<String, Object>> rows = r.query("SELECT CAST(P.ID AS VARCHAR) AS PackageID, P.Name AS PackageName,"
                + " CAST(S.ID AS VARCHAR) AS ID, S.SetName, CAST(S.Examtime AS VARCHAR) AS Examtime,"
                + " CAST(S.Passper AS VARCHAR) AS Passper, CAST(S.negativeper AS VARCHAR) AS negativeper,"
                + " CAST((SELECT COUNT(*) FROM TBLQUESTION Q WHERE Q.SetID = S.ID) AS VARCHAR) AS totalques,"
                + " CAST(S.NoExamEachSetAllowed AS VARCHAR) AS NoExamEachSetAllowed,"
                + " CAST((SELECT COUNT(*) FROM TBLRESULT R WHERE R.SetID = S.ID AND R.UserID = ?) AS VARCHAR) AS TestGiven,"
                + " CAST(S.NoExamEachSetAllowed - (SELECT COUNT(*) FROM TBLRESULT R WHERE R.SetID = S.ID AND R.UserID = ?)"
                + " AS VARCHAR) AS AvaliableTest,"
                + " CASE WHEN " + ACCESSIBLE + " THEN '1' ELSE '0' END AS isaccessible,"
                + " COALESCE((SELECT L.LanguageName FROM TBLLANGUAGE L WHERE L.LanguageID = S.LanguageID), '') AS LangCode"
                + " FROM TBLSET S JOIN TBLPACKAGE P ON P.ID = S.PackageID WHERE CAST(P.ID AS VARCHAR) = ? ORDER BY S.ID",
                user, user, user, r.h("PackageId"));
        Map<String, Object> answer = rows.isEmpty() ? Server.response("404", "No test set found") : Server.response("200", "Success");
        answer.put("SET", rows);
        return answer;
    }

    /** EXAMINFO of set setId (attempts left for the user) and the instruction text for it. */
    static Object instruction(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        List<Map<String, Object>> info = r.query("SELECT S.SetName,"
                + " CAST((SELECT COUNT(*) FROM TBLQUESTION Q WHERE Q.SetID = S.ID) AS VARCHAR) AS totalques,"
                + " CAST(S.Examtime AS VARCHAR) AS Examtime, CAST(S.negativeper AS VARCHAR) AS negativeper,"
                + " COALESCE((SELECT L.LanguageName FROM TBLLANGUAGE L WHERE L.LanguageID = S.LanguageID), '') AS LanguageName,"
                + " CAST(S.NoExamEachSetAllowed - (SELECT COUNT(*) FROM TBLRESULT R WHERE R.SetID = S.ID AND R.UserID = ?)"
                + " AS VARCHAR) AS AvaliableTest"
                + " FROM TBLSET S WHERE CAST(S.ID AS VARCHAR) = ?", user, r.h("setId"));
        if (info.isEmpty())
            return Server.response("404", "No such test");
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("EXAMINFO", info);
        answer.put("EXAMINSTRUCTION", r.query("SELECT TOP 1 NEWSContent FROM TBLEXAMINSTRUCTION"
                + " WHERE SetID IS NULL OR CAST(SetID AS VARCHAR) = ? ORDER BY CASE WHEN SetID IS NULL THEN 1 ELSE 0 END",
                r.h("setId")));
        return answer;
    }

    /** QUESTION of set setId when it is open to the user; ANSWER is the user's pick, empty before the test. */
    static Object questions(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        if (r.query("SELECT 1 FROM TBLSET S JOIN TBLPACKAGE P ON P.ID = S.PackageID WHERE CAST(S.ID AS VARCHAR) = ? AND "
                + ACCESSIBLE, r.h("setId"), user).isEmpty())
            return Server.response("403", "This test is not part of your subscription");
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("QUESTION", r.query("SELECT CAST(ID AS VARCHAR) AS ID, CAST(SlNo AS VARCHAR) AS SlNo, QUESTION,"
                + " COALESCE(ANSA, '') AS ANSA, COALESCE(ANSB, '') AS ANSB, COALESCE(ANSC, '') AS ANSC,"
                + " COALESCE(ANSD, '') AS ANSD, '' AS ANSWER, CANSWER, COALESCE(Solution, '') AS Solution"
                + " FROM TBLQUESTION WHERE CAST(SetID AS VARCHAR) = ? ORDER BY SlNo", r.h("setId")));
        return answer;
    }

    /**
     * Grades the body [{"ID","ANSWER"}] against the stored answers of set setId: a right answer earns the set's
     * MarksPerQuestion, a wrong one loses negativeper percent of it. Stores the result and answers TBLRESULT.
     */
    static Object submit(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        List<Map<String, Object>> set = r.query("SELECT ID, MarksPerQuestion, negativeper FROM TBLSET"
                + " WHERE CAST(ID AS VARCHAR) = ?", r.h("setId"));
        if (set.isEmpty())
            return Server.response("404", "No such test");
        Object setId = set.get(0).get("ID");
        BigDecimal mark = new BigDecimal((String) set.get(0).get("MarksPerQuestion"));
        BigDecimal penalty = mark.multiply(new BigDecimal((String) set.get(0).get("negativeper")))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);

        Map<String, String> picks = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            picks.put(o.get("ID").getAsString(), o.has("ANSWER") ? o.get("ANSWER").getAsString().trim().toUpperCase() : "");
        }
        List<Map<String, Object>> questions = r.query("SELECT ID, CANSWER FROM TBLQUESTION WHERE SetID = ? ORDER BY SlNo", setId);
        int correct = 0, incorrect = 0, notAttempted = 0;
        for (Map<String, Object> q : questions) {
            String pick = picks.getOrDefault((String) q.get("ID"), "");
            if (pick.isEmpty())
                notAttempted++;
            else if (pick.equalsIgnoreCase((String) q.get("CANSWER")))
                correct++;
            else
                incorrect++;
        }
        BigDecimal full = mark.multiply(BigDecimal.valueOf(questions.size()));
        BigDecimal scored = mark.multiply(BigDecimal.valueOf(correct)).subtract(penalty.multiply(BigDecimal.valueOf(incorrect)));

        r.update("INSERT INTO TBLRESULT (UserID, SetID, FULLMARKS, MARKSSCORED, CorrectAnswer, IncorrectAnswer, NotAttempted)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", user, setId, full, scored, correct, incorrect, notAttempted);
        Object resultId = r.query("SELECT MAX(ID) AS ID FROM TBLRESULT WHERE UserID = ? AND SetID = ?", user, setId).get(0).get("ID");
        for (Map<String, Object> q : questions)
            r.update("INSERT INTO TBLRESULTANSWER (ResultID, QuestionID, ANSWER) VALUES (?, ?, ?)",
                    resultId, q.get("ID"), picks.getOrDefault((String) q.get("ID"), ""));

        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("TBLRESULT", resultRow(r, user, resultId));
        return answer;
    }

    /** RESULT: the user's submissions of packages of PackageType, newest first. */
    static Object results(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        List<Map<String, Object>> rows = r.query("SELECT CAST(R.ID AS VARCHAR) AS ID, R.EXAMDATE, S.SetName,"
                + " CAST(R.FULLMARKS AS VARCHAR) AS FULLMARKS, CAST(R.MARKSSCORED AS VARCHAR) AS MARKSSCORED"
                + " FROM TBLRESULT R JOIN TBLSET S ON S.ID = R.SetID JOIN TBLPACKAGE P ON P.ID = S.PackageID"
                + " WHERE R.UserID = ? AND P.PackageCategory = ? ORDER BY R.EXAMDATE DESC, R.ID DESC", user, r.h("PackageType"));
        for (Map<String, Object> row : rows) {
            row.put("FULLMARKS", plain((String) row.get("FULLMARKS")));
            row.put("MARKSSCORED", plain((String) row.get("MARKSSCORED")));
        }
        Map<String, Object> answer = rows.isEmpty() ? Server.response("404", "No result found") : Server.response("200", "Success");
        answer.put("RESULT", rows);
        return answer;
    }

    /** RESULTDETAILS of the user's result resultId. */
    static Object resultDetails(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        List<Map<String, Object>> own = r.query("SELECT ID FROM TBLRESULT WHERE CAST(ID AS VARCHAR) = ? AND UserID = ?",
                r.h("resultId"), user);
        if (own.isEmpty())
            return Server.response("404", "No such result");
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULTDETAILS", resultRow(r, user, own.get(0).get("ID")));
        return answer;
    }

    /** One result with the topper's and average marks and the rank among all results of its set. */
    private static List<Map<String, Object>> resultRow(Req r, String user, Object resultId) throws Exception {
        Map<String, Object> row = r.query("SELECT R.FULLMARKS, R.MARKSSCORED, R.CorrectAnswer, R.IncorrectAnswer,"
                + " R.NotAttempted, S.SetName, R.SetID FROM TBLRESULT R JOIN TBLSET S ON S.ID = R.SetID"
                + " WHERE R.ID = ? AND R.UserID = ?", resultId, user).get(0);
        Map<String, Object> stats = r.query("SELECT MAX(MARKSSCORED) AS TOPPER, AVG(MARKSSCORED) AS AVG, COUNT(*) AS TOTAL,"
                + " SUM(CASE WHEN MARKSSCORED > ? THEN 1 ELSE 0 END) AS AHEAD FROM TBLRESULT WHERE SetID = ?",
                row.get("MARKSSCORED"), row.get("SetID")).get(0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("FULLMARKS", plain((String) row.get("FULLMARKS")));
        out.put("MARKSSCORED", plain((String) row.get("MARKSSCORED")));
        out.put("TOPPER", plain((String) stats.get("TOPPER")));
        out.put("AVG", plain((String) stats.get("AVG")));
        out.put("NotAttemted", row.get("NotAttempted"));
        out.put("CurrectAnswer", row.get("CorrectAnswer"));
        out.put("IncorrectAnswer", row.get("IncorrectAnswer"));
        out.put("SetName", row.get("SetName"));
        out.put("YOURRANK", String.valueOf(Integer.parseInt((String) stats.get("AHEAD")) + 1));
        out.put("TOTALRANK", stats.get("TOTAL"));
        return Collections.singletonList(out);
    }

    /** A decimal without trailing zeros: "6.00" -> "6", "1.50" -> "1.5". */
    private static String plain(String number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Stores a report on question QuestionID; at least one of the three flags must be "1". */
    static Object report(Req r) throws Exception {
        String user = (String) r.requireUser().get("ID");
        if (r.query("SELECT 1 FROM TBLQUESTION WHERE CAST(ID AS VARCHAR) = ?", r.h("QuestionID")).isEmpty())
            return Server.response("404", "No such question");
        int spelling = "1".equals(r.h("isSpelingMistake")) ? 1 : 0;
        int incomplete = "1".equals(r.h("isIncomplete")) ? 1 : 0;
        int other = "1".equals(r.h("isother")) ? 1 : 0;
        if (spelling + incomplete + other == 0)
            return Server.response("400", "Nothing to report");
        r.update("INSERT INTO TBLREPORTQUESTION (QuestionID, UserID, isSpelingMistake, isIncomplete, isother, Description)"
                + " VALUES (?, ?, ?, ?, ?, ?)", r.h("QuestionID"), user, spelling, incomplete, other, r.h("Description"));
        return Server.response("200", "Reported");
    }
}
