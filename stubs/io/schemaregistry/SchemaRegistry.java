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

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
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

    private static final ObjectMapper JSON = new ObjectMapper();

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
                String schema;
                try {
                    schema = JSON.readTree(exchange.getRequestBody()).path("schema").textValue();
                } catch (JsonProcessingException e) {
                    schema = null;
                }
                // Any text under "schema" is registered here. The real registry also rejects, with
                // this 42201 reply, text that is not a valid schema.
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
                reply(exchange, 200, JSON.writeValueAsString(Map.of("schema", schema)));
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
}
