// Stand-in of the app's backend (not the real server): app info, sign-in, generic read and save endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers five endpoint handlers, each taking a Req and returning a map for the answer body. The
 * two read endpoints run the app's SQL text after rewriting its select list and WHERE clause. The
 * save endpoint turns the app's separator-joined column text into parameterised INSERT or UPDATE
 * statements, checked against the table's INFORMATION_SCHEMA columns.
 */
public final class Core {
    /**
     * Columns of TBLUSER that sign-in merges into its single RESPONSE entry beside the status
     * fields.
     */
    private static final String USER_FIELDS = "UserID, UserName, UserPass, isUserType, UserEmail, UserContact, FNAME, MNAME,"
            + " CLASS, SECTION, ROLLNO, DOB, SEX, ADDR1, ADDR2, IMAGEName, DOJ, PINNO, STATE";
    /**
     * Group 1 is the expression and group 2 the quoted alias, for an item ending in a word
     * character, ')', ']' or '"' followed by a single-quoted text; for example COUNT(*) 'Total'
     * gives COUNT(*) and Total.
     */
    private static final Pattern ALIAS = Pattern.compile("(?s)(.*[\\w)\\]\"])\\s*'([^']+)'");
    /**
     * Used with matches(), so it only holds when the expression before the quote ends in one of
     * these keywords; Name LIKE 'a%' therefore stays a comparison and is not rewritten as an
     * alias.
     */
    private static final Pattern NOT_ALIAS = Pattern.compile("(?is).*\\b(like|then|else|when|and|or|not|in|is|select)");
    /**
     * Allows dotted qualifiers and optional brackets, with group 1 as the bare column name:
     * u.[UserName] gives UserName.
     */
    private static final Pattern COLUMN = Pattern.compile("(?:[\\w\\[\\]]+\\.)*\\[?(\\w+)]?");
    /**
     * Tried in this order by value(), and the first pattern that parses wins, so day-first text is
     * read before the US month-first form.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", "MM/dd/yyyy hh:mm:ss a"};

    /**
     * The keys are the request names each handler answers; adding an endpoint means adding a pair
     * here.
     */
    public static void install(Map<String, Handler> routes) {
        routes.put("RequestGetAppInfo", Core::appInfo);
        routes.put("ProcessTicketLogIn", Core::logIn);
        routes.put("RequestGetData", Core::getData);
        routes.put("RequestGetDataByQuery", Core::getDataByQuery);
        routes.put("RequestSaveData", Core::saveData);
    }

    /** Called logged out by the splash screen: the app row of header AppCode in Data. */
    static Object appInfo(Req r) throws Exception {
        List<Map<String, Object>> apps = r.query("SELECT Packagename, FileUploadURL, FileUploadAPI, FileUploadDirectory,"
                + " AppVersion, DBVersion, isOnlinePaymentAvalible, isRazorPayAvalible, isICICPayAvalible, isICICPayURL"
                + " FROM TBLAPPINFO WHERE AppCode = ?", r.h("AppCode"));
        // A 404 answer still gets a Data entry, which is an empty list.
        Map<String, Object> answer = apps.isEmpty() ? Server.response("404", "Unknown app") : Server.response("200", "Success");
        answer.put("Data", apps);
        return answer;
    }

    /** Sign-in by mobile (or user id) and password; password "forgotpassword" asks for the password by SMS. */
    static Object logIn(Req r) throws Exception {
        String username = r.h("username");
        // This branch answers 200 whether or not the user exists; only the message text ("True" or
        // "False") tells the two apart, and nothing is sent, only printed.
        if ("forgotpassword".equals(r.header("password"))) {
            List<Map<String, Object>> users = r.query("SELECT ID FROM TBLUSER WHERE ID = ? OR ContactNo = ?", username, username);
            if (users.isEmpty())
                return Server.response("200", "False");
            System.out.println("password of " + users.get(0).get("ID") + " would be sent by SMS");
            return Server.response("200", "True");
        }
        Map<String, Object> user = Server.user(username, r.h("password"));
        if (user == null)
            return Server.response("200", "False");
        String stored = (String) user.get("DeviceId");
        String device = r.header("DeviceId");
        // Refuses only when all three hold: the restricted flag is "1", a device id is already
        // stored, and the header's id differs from it. A first sign-in on a restricted account
        // records its device below.
        if ("1".equals(user.get("DeviceRestricted")) && !stored.isEmpty() && !stored.equals(device))
            return Server.response("200", "False_Device_Ristricted");
        // COALESCE keeps the stored DeviceId and NotificationToken when the request leaves them
        // out, which is when the bound value is null.
        r.update("UPDATE TBLUSER SET DeviceId = COALESCE(?, DeviceId), NotificationToken = COALESCE(?, NotificationToken)"
                + " WHERE ID = ?", device, r.header("NotificationToken"), user.get("ID"));
        Map<String, Object> status = Server.status("200", "True");
        // The status map gets the user's row from USER_FIELDS added to it, and is wrapped as the
        // single element of RESPONSE.
        status.putAll(r.query("SELECT " + USER_FIELDS + " FROM TBLUSER WHERE ID = ?", user.get("ID")).get(0));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("RESPONSE", Collections.singletonList(status));
        return answer;
    }

    /** SELECT ColumnNames FROM TableName [WHERE WhereCondition]. */
    static Object getData(Req r) throws Exception {
        r.requireUser();
        // The table name is put in the SQL only as the spelling found in INFORMATION_SCHEMA, and
        // is quoted so that spelling is kept.
        String table = realTable(r.h("TableName"));
        // A blank ColumnNames selects every column; columns and WhereCondition are otherwise
        // inserted into the SQL as given.
        String columns = r.h("ColumnNames").trim().isEmpty() ? "*" : r.h("ColumnNames");
        String where = r.h("WhereCondition").trim();
        return select("SELECT " + columns + " FROM \"" + table + "\"" + (where.isEmpty() ? "" : " WHERE " + where));
    }

    /** The Query header with WhereCondition added to its WHERE clause. */
    static Object getDataByQuery(Req r) throws Exception {
        r.requireUser();
        // An empty WhereCondition leaves Query unchanged; see addWhere.
        return select(addWhere(r.h("Query"), r.h("WhereCondition").trim()));
    }

    /** Runs app SQL (SQL Server flavour) and answers RESPONSE, Data and RowCountTable. */
    private static Object select(String sql) throws Exception {
        Map<String, String> labels = new HashMap<>();
        // Must run before the query: it fills labels, which the row mapper below uses to restore
        // spellings. For example, the label USERNAME becomes username, which maps back to UserName
        // as written.
        sql = adaptSelectList(sql, labels);
        List<Map<String, Object>> rows;
        try (Statement st = Server.db.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            rows = Server.rows(rs, l -> labels.getOrDefault(l.toLowerCase(Locale.ROOT), l));
        }
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("Data", rows);
        // RowCount is a string inside a one-element list of one-entry maps, next to Data.
        answer.put("RowCountTable", Collections.singletonList(Collections.singletonMap("RowCount", String.valueOf(rows.size()))));
        return answer;
    }

    /**
     * SQL Server names a plain column in the result as the query spells it and takes 'text' as a column
     * alias; H2 does neither. Rewrites the aliases and records the spellings (lower case -> as written).
     */
    static String adaptSelectList(String sql, Map<String, String> labels) {
        // Only the first top-level SELECT's list is rewritten; selects inside parentheses are
        // skipped by findTop.
        int start = findTop(sql, "select", 0);
        if (start < 0)
            return sql;
        start += "select".length();
        int end = findTop(sql, "from", start);
        // Without a FROM, the list runs to the end of the text.
        if (end < 0)
            end = sql.length();
        List<String> items = new ArrayList<>();
        for (String item : splitTop(sql.substring(start, end))) {
            // DISTINCT and TOP n are stripped only for the column match; the alias match sees the
            // item with them and keeps them in group 1.
            String plain = item.trim().replaceFirst("(?i)^(distinct\\s+)?(top\\s+\\d+\\s+)?", "");
            Matcher alias = ALIAS.matcher(item.trim());
            Matcher column = COLUMN.matcher(plain);
            // For example, SELECT COUNT(*) 'Total', u.UserName FROM T becomes SELECT COUNT(*) AS
            // "Total", u.UserName FROM T, and labels gets username -> UserName.
            if (alias.matches() && !NOT_ALIAS.matcher(alias.group(1)).matches())
                item = " " + alias.group(1) + " AS \"" + alias.group(2) + "\"";
            else if (column.matches())
                labels.put(column.group(1).toLowerCase(Locale.ROOT), column.group(1));
            items.add(item);
        }
        // The items keep their own leading spaces, so the join needs no padding after SELECT; the
        // space before the rest separates the last item from FROM.
        return sql.substring(0, start) + String.join(",", items) + " " + sql.substring(end);
    }

    /** Adds condition to the query's WHERE clause (or adds one), before GROUP BY / ORDER BY. */
    static String addWhere(String sql, String condition) {
        if (condition.isEmpty())
            return sql;
        // When there is no FROM, the search starts at 0.
        int from = Math.max(findTop(sql, "from", 0), 0);
        int end = sql.length();
        // The clause ends at the earliest top-level GROUP, HAVING or ORDER after FROM, so the
        // condition goes before them.
        for (String word : new String[]{"group", "having", "order"}) {
            int i = findTop(sql, word, from);
            if (i >= 0 && i < end)
                end = i;
        }
        int where = findTop(sql, "where", from);
        if (where >= 0 && where < end) {
            int after = where + "where".length();
            // The old condition is put in parentheses so that an OR in it cannot bind to the new
            // one. For example, WHERE a=1 OR b=2 ORDER BY c with d=3 gives WHERE ( a=1 OR b=2 )
            // AND (d=3) ORDER BY c.
            return sql.substring(0, after) + " (" + sql.substring(after, end) + ") AND (" + condition + ") " + sql.substring(end);
        }
        return sql.substring(0, end) + " WHERE " + condition + " " + sql.substring(end);
    }

    /** Index of keyword word outside quotes, brackets and parentheses, or -1. */
    static int findTop(String sql, String word, int from) {
        int depth = 0;
        for (int i = from; i < sql.length(); i++) {
            char c = sql.charAt(i);
            // A quoted or bracketed span is skipped by jumping to its closing character. A doubled
            // quote inside text just closes and reopens the span, so it is skipped as well.
            if (c == '\'' || c == '"' || c == '[') {
                char close = c == '[' ? ']' : c;
                i = sql.indexOf(close, i + 1);
                // An unclosed quote or bracket ends the whole search with no match.
                if (i < 0)
                    return -1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (depth == 0 && sql.regionMatches(true, i, word, 0, word.length())
                    && (i == 0 || !isWordChar(sql.charAt(i - 1)))
                    && (i + word.length() == sql.length() || !isWordChar(sql.charAt(i + word.length())))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isWordChar(char c) {
        // The dot counts as a word character, so a qualified name such as t.order is not taken as
        // the keyword ORDER.
        return Character.isLetterOrDigit(c) || c == '_' || c == '.';
    }

    /** Splits at commas outside quotes, brackets and parentheses. */
    static List<String> splitTop(String list) {
        List<String> items = new ArrayList<>();
        int depth = 0, begin = 0;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '\'' || c == '"' || c == '[') {
                int close = list.indexOf(c == '[' ? ']' : c, i + 1);
                // An unclosed quote or bracket takes the rest of the list into the current item.
                i = close < 0 ? list.length() : close;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                items.add(list.substring(begin, i));
                begin = i + 1;
            }
        }
        // The last item is always added, so empty input gives one empty item, and a trailing comma
        // gives an empty last item.
        items.add(list.substring(begin));
        return items;
    }

    /** The table's name as created, or a Refused answer when there is no such table. */
    private static String realTable(String name) throws Exception {
        List<Map<String, Object>> t = Server.query("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
                + " WHERE TABLE_SCHEMA = 'PUBLIC' AND UPPER(TABLE_NAME) = UPPER(?)", name);
        // The lookup ignores case and is limited to the PUBLIC schema.
        if (t.isEmpty())
            throw new Server.Refused("400", "Invalid table " + name);
        return (String) t.get(0).get("TABLE_NAME");
    }

    /**
     * Insert or update one row (or each row of an array) from the app's "col^val$col^val" form. Values are
     * bound as parameters; "NOWDateTime" is the current time.
     */
    static Object saveData(Req r) throws Exception {
        r.requireUser();
        JsonElement body = JsonParser.parseString(r.body);
        JsonArray items = new JsonArray();
        // A single object is treated as a one-element array. Items are saved in order and the
        // answer carries the last item's message, so an empty array answers 200 with an empty
        // message.
        if (body.isJsonArray())
            items = body.getAsJsonArray();
        else
            items.add(body);
        String message = "";
        for (JsonElement item : items)
            message = save(item.getAsJsonObject());
        return Server.response("200", message);
    }

    private static String save(JsonObject o) throws Exception {
        String table = realTable(text(o, "TableName"));
        // Case-insensitive keys let userid find the column created as UserID.
        Map<String, Map<String, Object>> columns = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map<String, Object> c : Server.query("SELECT COLUMN_NAME, DATA_TYPE, IS_IDENTITY, IS_GENERATED"
                + " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'PUBLIC' AND TABLE_NAME = ?", table))
            columns.put((String) c.get("COLUMN_NAME"), c);
        String colSep = o.has("ColumnNameSeperator") ? text(o, "ColumnNameSeperator") : "$";
        String valSep = o.has("ColumnValueSeperator") ? text(o, "ColumnValueSeperator") : "^";
        Map<String, Object> values = new LinkedHashMap<>();
        // Pattern.quote is needed because the default separators $ and ^ are regex metacharacters.
        // Empty pairs, such as those from "$$" or a leading separator, are skipped.
        for (String pair : text(o, "ColumnNameVaues").split(Pattern.quote(colSep))) {
            if (pair.isEmpty())
                continue;
            // Only the first value separator splits a pair, so the value may contain it again. A
            // pair without one gets the empty value: UserID^STU1$PackageID^103 gives UserID=STU1
            // and PackageID=103.
            int at = pair.indexOf(valSep);
            String name = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + valSep.length());
            Map<String, Object> column = columns.get(name.trim());
            // Unknown and generated columns are refused with 400 before anything is written.
            if (column == null || !"NEVER".equals(column.get("IS_GENERATED")))
                throw new Server.Refused("400", "Invalid column " + name);
            // Values are stored under the column's real spelling; naming a column twice keeps the
            // later value.
            values.put((String) column.get("COLUMN_NAME"), value(column, value));
        }
        // The primary column must be a real column on insert as well as on update.
        Map<String, Object> pk = columns.get(text(o, "PrimaryColumnName").trim());
        if (pk == null)
            throw new Server.Refused("400", "Invalid column " + text(o, "PrimaryColumnName"));
        String pkName = (String) pk.get("COLUMN_NAME");
        try {
            if ("Update".equalsIgnoreCase(text(o, "InsertOrUpdate"))) {
                // The key's value comes from the same column list and is not set. If it is absent,
                // the key is null, and = NULL matches no row, giving 404.
                Object key = values.remove(pkName);
                if (values.isEmpty())
                    throw new Server.Refused("400", "Nothing to update");
                List<String> sets = new ArrayList<>();
                for (String c : values.keySet())
                    sets.add("\"" + c + "\" = ?");
                List<Object> params = new ArrayList<>(values.values());
                params.add(key);
                int n = Server.update("UPDATE \"" + table + "\" SET " + String.join(", ", sets)
                        + " WHERE \"" + pkName + "\" = ?", params.toArray());
                if (n == 0)
                    throw new Server.Refused("404", "Record not found");
                return "Record Updated";
            }
            // With "1", any given key value is dropped. An identity column is then filled by the
            // database, and any other key takes MAX+1 as BIGINT: existing keys 7 and 12 give 13,
            // and an empty table gives 1.
            if ("1".equals(text(o, "AutoGeneratePrimaryColumnValue"))) {
                values.remove(pkName);
                if (!"YES".equals(pk.get("IS_IDENTITY")))
                    values.put(pkName, Server.query("SELECT COALESCE(MAX(CAST(\"" + pkName + "\" AS BIGINT)), 0) + 1 AS N FROM \""
                            + table + "\"").get(0).get("N"));
            }
            List<String> marks = new ArrayList<>();
            for (int i = 0; i < values.size(); i++)
                marks.add("?");
            // Columns are inserted in the order they appeared in the column text.
            Server.update("INSERT INTO \"" + table + "\" (\"" + String.join("\", \"", values.keySet()) + "\") VALUES ("
                    + String.join(", ", marks) + ")", values.values().toArray());
            return "Record Inserted";
        } catch (SQLException e) {
            // SQLSTATE 23505 is a unique-constraint violation, answered as 409; every other SQL
            // error is rethrown.
            if ("23505".equals(e.getSQLState()))
                throw new Server.Refused("409", "Record already exists");
            throw e;
        }
    }

    private static String text(JsonObject o, String key) {
        // A missing key or JSON null reads as "".
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The value to bind: the current time for "NOWDateTime", NULL for "" outside text columns, dates parsed. */
    private static Object value(Map<String, Object> column, String value) {
        String type = (String) column.get("DATA_TYPE");
        // Checked before the column type, so NOWDateTime binds the current time even to a text
        // column.
        if (value.equals("NOWDateTime"))
            return Timestamp.valueOf(LocalDateTime.now());
        // Text columns keep the value as given, including "". Other types turn blank text into
        // NULL.
        if (type.contains("CHAR") || type.contains("CLOB"))
            return value;
        if (value.trim().isEmpty())
            return null;
        if (type.startsWith("TIMESTAMP") || type.equals("DATE")) {
            // ISO text is normalised first: the 'T' becomes a space and a trailing fraction is
            // dropped, so yyyy-MM-ddTHH:mm:ss.fff matches the first pattern.
            String v = value.trim().replace('T', ' ').replaceAll("\\.\\d+$", "");
            for (String f : DATE_FORMATS) {
                try {
                    DateTimeFormatter fmt = DateTimeFormatter.ofPattern(f, Locale.ENGLISH);
                    // Patterns with an hour field parse a date-time; date-only patterns give
                    // midnight.
                    return Timestamp.valueOf(f.contains("H") || f.contains("h")
                            ? LocalDateTime.parse(v, fmt) : LocalDate.parse(v, fmt).atStartOfDay());
                } catch (Exception ignored) {
                    // next pattern
                }
            }
        }
        // Non-date types, and date text that fits no pattern, are bound as the raw string.
        return value;
    }
}
