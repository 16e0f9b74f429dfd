/*
 * Stand-in for the missing third-party class ClientHttpRequest, which no registry serves.
 * It holds only the members that INetFileEx calls: it posts the parameters set so far
 * as a form (application/x-www-form-urlencoded) through java.net.HttpURLConnection.
 */
package formats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ClientHttpRequest {
    URL url;
    StringBuilder form = new StringBuilder();

    public ClientHttpRequest(String url) throws IOException {
        this.url = new URL(url);
    }

    public void setParameter(String name, String value) {
        if (form.length() > 0) form.append('&');
        form.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    /**
     * Post the form to the server
     * @return the body of the reply
     */
    public InputStream post() throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        // This stub posts a url-encoded form, while the public ClientHttpRequest sends
        // multipart/form-data.
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = con.getOutputStream();
        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        return con.getInputStream();
    }
}
