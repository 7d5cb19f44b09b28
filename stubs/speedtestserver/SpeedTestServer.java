// Stand-in for the Internet speed test servers the app's SpeedTestViewModel talks to (the app names
// no host or format). Plain HTTP on one port:
//   GET  /servers          {"provider":{"providername","ip"},"servers":[{"url","sponsor","name"}]},
//                          listing this server under the host name the caller used
//   GET  /ping             "pong"
//   GET  /download?size=N  N bytes
//   POST /upload           reads and discards the body, answers the byte count
// Start by hand: java stubs/speedtestserver/SpeedTestServer.java [port]   (default 8765)
package speedtestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class SpeedTestServer {
    public static final int DEFAULT_PORT = 8765;
    private final HttpServer server;

    /** Port 0 takes a free port; see {@link #port()}. */
    public SpeedTestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/servers", ex -> {
            String host = ex.getRequestHeaders().getFirst("Host");
            reply(ex, "{\"provider\":{\"providername\":\"Local network\",\"ip\":\""
                    + ex.getRemoteAddress().getAddress().getHostAddress() + "\"},"
                    + "\"servers\":[{\"url\":\"http://" + host + "/\",\"sponsor\":\"Local speed test server\","
                    + "\"name\":\"" + host + "\"}]}");
        });
        server.createContext("/ping", ex -> reply(ex, "pong"));
        server.createContext("/download", ex -> {
            String query = ex.getRequestURI().getQuery();
            long size = query != null && query.startsWith("size=") ? Long.parseLong(query.substring(5)) : 10_000_000L;
            byte[] chunk = new byte[64 * 1024];
            ex.sendResponseHeaders(200, size);
            try (OutputStream out = ex.getResponseBody()) {
                for (long left = size; left > 0; left -= chunk.length) out.write(chunk, 0, (int) Math.min(left, chunk.length));
            } catch (IOException e) {
                // The client stops reading once its time is up.
            }
        });
        server.createContext("/upload", ex -> {
            long count = 0;
            byte[] chunk = new byte[64 * 1024];
            try (InputStream in = ex.getRequestBody()) {
                for (int n; (n = in.read(chunk)) >= 0; ) count += n;
            }
            reply(ex, Long.toString(count));
        });
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public SpeedTestServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SpeedTestServer s = new SpeedTestServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("Speed test server list: http://localhost:" + s.port() + "/servers");
    }
}
