package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's config server, which cannot be reached from here. It listens on the
 * loopback address and answers the two form posts the app makes: /Api_manage.php with the ad
 * config and /Api_Sponser.php with the sponsored apps, each read from the JSON file given at its
 * start. A request without the pkg_name field gets 400, any other method 405.
 * Run: java configserver.ConfigServer PORT MANAGE_JSON SPONSOR_JSON (port 0 picks a free one).
 */
public final class ConfigServer {
    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start(int port, Path manageJson, Path sponsorJson) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Api_manage.php", exchange -> answer(exchange, manageJson));
        server.createContext("/Api_Sponser.php", exchange -> answer(exchange, sponsorJson));
        server.start();
        return new ConfigServer(server);
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Path json) throws IOException {
        int status;
        byte[] body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{\"error\":\"POST only\"}".getBytes(StandardCharsets.UTF_8);
        } else if (!hasPackageName(exchange.getRequestBody())) {
            status = 400;
            body = "{\"error\":\"pkg_name missing\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            body = Files.readAllBytes(json);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean hasPackageName(InputStream in) throws IOException {
        String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && "pkg_name".equals(URLDecoder.decode(kv[0], "UTF-8")) && !kv[1].isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println("Config server at " + server.baseUrl());
    }
}
