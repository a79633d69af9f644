/*
 * Sends one GET or POST per call over HttpURLConnection and returns the status code with the whole
 * body read as UTF-8 text. Both public methods go through exchange. It sets timeouts and headers,
 * writes an optional JSON body, reads the error or normal stream depending on the status, and
 * always disconnects. I/O errors reach the caller.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain HTTP exchanges with the backend (JSON bodies, UTF-8). */
public final class HttpTransport {
    /**
     * Applied separately to connecting and to reading, in milliseconds.
     */
    public static final int TIMEOUT_MS = 15000;

    /** Response of one exchange. */
    public static final class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        /**
         * Only 2xx counts as success; any 3xx that reaches the caller, such as 304, does not.
         */
        public boolean isSuccess() {
            return code >= 200 && code < 300;
        }
    }

    private HttpTransport() {
    }

    public static Response get(String url) throws IOException {
        return exchange("GET", url, null);
    }

    public static Response post(String url, String jsonBody) throws IOException {
        return exchange("POST", url, jsonBody);
    }

    private static Response exchange(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Content-Length comes from the encoded byte count, not the character count; for
                // example, "é" is one char but two UTF-8 bytes.
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            // For statuses of 400 and above the normal stream is not readable, so the error stream
            // is used instead; it can be null, which readAll turns into a result with no body
            // text.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(code, readAll(in));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads to the end of the stream in 4096-byte chunks and decodes only after all bytes are in,
     * so a multi-byte character split across two chunks stays intact; the stream is closed even
     * when reading fails.
     */
    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
