/*
 * Stand-in for the club's API server, which can't be had here: a JDK HttpServer on this machine
 * that serves the members, polls and event videos of one data file (club-data.json beside this
 * file) at the paths that ApiUtil names, and keeps in memory the poll answers that it is sent.
 * Each request is made as the member whose token the "Authorization: Bearer" header carries.
 * A reply is {"code": 10, "data": ...}, or another code with a "message" for an unknown member,
 * poll or request. Run alone: see the README.
 */
package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClubApiServer {

    public static final int PORT = 8089;
    public static final String DATA_FILE = "stubs/clubapi/club-data.json";

    private interface Handler {
        JsonObject reply(JsonObject member, HttpExchange exchange) throws IOException;
    }

    private final JsonObject data;
    /** The answers sent, by member id and poll id. */
    private final Map<String, JsonArray> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ClubApiServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/PollingQuestions", exchange -> handle(exchange, this::questions));
        server.createContext("/api/PollingAnswers", exchange -> handle(exchange, this::pollAnswers));
        server.createContext("/api/InterClubEventVideos", exchange -> handle(exchange, (member, request) -> ok(data.get("videos"))));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The answers that the member sent for the poll, or null. */
    public JsonArray answersOf(String memberId, String pollingId) {
        return answers.get(memberId + "/" + pollingId);
    }

    private void handle(HttpExchange exchange, Handler handler) throws IOException {
        JsonObject member = null;
        for (JsonElement candidate : data.getAsJsonArray("members")) {
            String bearer = "Bearer " + candidate.getAsJsonObject().get("Token").getAsString();
            if (bearer.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                member = candidate.getAsJsonObject();
            }
        }
        JsonObject reply;
        try {
            reply = member == null ? error(20, "Unknown token") : handler.reply(member, exchange);
        } catch (RuntimeException e) {
            reply = error(40, "Bad request: " + e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET ?RequestType=2&PollingId=N: the poll's questions. */
    private JsonObject questions(JsonObject member, HttpExchange exchange) {
        Map<String, String> query = query(exchange);
        JsonObject poll = poll(query.get("PollingId"));
        if (!"2".equals(query.get("RequestType"))) {
            return error(40, "Unknown RequestType");
        }
        return poll == null ? error(30, "Unknown poll") : ok(poll.get("Questions"));
    }

    /**
     * POST {RequestType 2, MemberId, PollingId, FamilyId, Answers}: keeps the answers. GET
     * ?RequestType=3&PollingId=N: the poll's questions, each with the Answer that the member sent.
     */
    private JsonObject pollAnswers(JsonObject member, HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("POST")) {
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject poll = poll(body.get("PollingId").getAsString());
            if (!body.get("RequestType").getAsString().equals("2")) {
                return error(40, "Unknown RequestType");
            }
            if (!body.get("MemberId").getAsString().equals(member.get("MemberId").getAsString())
                    || !body.get("FamilyId").getAsString().equals(member.get("FamilyId").getAsString())) {
                return error(20, "Member and family do not match the token");
            }
            if (poll == null) {
                return error(30, "Unknown poll");
            }
            answers.put(key(member, poll), body.getAsJsonArray("Answers"));
            return ok(null);
        }
        Map<String, String> query = query(exchange);
        JsonObject poll = poll(query.get("PollingId"));
        if (!"3".equals(query.get("RequestType"))) {
            return error(40, "Unknown RequestType");
        }
        if (poll == null) {
            return error(30, "Unknown poll");
        }
        JsonArray questions = poll.getAsJsonArray("Questions").deepCopy();
        for (JsonElement answer : answers.getOrDefault(key(member, poll), new JsonArray())) {
            for (JsonElement question : questions) {
                if (question.getAsJsonObject().get("QuestionId").equals(answer.getAsJsonObject().get("QuestionId"))) {
                    question.getAsJsonObject().add("Answer", answer.getAsJsonObject().get("Answer"));
                }
            }
        }
        return ok(questions);
    }

    private JsonObject poll(String pollingId) {
        for (JsonElement poll : data.getAsJsonArray("polls")) {
            if (poll.getAsJsonObject().get("PollingId").getAsString().equals(pollingId)) {
                return poll.getAsJsonObject();
            }
        }
        return null;
    }

    private static String key(JsonObject member, JsonObject poll) {
        return member.get("MemberId").getAsString() + "/" + poll.get("PollingId").getAsString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 10);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new ClubApiServer(port, Paths.get(args.length > 1 ? args[1] : DATA_FILE)).start();
        System.out.println("Club API stand-in on http://127.0.0.1:" + port + "/api/");
    }
}
