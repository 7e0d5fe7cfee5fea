// Stand-in for the upload host (files.example:8637, mapped to 127.0.0.2, served over HTTPS by AppServer):
// POST /upload/multifile takes a multipart/form-data body, stores every file part in the folder given to the
// constructor and answers {"code":200,"data":{"filePath":"<stored paths, comma-separated>"}}, the FileBean that
// UpdaloadActivity reads.
package mivador.teward.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadHandler implements HttpHandler {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final File folder;
    private int count;

    public UploadHandler(File folder) {
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = contentType == null ? null : BOUNDARY.matcher(contentType);
            if (!"POST".equals(exchange.getRequestMethod()) || boundary == null || !boundary.find()) {
                answer(exchange, 400, "{\"code\":400,\"message\":\"multipart POST expected\"}");
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            List<String> paths = store(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            answer(exchange, 200, "{\"code\":200,\"data\":{\"filePath\":\"" + String.join(",", paths).replace("\\", "\\\\") + "\"}}");
        } finally {
            exchange.close();
        }
    }

    /**
     * Each part sits between two delimiter lines: headers, a blank line, the content, CRLF.
     */
    private List<String> store(byte[] body, byte[] delimiter) throws IOException {
        List<String> paths = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int partStart = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headersEnd = indexOf(body, crlf2, partStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                Matcher filename = FILENAME.matcher(headers);
                if (filename.find()) {
                    byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                    folder.mkdirs();
                    File file = new File(folder, nextName(new File(filename.group(1)).getName()));
                    Files.write(file.toPath(), content);
                    paths.add(file.getPath());
                }
            }
            at = next;
        }
        return paths;
    }

    private synchronized String nextName(String filename) {
        return System.currentTimeMillis() + "_" + (count++) + "_" + filename;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
