package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request of the stand-in server: path, query, headers, and the body as JSON (form fields become members). */
final class Req {
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final HttpExchange exchange;
    final JsonObject body;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getPath();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject parsed = new JsonObject();
        if (type.contains("form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            form.forEach(parsed::addProperty);
        } else if (!text.isBlank()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) parsed = e.getAsJsonObject();
        }
        this.body = parsed;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String q(String name) {
        return query.get(name);
    }

    /** A string member of the body, else of the query. */
    String field(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.get(name);
    }

    /** The session token wherever the app's clients put it: body/form/query field or a bearer header. */
    String token() {
        for (String n : new String[] {"serviceToken", "casTgt", "serviceTicket", "token"}) {
            String v = field(n);
            if (v != null && !v.isBlank()) return v;
        }
        String auth = header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }
}
