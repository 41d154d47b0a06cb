import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the ad-id server that the splash screens ask: serves adids.json, beside this file,
 * at GET /public/api/alladidsfourimage on port 80 of 127.0.0.1. Run from the project's root: java stubs/AdIdServer.java
 */
public class AdIdServer {

    public static void main(String[] args) throws Exception {
        Path json = Path.of("stubs", "adids.json");
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/public/api/alladidsfourimage", exchange -> {
            byte[] body = Files.readAllBytes(json);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
