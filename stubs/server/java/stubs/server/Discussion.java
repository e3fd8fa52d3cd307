// Stand-in of the app's backend (not the real server): discussion feed, subject list and the upload_api.php file upload.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Discussion {
    private static final Pattern PART_NAME = Pattern.compile("(?i)name=\"([^\"]*)\"(?:;\\s*filename=\"([^\"]*)\")?");
    private static int uploads;

    public static void install(Map<String, Handler> routes) {
        routes.put("RequestGetDiscussioinList", Discussion::discussions);
        routes.put("RequestGetSubjectList", Discussion::subjects);
        Server.RAW.put("/upload_api.php", raw(Discussion::upload));
        Server.RAW.put("/uploads/", raw(Discussion::uploaded));
    }

    private interface Raw {
        void handle(HttpExchange ex) throws Exception;
    }

    private static HttpHandler raw(Raw handler) {
        return ex -> {
            try {
                handler.handle(ex);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        };
    }

    /** Discussion posts, newest first: all of them for header DisplayAll "1", else the caller's own. */
    static Object discussions(Req r) throws Exception {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> app = r.query("SELECT FileUploadURL, FileUploadDirectory FROM TBLAPPINFO WHERE Packagename = ?",
                r.h("mpid")).stream().findFirst().orElseThrow(() -> new Server.Refused("404", "Unknown app"));
        List<Map<String, Object>> posts = r.query("SELECT I.InteractionID, I.CreatedDate, COALESCE(U.UserName, '') AS CreatedByNAME,"
                + " I.InteractionSubject, I.InteractionDetails, I.ANSA, I.ANSB, I.ANSC, I.ANSD, I.ANSWER AS CANSWER, I.Solution,"
                + " I.InteractionFile, I.SolutionFile, I.InteractionType FROM Interaction I LEFT JOIN TBLUSER U ON U.ID = I.StudentID"
                + " WHERE I.InteractionType IS NOT NULL AND (? = '1' OR I.StudentID = ?)"
                + " ORDER BY I.CreatedDate DESC, I.InteractionID DESC", r.h("DisplayAll"), user.get("ID"));
        String base = "" + app.get("FileUploadURL") + app.get("FileUploadDirectory");
        for (Map<String, Object> post : posts) {
            for (String file : new String[]{"InteractionFile", "SolutionFile"}) {
                String name = (String) post.remove(file);
                post.put(file + "URL", name.isEmpty() ? "" : base + name);
            }
        }
        Map<String, Object> answer = Server.response("200", posts.isEmpty() ? "No posts" : "Success");
        answer.put("DATA", posts);
        return answer;
    }

    /** Subjects of header classname (all of them when it is empty) in RESULT. */
    static Object subjects(Req r) throws Exception {
        r.requireUser();
        String cls = r.h("classname").trim();
        Map<String, Object> answer = Server.response("200", "Success");
        answer.put("RESULT", r.query("SELECT ID, NAME FROM tblsubject WHERE ? = '' OR CLASSNAME = ? ORDER BY ID", cls, cls));
        return answer;
    }

    /**
     * Multipart upload from a known user (part uid): stores each file part under the work dir's uploads folder and
     * answers {"code", "message", "data":[{file, temp_file, extension, destination}]}.
     */
    static void upload(HttpExchange ex) throws Exception {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type") + "");
        if (!"POST".equals(ex.getRequestMethod()) || !boundary.find()) {
            Server.send(ex, 400, uploadAnswer("400", "Multipart POST expected", new ArrayList<>()));
            return;
        }
        // Latin-1 keeps one char per byte, so file contents survive the split.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, String[]> files = new LinkedHashMap<>();
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0)
                continue;
            Matcher name = PART_NAME.matcher(part.substring(0, head));
            if (!name.find())
                continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (name.group(2) != null)
                files.put(name.group(1), new String[]{name.group(2), content});
            else
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        String uid = fields.getOrDefault("uid", "");
        if (Server.query("SELECT ID FROM TBLUSER WHERE ID = ?", uid).isEmpty()) {
            Server.send(ex, 200, uploadAnswer("401", "Unknown user", new ArrayList<>()));
            return;
        }
        if (files.isEmpty()) {
            Server.send(ex, 200, uploadAnswer("400", "No file sent", new ArrayList<>()));
            return;
        }
        Path dir = Files.createDirectories(Server.work.resolve("uploads"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] file : files.values()) {
            String ext = file[0].contains(".") ? file[0].substring(file[0].lastIndexOf('.') + 1).replaceAll("\\W", "") : "";
            String stored = uid.replaceAll("\\W", "") + "_" + System.currentTimeMillis() + "_" + (++uploads) + (ext.isEmpty() ? "" : "." + ext);
            Files.write(dir.resolve(stored), file[1].getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("file", stored);
            item.put("temp_file", file[0]);
            item.put("extension", ext);
            item.put("destination", fields.getOrDefault("destination", ""));
            data.add(item);
        }
        Server.send(ex, 200, uploadAnswer("200", "Uploaded", data));
    }

    private static Map<String, Object> uploadAnswer(String code, String message, List<Map<String, Object>> data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    /** A stored upload, as the feed's InteractionFileURL names it. */
    static void uploaded(HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        Path file = Server.work.resolve("uploads").resolve(name);
        if (!name.matches("[\\w.]+") || !Files.isRegularFile(file)) {
            Server.send(ex, 404, Server.response("404", "Not found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
