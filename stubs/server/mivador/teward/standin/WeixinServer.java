// Stand-in for WeChat's sign-in service https://api.weixin.qq.com (not reachable here): a JDK HttpsServer on
// 127.0.0.1:443 answering GET /sns/oauth2/access_token (token and openid for any code) and /sns/userinfo (a profile).
// The host name reaches it through the hosts file (-Djdk.net.hosts.file), and its key is the keytool-made PKCS12 file
// that -Djavax.net.ssl.trustStore names, so the app's plain OkHttpClient trusts it.
package mivador.teward.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class WeixinServer {

    public static final String TOKEN = "{\"access_token\":\"ACCESS_TOKEN\",\"expires_in\":7200,\"refresh_token\":\"REFRESH_TOKEN\","
            + "\"openid\":\"OPENID\",\"scope\":\"snsapi_userinfo\"}";
    public static final String USER = "{\"openid\":\"OPENID\",\"nickname\":\"微信用户\",\"sex\":1,\"province\":\"\",\"city\":\"\","
            + "\"country\":\"CN\",\"headimgurl\":\"\",\"privilege\":[]}";

    private final HttpsServer server;
    private final List<String> requests = new ArrayList<>();

    public WeixinServer() throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(AppServer.tls()));
        // The query (appid, secret, code) is not checked; WeChat answers a bad code with an
        // errcode object instead.
        server.createContext("/sns/oauth2/access_token", exchange -> answer(exchange, TOKEN));
        server.createContext("/sns/userinfo", exchange -> answer(exchange, USER));
        server.start();
    }

    /** The path and query of every request so far. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        synchronized (this) {
            requests.add(exchange.getRequestURI().toString());
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
