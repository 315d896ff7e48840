// Backend replacement: stands in for the app's server, which can't be had. A small in-memory
// server on 127.0.0.1 (JDK HttpServer) answering the paths the app calls under /mer_app.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: {@code java server.BackendServer <port> <seed.json>}, or in-process:
 * {@code int port = new BackendServer().start(0, seedPath); ... stop();}.
 * Each area registers its paths with {@link #post} (enveloped JSON calls) or {@link #get} (raw).
 */
public class BackendServer {

    public static final String CONTEXT = "/mer_app";

    /** An enveloped JSON call: returns the reply's data (null allowed) or throws Json.Fail. */
    public interface Handler {
        Object handle(Request req);
    }

    private final Map<String, Handler> calls = new HashMap<>();
    private final Map<String, HttpHandler> raws = new HashMap<>();
    private final AtomicInteger uploads = new AtomicInteger();
    private HttpServer http;
    private Store store;

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java server.BackendServer <port> <seed.json>");
            System.exit(2);
        }
        BackendServer server = new BackendServer();
        int port = server.start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend replacement listening on http://127.0.0.1:" + port + CONTEXT);
    }

    /** Loads the seed and starts on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public int start(int port, String seedPath) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = http.getAddress().getPort();
        store = new Store(seed, "http://127.0.0.1:" + bound + CONTEXT);
        raws.put("/fun/upload.do", this::upload);
        new Accounts(this, store);
        Money money = new Money(this, store);
        new MerchantAuth(this, store);
        new Home(this, store);
        new Orders(this, store, money);
        new Marketing(this, store, new Shop(this, store));
        http.createContext(CONTEXT + "/", this::serve);
        http.start();
        return bound;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The server's state, e.g. for a test to read the SMS code it "sent". */
    public Store store() {
        return store;
    }

    /** Registers an enveloped JSON call at a path under /mer_app. */
    public void post(String path, Handler handler) {
        calls.put(path, handler);
    }

    /** Registers a raw handler (pages, files) at a path under /mer_app. */
    public void get(String path, HttpHandler handler) {
        raws.put(path, handler);
    }

    /** Registers a raw handler at a path outside /mer_app: another host of the app's settings. */
    public void context(String path, HttpHandler handler) {
        http.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } finally {
                ex.close();
            }
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
            HttpHandler raw = path.startsWith("/files/") ? this::file : raws.get(path);
            Handler call = calls.get(path);
            if (raw != null) {
                raw.handle(ex);
            } else if (call == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String reply;
                int code = 0;
                try {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    reply = Json.envelope(0, "成功", call.handle(new Request(JsonParser.parseString(body).getAsJsonObject(), store)));
                } catch (Json.Fail f) {
                    code = f.code;
                    reply = Json.envelope(f.code, f.getMessage(), null);
                } catch (JsonParseException | IllegalStateException e) {
                    code = 1;
                    reply = Json.envelope(code, "请求数据错误", null);
                }
                System.out.println("POST " + path + " -> " + code);
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * /fun/upload.do?fileType=N: multipart with one part named "file". The reply is not enveloped:
     * {"status":"1","fileUrl":...}, and the bytes are then served at fileUrl.
     */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if ("POST".equals(ex.getRequestMethod()) && boundary.find()) {
            for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                String head = split < 0 ? "" : part.substring(0, split);
                if (!Pattern.compile("(?i)[;\\s]name=\"file\"").matcher(head).find() || !part.endsWith("\r\n")) {
                    continue;
                }
                byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String fileName = fn.find() ? new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "";
                int dot = fileName.lastIndexOf('.');
                String name = "upload" + uploads.incrementAndGet() + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*([^\\s;]+)").matcher(head);
                String contentType = ct.find() && !ct.group(1).contains("*") ? ct.group(1) : URLConnection.guessContentTypeFromName(name);
                reply.addProperty("status", "1");
                reply.addProperty("fileUrl", store.putFile(name, bytes, contentType == null ? "application/octet-stream" : contentType));
                break;
            }
        }
        System.out.println("POST /fun/upload.do?" + ex.getRequestURI().getRawQuery() + " -> " + Json.str(reply, "status"));
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/<name>: a stored file with its content type. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring((CONTEXT + "/files/").length());
        byte[] bytes = store.file(name);
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, store.fileType(name), bytes);
        }
    }
}
