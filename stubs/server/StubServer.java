package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the news site's servers, on this machine: its listings API and its web pages.
 * Each edition's listings are the lines of stubs/data/{edition}.jsonl, one doc per line.
 * <ul>
 * <li>GET /{edition}/api/listings?size=S&amp;page=P: {"docs":[...]}, the docs P*S to P*S+S-1;
 * past the end an empty page. Cover paths get this server's address.</li>
 * <li>GET /{edition}{href} and /{edition}{mobileHref}: a small HTML page with the doc's title.</li>
 * <li>GET /images/cover.png: the one cover image.</li>
 * </ul>
 * Run from the project's root: {@code java stubs/server/StubServer.java [port]} (8642 by default,
 * the port of R.string.server_url).
 */
public class StubServer {
    private static final Path ROOT = Path.of("stubs");
    private static final Pattern TITLE = Pattern.compile("\"title\":\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        start(port);
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (path.equals("/images/cover.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(ROOT.resolve("data/cover.png")));
                return;
            }
            String[] parts = path.split("/", 3);
            Path data = ROOT.resolve("data/" + parts[1] + ".jsonl");
            if (parts.length < 3 || !Files.isRegularFile(data)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            List<String> docs = Files.readAllLines(data, StandardCharsets.UTF_8);
            if (parts[2].equals("api/listings")) {
                int size = Integer.parseInt(query(uri, "size"));
                int page = Integer.parseInt(query(uri, "page"));
                int from = Math.min(docs.size(), page * size);
                String base = "\"article\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                String json = "{\"docs\":[" + String.join(",", docs.subList(from, Math.min(docs.size(), from + size)))
                        .replace("\"article\":\"/", base) + "]}";
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String href = "\"/" + parts[2] + "\"";
            for (String doc : docs) {
                if (doc.contains("\"href\":" + href) || doc.contains("\"mobileHref\":" + href)) {
                    Matcher title = TITLE.matcher(doc);
                    title.find();
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.group(1)
                            + "</title></head><body><h1>" + title.group(1) + "</h1></body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String query(URI uri, String name) {
        for (String pair : uri.getQuery().split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        throw new IllegalArgumentException("missing " + name);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
