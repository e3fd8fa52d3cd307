// Stand-in of the app's backend (not the real server): HTTPS on 127.0.0.1 over an in-memory H2 database.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Server {
    static final String STOREPASS = "changeit";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** /api/Response/<Name>/... endpoints by Name (case-insensitive, as the real server's routing). */
    public static final Map<String, Handler> ROUTES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Handlers for other paths (downloads, upload_api.php, /v1/orders), by path prefix. */
    public static final Map<String, HttpHandler> RAW = new LinkedHashMap<>();

    static Connection db;
    /** The folder given as first argument: certificates, uploaded files. */
    static Path work;

    /** An answer in the app's error form: {"RESPONSE":[{"ResponseCode":code,"ResponseMessage":message}]}. */
    public static final class Refused extends Exception {
        final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        work = Path.of(args[0]);
        Path stubs = Path.of(args[1], "stubs");
        Files.createDirectories(work);
        List<String> hosts = Files.readAllLines(stubs.resolve("hosts")).stream()
                .map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty())
                .map(l -> l.split("\\s+")[1]).collect(Collectors.toList());
        Path keyStore = work.resolve("server.p12");
        if (!Files.exists(keyStore) || !Files.exists(work.resolve("trust.p12")) || !certCovers(keyStore, hosts))
            makeCertificates(work, hosts);

        db = DriverManager.getConnection("jdbc:h2:mem:stub;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;"
                + "CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1");
        try (Stream<Path> files = Files.list(stubs.resolve("server/sql"))) {
            for (Path sql : files.filter(p -> p.toString().endsWith(".sql")).sorted().collect(Collectors.toList()))
                runScript(sql);
        }

        Core.install(ROUTES);
        Home.install(ROUTES);
        Purchase.install(ROUTES);
        Exams.install(ROUTES);
        Videos.install(ROUTES);
        Documents.install(ROUTES);
        Discussion.install(ROUTES);
        Teacher.install(ROUTES);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, STOREPASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STOREPASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        int port = Integer.getInteger("stub.port", 443);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::dispatch);
        server.start();
        System.out.println("stub server ready");
    }

    /** True while the stored certificate is valid and names every host. */
    private static boolean certCovers(Path keyStore, List<String> hosts) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, STOREPASS.toCharArray());
        }
        X509Certificate cert = (X509Certificate) ks.getCertificate("stub");
        if (cert == null || cert.getSubjectAlternativeNames() == null)
            return false;
        try {
            cert.checkValidity();
        } catch (Exception e) {
            return false;
        }
        List<String> names = new ArrayList<>();
        for (List<?> san : cert.getSubjectAlternativeNames())
            names.add(String.valueOf(san.get(1)));
        return names.containsAll(hosts);
    }

    private static void makeCertificates(Path work, List<String> hosts) throws Exception {
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Path cer = work.resolve("server.cer");
        for (String f : new String[]{"server.p12", "trust.p12", "server.cer"})
            Files.deleteIfExists(work.resolve(f));
        String san = "SAN=" + hosts.stream().map(h -> "dns:" + h).collect(Collectors.joining(","));
        run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "5",
                "-dname", "CN=stub server", "-ext", san, "-storetype", "PKCS12",
                "-keystore", work.resolve("server.p12").toString(), "-storepass", STOREPASS, "-keypass", STOREPASS);
        run(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", work.resolve("server.p12").toString(),
                "-storepass", STOREPASS, "-file", cer.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cer.toString(), "-storetype", "PKCS12",
                "-keystore", work.resolve("trust.p12").toString(), "-storepass", STOREPASS);
    }

    private static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0)
            throw new IllegalStateException(command[1] + " failed: " + out);
    }

    /** Runs a script split at a ';' that ends a line. */
    private static void runScript(Path sql) throws Exception {
        try (Statement st = db.createStatement()) {
            for (String part : Files.readString(sql).split(";[ \\t]*\\r?\\n")) {
                if (!part.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty())
                    st.execute(part.trim().replaceAll(";$", ""));
            }
        }
    }

    private static void dispatch(HttpExchange ex) throws java.io.IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        System.out.println(ex.getRequestMethod() + " " + host + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.replaceAll("/+", "/").replaceAll("^/", "").split("/");
            if (parts.length >= 3 && parts[0].equalsIgnoreCase("api") && parts[1].equalsIgnoreCase("Response")) {
                Handler handler = ROUTES.get(parts[2]);
                if (handler == null) {
                    send(ex, 404, response("404", "No such endpoint: " + parts[2]));
                    return;
                }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String code = parts.length > 3 ? String.join("/", java.util.Arrays.copyOfRange(parts, 3, parts.length)) : "";
                Object answer;
                synchronized (Server.class) {
                    try {
                        answer = handler.handle(new Req(ex, body, code));
                    } catch (Refused r) {
                        answer = response(r.code, r.getMessage());
                    }
                }
                send(ex, 200, answer);
                return;
            }
            String best = null;
            for (String prefix : RAW.keySet())
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length()))
                    best = prefix;
            if (best == null) {
                send(ex, 404, response("404", "Not found: " + path));
                return;
            }
            synchronized (Server.class) {
                RAW.get(best).handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            send(ex, 500, response("500", String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    /** Writes body as JSON (a String is written as it is). */
    public static void send(HttpExchange ex, int status, Object body) throws java.io.IOException {
        byte[] bytes = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first RESPONSE entry: {"ResponseCode":code,"ResponseMessage":message}; callers may add keys. */
    public static Map<String, Object> status(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResponseCode", code);
        m.put("ResponseMessage", message);
        return m;
    }

    /** {"RESPONSE":[status(code,message)]}; callers may add keys such as "Data". */
    public static Map<String, Object> response(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESPONSE", new ArrayList<>(Collections.singletonList(status(code, message))));
        return m;
    }

    public static List<Map<String, Object>> query(String sql, Object... params) throws Exception {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            try (ResultSet rs = ps.executeQuery()) {
                return rows(rs, UnaryOperator.identity());
            }
        }
    }

    public static int update(String sql, Object... params) throws Exception {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            return ps.executeUpdate();
        }
    }

    /** Rows as label -> text (NULL as "", date-times as yyyy-MM-ddTHH:mm:ss), labels passed through label. */
    static List<Map<String, Object>> rows(ResultSet rs, UnaryOperator<String> label) throws Exception {
        ResultSetMetaData md = rs.getMetaData();
        List<Map<String, Object>> rows = new ArrayList<>();
        while (rs.next()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                Object v = rs.getObject(i);
                String text;
                if (v == null)
                    text = "";
                else if (v instanceof java.sql.Timestamp)
                    text = ((java.sql.Timestamp) v).toLocalDateTime().format(DATE_TIME);
                else if (v instanceof java.sql.Date)
                    text = ((java.sql.Date) v).toLocalDate().atStartOfDay().format(DATE_TIME);
                else
                    text = rs.getString(i);
                row.put(label.apply(md.getColumnLabel(i)), text);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The TBLUSER row whose ID or mobile number is username and whose password is password, or null. */
    static Map<String, Object> user(String username, String password) throws Exception {
        if (username.isEmpty())
            return null;
        for (Map<String, Object> row : query("SELECT * FROM TBLUSER WHERE ID = ? OR ContactNo = ?", username, username))
            if (row.get("Password").equals(password))
                return row;
        return null;
    }
}
