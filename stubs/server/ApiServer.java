// Stands in for the app's API server (the real one can't be had): serves each endpoint of app.api.Api from data/*.json.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run with {@code java stubs/server/ApiServer.java [port]} (or API_PORT); 8080 by default. Each
 * {@code "time_offset_minutes": N} in the data is answered as {@code "time"}: now plus N minutes,
 * "dd.MM.yyyy, HH:mm" in GMT+06:00.
 */
public class ApiServer {
    static final List<String> ENDPOINTS = List.of("categories", "channels", "highlights", "live", "config");
    static final Pattern OFFSET = Pattern.compile("\"time_offset_minutes\"\\s*:\\s*(-?\\d+)");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getenv().getOrDefault("API_PORT", "8080"));
        Path source = Path.of(System.getProperty("jdk.launcher.sourcefile", "stubs/server/ApiServer.java"));
        Path data = source.toAbsolutePath().getParent().resolve("data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String name : ENDPOINTS) {
            server.createContext("/" + name, exchange -> {
                boolean found = exchange.getRequestURI().getPath().equals("/" + name);
                byte[] body = found ? withTimes(Files.readString(data.resolve(name + ".json"))).getBytes(StandardCharsets.UTF_8)
                        : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        System.out.println("API stand-in on http://localhost:" + server.getAddress().getPort() + "/ serving " + data);
    }

    static String withTimes(String json) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.ofHours(6));
        Matcher m = OFFSET.matcher(json);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String time = now.plusMinutes(Long.parseLong(m.group(1))).format(TIME);
            m.appendReplacement(out, "\"time\": \"" + time + "\"");
        }
        return m.appendTail(out).toString();
    }
}
