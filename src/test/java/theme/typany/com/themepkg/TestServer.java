package theme.typany.com.themepkg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server on this machine: serves stubs/server (or a test's own body for a path) and
 * takes the collector's and pingback's posts, which reach it as the http proxy.
 */
public final class TestServer {
    static final int PORT = 8765;
    /** Bodies served in place of stubs/server's files, by path. */
    public static final Map<String, String> overrides = new ConcurrentHashMap<>();
    /** While set, requests for files wait for it to open. */
    public static volatile CountDownLatch hold;
    /** Bodies posted to the collector, in order. */
    public static final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        // Set on every call, even when the server already runs. This restores a server URL a test
        // changed, as DownloadTest does.
        System.setProperty("themepkg.server", "http://localhost:" + PORT);
        // With the proxy pointing here, plain-http requests to any host (the pingback's included)
        // reach this server.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
        // The server and these statics outlive a test, so each start resets them.
        overrides.clear();
        hold = null;
        posts.clear();
        // Only one server per JVM on the fixed port. Later calls only reset state.
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if ("POST".equals(exchange.getRequestMethod())) {
                // Posts are queued and answered 200 with an empty body. They never wait on the
                // hold.
                posts.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
                body = new byte[0];
            } else if (hold != null && !await(hold)) {
                body = null;
            } else if (overrides.containsKey(path)) {
                body = overrides.get(path).getBytes("UTF-8");
            } else {
                // The request path is resolved under stubs/server in the working directory. A
                // missing file gives 404.
                Path file = Paths.get("stubs/server", path);
                body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            }
            // -1 tells HttpServer no body follows.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        // A cached pool lets a held request wait without blocking posts or other files.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static boolean await(CountDownLatch latch) {
        try {
            return latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }

    /** The first body posted to the collector from now that contains text. */
    public static String awaitPost(String text) throws InterruptedException {
        // Each poll waits up to 10 s. Posts that don't match are consumed and gone for later
        // calls.
        for (String body; (body = posts.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (body.contains(text)) {
                return body;
            }
        }
        throw new AssertionError("no post with " + text);
    }

    /** Runs the main looper until the condition holds, for up to 10 s of other threads' work. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of a 20 ms sleep give about 10 s, besides the idle time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
