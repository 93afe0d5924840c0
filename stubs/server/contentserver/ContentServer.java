package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's content API, which can't be had here: it serves the files of a
 * content folder over HTTP on a loopback port. It holds no answers of its own; everything it
 * sends comes from the folder, and a request the folder has no file for gets a 404.
 *
 * A request maps to a file in the folder as follows (the path is URL-decoded, the query is
 * taken as sent):
 *   /component/NAME         -> component/NAME.json
 *   /component/NAME?Q       -> component/NAME@Q.json    e.g. ?variant=10000001 -> NAME@variant=10000001.json
 *   /images/.../FILE        -> images/FILE              (only the last segment counts, so any width fits)
 *   any other /PATH         -> PATH, or PATH/index.json when PATH is a folder (so /config/ -> config/index.json)
 * Queries on other paths are ignored. Content-Type follows the extension: json, html, png, js.
 *
 * Run by hand: java -cp CLASSES contentserver.ContentServer CONTENT_DIR PORT
 */
public class ContentServer {

    private final Path root;
    private final int port;
    private HttpServer server;
    private ExecutorService executor;

    public ContentServer(File contentDir, int port) {
        this.root = contentDir.toPath().toAbsolutePath().normalize();
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The port in use: the one given, or the one picked by the system when 0 was given. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Returns the file a request maps to, or null if it would lie outside the folder. */
    File fileFor(String path, String query) {
        String relative;
        if (path.startsWith("/component/")) {
            String name = path.substring("/component/".length());
            relative = "component/" + name + (query == null || query.isEmpty() ? "" : "@" + query) + ".json";
        } else if (path.startsWith("/images/")) {
            relative = "images/" + path.substring(path.lastIndexOf('/') + 1);
        } else {
            relative = path.substring(1);
        }
        Path file = root.resolve(relative).normalize();
        if (!file.startsWith(root)) {
            return null;
        }
        if (Files.isDirectory(file)) {
            file = file.resolve("index.json");
        }
        return file.toFile();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            File file = fileFor(path, exchange.getRequestURI().getRawQuery());
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (file == null || !file.isFile()) {
                byte[] body = ("Not in the content folder: " + exchange.getRequestURI() + "\n").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(404, head ? -1 : body.length);
                if (!head) {
                    exchange.getResponseBody().write(body);
                }
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    static String contentType(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
        switch (extension) {
            case "json": return "application/json; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "png": return "image/png";
            case "js": return "application/javascript; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ContentServer CONTENT_DIR PORT");
            System.exit(2);
        }
        ContentServer contentServer = new ContentServer(new File(args[0]), Integer.parseInt(args[1]));
        contentServer.start();
        System.out.println("Serving " + contentServer.root + " on http://localhost:" + contentServer.getPort() + "/");
    }
}
