package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's company servers (REST + the shop's GraphQL endpoint) on loopback, with
 * in-memory data seeded from stubs/data/seed.json. Start it with {@link #main} (port from the
 * system property or environment variable STUBS_PORT / stubs.port, default 8089) or in-process with
 * {@link #start(int)} / {@link #stop()}. Every base URL of the app points at http://127.0.0.1:PORT/.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Db db;

    private StubServer() {}

    public static void main(String[] args) {
        String port = System.getProperty("stubs.port", System.getenv().getOrDefault("STUBS_PORT", String.valueOf(DEFAULT_PORT)));
        int bound = start(Integer.parseInt(port.trim()));
        System.out.println("Stub server listening on http://127.0.0.1:" + bound + "/ (GraphQL at /graphql)");
    }

    /** Starts the server with fresh seed data; port 0 picks a free port. Returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        try {
            db = new Db(dataDir());
            GraphQlApi graphQl = new GraphQlApi(db, dataDir().resolve("schema.graphqls"));
            RestApi rest = new RestApi(db);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", exchange -> handle(exchange, rest, graphQl));
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL of the running server, with a trailing slash. */
    public static synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("stub server is not running");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static Path dataDir() {
        return Path.of(System.getProperty("stubs.data", "stubs/data"));
    }

    private static void handle(HttpExchange exchange, RestApi rest, GraphQlApi graphQl) throws IOException {
        try {
            Req req = new Req(exchange);
            Resp resp;
            try {
                if (req.path.equals("graphql")) {
                    resp = new Resp(200, graphQl.execute(req));
                } else if (req.path.equals("paypal/express")) {
                    // PayPal is not rebuilt: its start page sends the buyer straight back to the cancel URL (unpaid).
                    String cancel = db.shop.paypalCancelUrl(req.q("token"));
                    exchange.getResponseHeaders().add("Location", cancel == null ? "about:blank" : cancel);
                    exchange.sendResponseHeaders(302, -1);
                    return;
                } else {
                    resp = rest.handle(req);
                }
            } catch (ApiError e) {
                resp = new Resp(e.status, RestApi.error(e));
            } catch (RuntimeException e) {
                resp = new Resp(400, RestApi.error(new ApiError(400, "BAD_REQUEST", String.valueOf(e.getMessage()))));
            }
            byte[] out = GSON.toJson(resp.body()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(resp.status(), out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** A status code and a JSON body. */
    record Resp(int status, JsonElement body) {}
}
