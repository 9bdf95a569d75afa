// Stand-in for the shop's web service (http://api.officina.example/ws/), which can't be had here.
// It listens on 127.0.0.1:80; a hosts file handed to the JVM points the app's host name at it.
// Users live in memory while it runs; the lists are the JSON files beside this one, the photos are in foto/.
package ws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebService {

    private static final File DIR = new File("stubs/ws");
    private static final String[] PROFILO = {"nome", "cognome", "modello", "targa", "telefono", "km", "cilindrata"};

    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();

    public static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/ws/", new WebService()::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/ws/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body;
        synchronized (this) {
            switch (name) {
                case "login.php": body = login(query); break;
                case "register.php": body = register(query); break;
                case "getProfilo.php": body = getProfilo(query.get("id")); break;
                case "saveProfilo.php": body = saveProfilo(query); break;
                default:
                    File file = new File(DIR, name.replace(".php", ".json"));
                    body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private Map<String, String> byEmail(String email) {
        for (Map<String, String> user : users.values()) {
            if (user.get("email").equals(email)) {
                return user;
            }
        }
        return null;
    }

    private byte[] login(Map<String, String> query) {
        Map<String, String> user = byEmail(query.get("email"));
        if (user == null || !user.get("password").equals(query.get("password"))) {
            return utente("code", "100", "message", "Email o password errati.");
        }
        return utente("code", "200", "message", "Benvenuto " + user.get("nome") + ".",
                "id", user.get("id"), "km", user.get("km"), "cilindrata", user.get("cilindrata"));
    }

    private byte[] register(Map<String, String> query) {
        if (byEmail(query.get("email")) != null) {
            return utente("code", "100", "message", "Email già registrata.");
        }
        String id = String.valueOf(users.size() + 1);
        query.put("id", id);
        users.put(id, query);
        return utente("code", "200", "message", "Registrazione completata.", "id", id);
    }

    private byte[] getProfilo(String id) {
        Map<String, String> user = users.get(id);
        if (user == null) {
            return utente("code", "100", "message", "Utente non trovato.");
        }
        String[] pairs = new String[PROFILO.length * 2];
        for (int i = 0; i < PROFILO.length; i++) {
            pairs[2 * i] = PROFILO[i];
            pairs[2 * i + 1] = user.get(PROFILO[i]);
        }
        return utente(pairs);
    }

    private byte[] saveProfilo(Map<String, String> query) {
        Map<String, String> user = users.get(query.get("id"));
        if (user == null) {
            return utente("code", "100", "message", "Utente non trovato.");
        }
        for (String key : PROFILO) {
            user.put(key, query.get(key));
        }
        return utente("code", "200", "message", "Profilo salvato.");
    }

    /** {"utente":{key: value, ...}} from alternating keys and values. */
    private static byte[] utente(String... pairs) {
        StringBuilder json = new StringBuilder("{\"utente\":{");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(pairs[i])).append(':').append(quote(pairs[i + 1]));
        }
        return json.append("}}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
