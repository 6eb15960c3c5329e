// Stand-in for the remote data server: serves a folder; a dataId look-up answers the URL of its file.
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DataServer {

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("dataId=") ? query.substring(7) : "";
            File file = new File(root, path);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (path.equals("/data/getOssUrlByDataId")) {
                body = (id.isEmpty() ? "{\"code\":10001}" : new File(root, id + ".json").isFile()
                        ? "{\"code\":10000,\"data\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + id + ".json\"}"
                        : "{\"code\":10002,\"msg\":\"数据不存在：" + id + "\"}").getBytes("UTF-8");
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            exchange.getResponseBody().write(body == null ? new byte[0] : body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }
}
