// Stand-in for the app's rewards/game server (not rebuilt): a plain JDK HttpServer on 127.0.0.1:8637 that answers
// each APIService path (POST /api/<name>) with code 200 and the attr in stubs/server/replies/<name>.json, without
// reading the RSA-encrypted body. Tests may set replies of their own (other codes too) and read the last body.
// The same process also serves the upload host files.example (POST /upload/multifile, UploadHandler) over HTTPS on
// 127.0.0.2:8637, with the keytool-made key of the file that -Djavax.net.ssl.trustStore names (as WeixinServer).
package mivador.teward.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {

    public static final int PORT = 8637;
    public static final File REPLIES = new File("stubs/server/replies");

    private final HttpServer server;
    private final HttpsServer upload;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    public AppServer() throws IOException {
        HttpsConfigurator tls = new HttpsConfigurator(tls());
        server = bind(HttpServer.create(), "127.0.0.1");
        server.createContext("/api/", this::answer);
        server.start();
        upload = bind(HttpsServer.create(), "127.0.0.2");
        upload.setHttpsConfigurator(tls);
        upload.createContext("/upload/multifile", new UploadHandler(new File(System.getProperty("java.io.tmpdir"), "teward-uploads")));
        upload.start();
    }

    /** Waits a while for the port: several test runs on one machine take turns. */
    private static <S extends HttpServer> S bind(S server, String address) throws IOException {
        for (int i = 0; ; i++) {
            try {
                server.bind(new InetSocketAddress(InetAddress.getByName(address), PORT), 0);
                return server;
            } catch (java.net.BindException e) {
                if (i == 600) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
    }

    /** From now on the path name answers with this code, message and attr (JSON, or null). */
    public void reply(String name, int code, String message, String attrJson) {
        replies.put(name, envelope(code, message, attrJson));
    }

    /** The body of the last request to that path (the app's ciphertext). */
    public String lastBody(String name) {
        return bodies.get(name);
    }

    public void stop() {
        server.stop(0);
        upload.stop(0);
    }

    /** The key of the trust-store file, which holds the stand-ins' self-signed certificate. */
    static SSLContext tls() throws IOException {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        bodies.put(name, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply = replies.get(name);
        if (reply == null) {
            File file = new File(REPLIES, name + ".json");
            reply = file.isFile()
                    ? envelope(200, "ok", Files.readString(file.toPath(), StandardCharsets.UTF_8))
                    : envelope(404, "no reply for " + name, null);
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String envelope(int code, String message, String attrJson) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"attr\":" + attrJson + "}";
    }
}
