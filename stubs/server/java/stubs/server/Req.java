// Stand-in of the app's backend (not the real server): one request as the handlers see it.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

public final class Req {
    public final HttpExchange exchange;
    public final String method;
    public final String path;
    /** Raw query string, or "" when none. */
    public final String query;
    public final String body;
    /** The part after <Name>/ in /api/Response/<Name>/<code>, or "". */
    public final String code;

    Req(HttpExchange exchange, String body, String code) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        String q = exchange.getRequestURI().getRawQuery();
        this.query = q == null ? "" : q;
        this.body = body;
        this.code = code;
    }

    /** Header value (name case-insensitive), or null when not sent. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Header value, or "" when not sent. */
    public String h(String name) {
        String v = header(name);
        return v == null ? "" : v;
    }

    public Connection db() {
        return Server.db;
    }

    public List<Map<String, Object>> query(String sql, Object... params) throws Exception {
        return Server.query(sql, params);
    }

    public int update(String sql, Object... params) throws Exception {
        return Server.update(sql, params);
    }

    /** The TBLUSER row whose ID or mobile and password match the username/password headers, or null. */
    public Map<String, Object> user() throws Exception {
        return Server.user(h("username"), h("password"));
    }

    /** As user(), but answers the 401 RESPONSE instead of returning null. */
    public Map<String, Object> requireUser() throws Exception {
        Map<String, Object> u = user();
        if (u == null)
            throw new Server.Refused("401", "Invalid username or password");
        return u;
    }
}
