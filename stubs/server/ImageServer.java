// Stand-in for the featured-pictures server (JDK HTTP server): lists the image files of a folder, pages
// them by the offset and count asked for, answers in the JSON that ImagesResponseHandler reads, serves each
// thumbnail and download with its length, and answers the app-data request. The README says how to run it
// alone; the tests and LaunchApp start it in-process.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageServer {
    public static final int PORT = 8642;
    private final HttpServer http;
    private final File folder;
    /** Path of each request, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public ImageServer(File folder, int port) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    private List<String> images() {
        String[] names = folder.list((dir, name) -> name.matches("(?i).+\\.(jpe?g|png)"));
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        Collections.sort(list);
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        List<String> images = images();
        switch (path) {
            case "/images": {
                int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
                int count = Integer.parseInt(query.getOrDefault("count", "9"));
                List<Map<String, String>> page = new ArrayList<>();
                for (int i = offset; i < Math.min(images.size(), offset + count); i++) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("id", baseName(images.get(i)));
                    item.put("file", baseName(images.get(i)));
                    page.add(item);
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("statuscode", 1);
                body.put("total_count", String.valueOf(images.size()));
                body.put("imageData", page);
                send(exchange, 200, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
                break;
            }
            case "/thumbnail":
            case "/download": {
                String file = null;
                for (String name : images) {
                    if (baseName(name).equals(query.get("file"))) {
                        file = name;
                    }
                }
                if (file == null) {
                    send(exchange, 404, new byte[0], "text/plain");
                } else {
                    send(exchange, 200, Files.readAllBytes(new File(folder, file).toPath()), "image/jpeg");
                }
                break;
            }
            case "/appdata":
                send(exchange, 200, "{\"statuscode\":1}".getBytes(StandardCharsets.UTF_8), "application/json");
                break;
            default:
                send(exchange, 404, new byte[0], "text/plain");
        }
    }

    /** A picture is known to the app by its file name without the extension. */
    private static String baseName(String file) {
        return file.replaceFirst("\\.[^.]+$", "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/server/images");
        new ImageServer(folder, PORT).start();
        System.out.println("Serving " + folder + " on http://localhost:" + PORT + "/");
    }
}
