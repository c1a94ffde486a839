/*
 * Stand-in for the SDK server that verifies sign-ins (NetworkExt_MB.checkLogin), which is not
 * rebuilt here: a JDK HttpServer on this machine. A POSTed JSON object with a userid and a token
 * gets a JSON object back, code 0 accepting the token and 1 refusing an empty one; anything else
 * plain text. Alone: SdkServer PORT.
 */
package sdkserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer {

    /** The body of the newest request. */
    public static volatile String lastRequest;

    /** Serves on 127.0.0.1 at the port, or a free one for 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            lastRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            try {
                JSONObject request = new JSONObject(lastRequest);
                String token = request.getString("token");
                answer = new JSONObject().put("code", token.isEmpty() ? 1 : 0)
                        .put("userid", request.getString("userid")).put("token", token).toString();
            } catch (JSONException e) {
                answer = "invalid request";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("SDK server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
