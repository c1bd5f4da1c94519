/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
 * that serves stubs/data. GET /servers answers the server list (servers.json), GET /auto-servers
 * and /auto-servers-without-test the auto-connect list (auto.json), each encrypted the way
 * crypto.lib decrypts it, as a JSON string; GET /update answers update.json; GET /flags/NAME answers
 * that image. "{port}" in the data stands for this server's own port, so the listed VPN servers are
 * this machine too.
 */
package apistub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import crypto.lib;

public final class ApiStubServer {
    private final HttpServer server;
    private final Path dataDir;
    private final String key;

    /**
     * Starts serving dataDir on a free loopback port; key is the app's package name.
     */
    public ApiStubServer(Path dataDir, String key) throws IOException {
        this.dataDir = dataDir;
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's BASE_URL setting takes. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String text(String name) throws IOException {
        return Files.readString(dataDir.resolve(name)).replace("{port}", String.valueOf(port()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        int status = 200;
        try {
            if (path.equals("/servers")) {
                body = new Gson().toJson(lib.encrypt(text("servers.json"), key)).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/auto-servers") || path.equals("/auto-servers-without-test")) {
                body = new Gson().toJson(lib.encrypt(text("auto.json"), key)).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/update")) {
                body = text("update.json").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/flags/") && Files.exists(dataDir.resolve(path.substring(1)))) {
                body = Files.readAllBytes(dataDir.resolve(path.substring(1)));
                type = "image/png";
            } else {
                status = 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
