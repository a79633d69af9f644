// Stand-in for the library's backend: a small HTTP server on 127.0.0.1 that answers every request with the
// config JSON it is given, except /ad-data?key=K: the data its caller put under K in adData, or 404. It keeps every
// request body (report) it is sent.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalBackend {
    private final HttpServer server;
    private final List<String> reports = new ArrayList<>();
    private volatile String config;
    private volatile int status = 200;
    /** The server data per tracked event's key, answered on /ad-data. */
    public final Map<String, String> adData = new ConcurrentHashMap<>();

    public LocalBackend(String config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                synchronized (reports) {
                    reports.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
                    reports.notifyAll();
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            String data = !exchange.getRequestURI().getPath().equals("/ad-data") ? this.config
                    : query != null && query.startsWith("key=") ? adData.get(URLDecoder.decode(query.substring(4), "UTF-8")) : null;
            byte[] answer = (data != null ? data : "not found").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(data != null ? status : 404, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /** The HTTP status every later request is answered with (200 unless set), e.g. 500 for a failing backend. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** The requests received so far, each as "METHOD /path body". */
    public List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** Waits up to timeoutMs until at least count requests have arrived; returns them. */
    public List<String> awaitReports(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (reports) {
            while (reports.size() < count && System.currentTimeMillis() < end) {
                reports.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(reports);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
