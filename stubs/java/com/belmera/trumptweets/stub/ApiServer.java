// Stand-in for the project's API server (not available here): a localhost HTTP server that assigns guids to new
// profiles and stores them, records each profile's offset, and serves the statuses of a JSON data file newer than
// the asked max_created_at, newest first.
package com.belmera.trumptweets.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    private final HttpServer server;
    private final JsonArray statuses;
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, Long> offsets = new ConcurrentHashMap<>();

    private ApiServer(HttpServer server, JsonArray statuses) {
        this.server = server;
        this.statuses = statuses;
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        JsonArray statuses = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonArray();
        ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), statuses);
        api.server.createContext("/api/v1/user", api::user);
        api.server.createContext("/api/v1/offset", api::offset);
        api.server.createContext("/api/v1/status", api::status);
        api.server.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject profile(String guid) {
        JsonObject p = profiles.get(guid);
        return p == null ? null : p.deepCopy();
    }

    public Long offset(String guid) {
        return offsets.get(guid);
    }

    public Set<String> guids() {
        return java.util.Collections.unmodifiableSet(profiles.keySet());
    }

    private static String guidOf(JsonObject profile) {
        JsonElement g = profile.get("guid");
        return g == null || g.isJsonNull() ? null : g.getAsString();
    }

    private static JsonObject body(HttpExchange ex) {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // POST /api/v1/user: a profile without guid gets a new one; the stored profile is the answer.
    private void user(HttpExchange ex) throws IOException {
        JsonObject profile = body(ex);
        if (guidOf(profile) == null) profile.addProperty("guid", UUID.randomUUID().toString());
        profiles.put(guidOf(profile), profile);
        send(ex, 200, profile);
    }

    // POST /api/v1/offset: records max_created_at for the profile's guid and stores the profile.
    private void offset(HttpExchange ex) throws IOException {
        JsonObject cursor = body(ex);
        JsonObject profile = cursor.getAsJsonObject("user_profile");
        String guid = profile == null ? null : guidOf(profile);
        if (guid == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "user_profile has no guid");
            send(ex, 400, error);
            return;
        }
        long maxCreatedAt = cursor.get("max_created_at").getAsLong();
        profiles.put(guid, profile);
        offsets.put(guid, maxCreatedAt);
        JsonObject answer = new JsonObject();
        answer.addProperty("guid", guid);
        answer.addProperty("max_created_at", maxCreatedAt);
        send(ex, 200, answer);
    }

    // GET /api/v1/status?max_created_at=N: the statuses created after N, newest first.
    private void status(HttpExchange ex) throws IOException {
        long after = 0;
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("max_created_at=")) after = Long.parseLong(pair.substring(15));
            }
        }
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement e : statuses) {
            if (createdAt(e.getAsJsonObject()) > after) newer.add(e.getAsJsonObject().deepCopy());
        }
        newer.sort(Comparator.comparingLong(ApiServer::createdAt).reversed());
        JsonArray answer = new JsonArray();
        newer.forEach(answer::add);
        send(ex, 200, answer);
    }

    private static long createdAt(JsonObject statusTagList) {
        return statusTagList.getAsJsonObject("status").get("created_at").getAsLong();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println(api.url());
    }
}
