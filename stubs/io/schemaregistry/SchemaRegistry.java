// Stand-in for a schema registry server, which can't be had here: a small working one over HTTP
// on 127.0.0.1, holding its schemas in memory, written for this module's Avro keys and values.
package io.schemaregistry;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A schema registry on 127.0.0.1: {@code POST /subjects/{subject}/versions} with
 * {@code {"schema": "..."}} registers a schema and answers {@code {"id": N}} (the same schema text
 * gets the same id, under any subject), {@code GET /schemas/ids/{id}} answers
 * {@code {"schema": "..."}}, and an unknown id answers 404.
 */
public final class SchemaRegistry {

    private static final Pattern REGISTER = Pattern.compile("/subjects/([^/]+)/versions/?");
    private static final Pattern SCHEMA_BY_ID = Pattern.compile("/schemas/ids/(\\d{1,9})/?");

    private final Map<String, Integer> ids = new HashMap<>();
    private final List<String> schemas = new ArrayList<>();

    private SchemaRegistry() {
    }

    /** Starts a registry on 127.0.0.1 at the port given, or at any free port for 0. */
    public static HttpServer start(int port) throws IOException {
        SchemaRegistry registry = new SchemaRegistry();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", registry::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("schema registry listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Matcher register = REGISTER.matcher(path);
            Matcher byId = SCHEMA_BY_ID.matcher(path);
            if (register.matches() && method.equals("POST")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String schema;
                try {
                    schema = stringMember(body, "schema");
                } catch (IllegalArgumentException e) {
                    schema = null;
                }
                if (schema == null) {
                    reply(exchange, 422, "{\"error_code\":42201,\"message\":\"Invalid schema\"}");
                    return;
                }
                reply(exchange, 200, "{\"id\":" + register(schema) + "}");
            } else if (byId.matches() && method.equals("GET")) {
                String schema = schema(Integer.parseInt(byId.group(1)));
                if (schema == null) {
                    reply(exchange, 404, "{\"error_code\":40403,\"message\":\"Schema not found\"}");
                    return;
                }
                reply(exchange, 200, "{\"schema\":" + quote(schema) + "}");
            } else {
                reply(exchange, 404, "{\"error_code\":404,\"message\":\"HTTP 404 Not Found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized int register(String schema) {
        return ids.computeIfAbsent(schema, text -> {
            schemas.add(text);
            return schemas.size();
        });
    }

    private synchronized String schema(int id) {
        return id >= 1 && id <= schemas.size() ? schemas.get(id - 1) : null;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON string literal of the text. */
    static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"':
                    json.append("\\\"");
                    break;
                case '\\':
                    json.append("\\\\");
                    break;
                case '\n':
                    json.append("\\n");
                    break;
                case '\r':
                    json.append("\\r");
                    break;
                case '\t':
                    json.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        json.append(String.format("\\u%04x", (int) c));
                    } else {
                        json.append(c);
                    }
            }
        }
        return json.append('"').toString();
    }

    /**
     * The string member of that name of a JSON object, or null when it has none; other members
     * are skipped. Throws IllegalArgumentException for what isn't a JSON object.
     */
    static String stringMember(String json, String name) {
        int[] at = {skipSpace(json, 0)};
        expect(json, at, '{');
        if (charAt(json, skipSpace(json, at[0])) == '}') {
            return null;
        }
        while (true) {
            at[0] = skipSpace(json, at[0]);
            String key = readString(json, at);
            at[0] = skipSpace(json, at[0]);
            expect(json, at, ':');
            at[0] = skipSpace(json, at[0]);
            if (charAt(json, at[0]) == '"') {
                String value = readString(json, at);
                if (key.equals(name)) {
                    return value;
                }
            } else {
                skipValue(json, at);
            }
            at[0] = skipSpace(json, at[0]);
            if (at[0] < json.length() && json.charAt(at[0]) == '}') {
                return null;
            }
            expect(json, at, ',');
        }
    }

    private static String readString(String json, int[] at) {
        expect(json, at, '"');
        StringBuilder text = new StringBuilder();
        while (true) {
            char c = charAt(json, at[0]++);
            if (c == '"') {
                return text.toString();
            } else if (c != '\\') {
                text.append(c);
                continue;
            }
            char escaped = charAt(json, at[0]++);
            switch (escaped) {
                case 'n':
                    text.append('\n');
                    break;
                case 'r':
                    text.append('\r');
                    break;
                case 't':
                    text.append('\t');
                    break;
                case 'b':
                    text.append('\b');
                    break;
                case 'f':
                    text.append('\f');
                    break;
                case 'u':
                    if (at[0] + 4 > json.length()) {
                        throw new IllegalArgumentException("bad escape in JSON");
                    }
                    text.append((char) Integer.parseInt(json.substring(at[0], at[0] + 4), 16));
                    at[0] += 4;
                    break;
                default:
                    text.append(escaped);
            }
        }
    }

    /** Skips a number, literal, array or object, minding the strings inside it. */
    private static void skipValue(String json, int[] at) {
        int depth = 0;
        while (true) {
            char c = charAt(json, at[0]);
            if (c == '"') {
                readString(json, at);
                continue;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return;
                }
                depth--;
            } else if (c == ',' && depth == 0) {
                return;
            }
            at[0]++;
        }
    }

    private static void expect(String json, int[] at, char expected) {
        if (charAt(json, at[0]) != expected) {
            throw new IllegalArgumentException("expected '" + expected + "' in JSON at " + at[0]);
        }
        at[0]++;
    }

    private static char charAt(String json, int index) {
        if (index >= json.length()) {
            throw new IllegalArgumentException("JSON ends early");
        }
        return json.charAt(index);
    }

    private static int skipSpace(String json, int index) {
        while (index < json.length() && Character.isWhitespace(json.charAt(index))) {
            index++;
        }
        return index;
    }
}
