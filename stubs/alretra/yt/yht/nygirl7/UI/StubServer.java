package alretra.yt.yht.nygirl7.UI;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

/**
 * Stand-in for the magazine server, answering from a folder: type 3 lists FOLDER/DATA/ newest first,
 * type 2 registers and logs in users kept in memory, types 0 and 1 send FOLDER/TYPE.txt, other paths
 * are files of the folder. Alone: java StubServer FOLDER PORT.
 */
public final class StubServer implements HttpHandler {
  private final File folder;
  private final Map<String, String> users = new HashMap<>();

  private StubServer(File folder) {
    this.folder = folder;
  }

  public static void main(String[] args) throws IOException {
    start(args[0], Integer.parseInt(args[1]));
  }

  static HttpServer start(String folder, int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", new StubServer(new File(folder)));
    server.start();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    return server;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
    }
    String path = exchange.getRequestURI().getPath();
    File file = new File(folder, path);
    byte[] body = path.equals("/magazine") ? answer(query, exchange.getRequestHeaders().getFirst("Host"))
        : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    if (body != null) {
      exchange.getResponseBody().write(body);
    }
    exchange.close();
  }

  private byte[] answer(Map<String, String> query, String host) throws IOException {
    String type = query.get("type");
    String name = query.get("User_name");
    if ("3".equals(type)) {
      String[] files = new File(folder, query.get("data")).list();
      Arrays.sort(files, Collections.reverseOrder());
      StringBuilder list = new StringBuilder();
      for (String file : files) {
        list.append(file.replaceFirst("\\.[^.]*$", "")).append('\t')
            .append("http://" + host + "/" + query.get("data") + "/" + file).append('\n');
      }
      return list.toString().getBytes("UTF-8");
    }
    if ("2".equals(type)) {
      String answer = query.get("UesrPass").equals(users.get(name)) ? "ok" : "用户名或密码错误";
      if (query.containsKey("UesrReEmail")) {
        answer = users.putIfAbsent(name, query.get("UesrPass")) == null ? "ok" : "用户名已被注册";
      }
      return (answer + "\n").getBytes("UTF-8");
    }
    return Files.readAllBytes(new File(folder, type + ".txt").toPath());
  }
}
