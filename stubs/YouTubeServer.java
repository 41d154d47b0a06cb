import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for YouTube's thumbnail and oEmbed addresses, over https on port 443 of 127.0.0.1, for
 * the videos listed in youtube/videos.properties beside this file:
 * GET /vi/ID/hqdefault.jpg answers the picture youtube/ID.png, and
 * GET /oembed?url=http://www.youtube.com/watch?v=ID&format=json answers {"title": TITLE};
 * an id it does not list gets 404. Run from the project's root:
 * java stubs/YouTubeServer.java KEYSTORE PASSWORD (a PKCS12 key store holding its certificate).
 */
public class YouTubeServer {

    public static void main(String[] args) throws Exception {
        Path data = Path.of("stubs", "youtube");
        Properties titles = new Properties();
        titles.load(new FileReader(data.resolve("videos.properties").toFile(), StandardCharsets.UTF_8));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(args[0]), args[1].toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, args[1].toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/vi/", exchange -> {
            String id = exchange.getRequestURI().getPath().split("/")[2];
            answer(exchange, "image/png", titles.containsKey(id) ? Files.readAllBytes(data.resolve(id + ".png")) : null);
        });
        server.createContext("/oembed", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query.replaceAll(".*[?&]v=([^&]*).*", "$1");
            String title = titles.getProperty(id);
            answer(exchange, "application/json", title == null ? null
                    : ("{\"title\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                            .getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws java.io.IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
