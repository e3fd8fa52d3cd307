// Stand-in of the app's backend (not the real server): one /api/Response/<Name>/<code> endpoint.
package stubs.server;

/** Answers one request; the returned Maps/Lists are written as JSON. */
public interface Handler {
    Object handle(Req r) throws Exception;
}
