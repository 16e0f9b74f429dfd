/*
 * Runs INetFileEx against a local HTTP server that echoes the request method and each decoded form
 * parameter, so the returned text shows what was posted; it also covers a stopped server and an
 * unknown URL scheme.
 */
package formats;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class INetFileExTest {

    @Test
    public void postsFormAndReadsReply() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers with the parameters that it received, one a line
        server.createContext("/cgi-bin/search.pl", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder reply = new StringBuilder(exchange.getRequestMethod() + "\n");
            for (String pair : body.split("&")) {
                reply.append(URLDecoder.decode(pair, StandardCharsets.UTF_8)).append('\n');
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        INetFileEx inet = new INetFileEx("127.0.0.1:" + server.getAddress().getPort(), "/cgi-bin/search.pl");
        inet.setParam("sequence", "PEPTIDEK");
        // The spaces, slash and plus come back unchanged after URL encoding and decoding.
        inet.setParam("mass", "927.49 +/- 0.5");
        // run() ends each reply line with a newline, while run(';') puts the given character there
        // instead.
        assertEquals("POST\nsequence=PEPTIDEK\nmass=927.49 +/- 0.5\n", inet.run());
        assertEquals("POST;sequence=PEPTIDEK;mass=927.49 +/- 0.5;", inet.run(';'));

        server.stop(0);
        // Once the server has stopped, run() returns an empty string rather than throwing.
        assertEquals("", inet.run());

        INetFileEx bad = new INetFileEx("httpx://127.0.0.1", "/cgi-bin/search.pl");
        bad.setParam("sequence", "PEPTIDEK");
        assertEquals("", bad.run());
        // An unknown scheme also gives an empty reply, with the exception text kept in the public
        // error field.
        assertTrue(bad.error.startsWith("Error: java.net.MalformedURLException"));
    }
}
