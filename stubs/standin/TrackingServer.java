// Stand-in for the uninstall tracking server that MultipleInstallBroadcastReceiver posts to: on the
// JDK's HTTP server at a free 127.0.0.1 port, it takes each POST, keeps its decoded form fields and
// answers 200.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TrackingServer {

    /** The form fields of each POST, in the order they came. */
    public final BlockingQueue<Map<String, String>> posts = new LinkedBlockingQueue<Map<String, String>>();
    private final HttpServer server;

    public TrackingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new HashMap<String, String>();
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            posts.add(fields);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** The URL that MultipleInstallBroadcastReceiver is to post to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/uninsall";
    }

    public void stop() {
        server.stop(0);
    }
}
