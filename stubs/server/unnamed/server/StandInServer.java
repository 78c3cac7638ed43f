// Stands in for the app's server, the one ApiClient posts its "act" forms to (see unnamed.ApiClient).
// A small HTTP server on loopback (the JDK's com.sun.net.httpserver) for the tests and the start
// command; it is not part of the app. Every answer is worked out from the request and the state
// kept here (requests counted per phone id); no answer is canned.
//
// Adding an act: one more case in answer(), returning the act's JSON (see userConfig); a chat-like
// act that spends one of the phone's requests calls countRequest(phoneId). Errors go through
// error(status, message), which ApiObserver reports as an ApiException with that status.
package unnamed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import unnamed.ApiClient;

public final class StandInServer {

    /** Requests a phone may make in all. */
    public static final int TOTAL_REQUESTS = 10;
    /** Free messages one watched rewarded video gives (the app's AppConfig.REWARD_MSG_NUM). */
    public static final int VIDEO_NUM = 3;

    private static StandInServer shared;

    private final HttpServer http;
    private final Map<String, Integer> used = new ConcurrentHashMap<>();
    private final Map<String, Long> firstSeen = new ConcurrentHashMap<>();
    private final Map<String, List<String>> feedback = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> purchases = new ConcurrentHashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api", this::handle);
        http.createContext("/img/", this::image);
        http.start();
    }

    /** The server of this run, started on a free port at the first call, with the app pointed at it. */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer();
            System.setProperty(ApiClient.BASE_URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    private volatile boolean down;

    /** While down, every request is answered 503 "server unavailable" (a test's server error). */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** One of the phone's requests is spent; returns how many it has used. */
    public int countRequest(String phoneId) {
        return used.merge(phoneId, 1, Integer::sum);
    }

    /** A status and a JSON body. */
    static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    Answer answer(String act, Map<String, String> fields) {
        switch (act) {
            case "userConfig":
                return userConfig(fields);
            case "artImages":
            case "images":
                return images(act, fields);
            case "chat":
                return chat(fields);
            case "completions":
                return completions(fields);
            case "feedback":
                return feedback(fields);
            case "famousChat":
                return famousChat(fields);
            case "verifyPurchase":
                return verifyPurchase(fields);
            default:
                return error(400, "unknown act: " + act);
        }
    }

    /** The phone's request counts, as UserConfigBean reads them. */
    private Answer userConfig(Map<String, String> fields) {
        String phoneId = fields.get("phoneId");
        if (phoneId == null || phoneId.isEmpty()) {
            return error(400, "phoneId missing");
        }
        long now = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("id", Math.abs(phoneId.hashCode()));
        data.addProperty("phoneId", phoneId);
        data.addProperty("version", fields.get("version"));
        data.addProperty("vip", purchaseTokens(phoneId).isEmpty() ? 0 : 1);
        data.addProperty("status", 1);
        data.addProperty("requests", used.getOrDefault(phoneId, 0));
        data.addProperty("total_requests", String.valueOf(TOTAL_REQUESTS));
        data.addProperty("video_num", VIDEO_NUM);
        data.addProperty("ctime", firstSeen.computeIfAbsent(phoneId, id -> now));
        data.addProperty("utime", now);
        return ok(data);
    }

    /**
     * Images made from the prompt: 3 to 6 of them (ChatArtImgBean's items[].image_url for
     * "artImages", which spends one of the phone's requests; ImageBean's data[].url for "images"),
     * each a PNG served under /img/ whose colour and size come from the prompt.
     */
    private Answer images(String act, Map<String, String> fields) {
        String prompt = fields.get("prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            return error(400, "prompt missing");
        }
        boolean art = act.equals("artImages");
        if (art) {
            countRequest(fields.get("phoneId"));
        }
        int seed = prompt.trim().hashCode();
        JsonArray list = new JsonArray();
        for (int i = 0; i < 3 + Math.floorMod(seed, 4); i++) {
            JsonObject item = new JsonObject();
            item.addProperty(art ? "image_url" : "url", baseUrl() + "img/" + Integer.toHexString(seed) + "_" + i + ".png");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add(art ? "items" : "data", list);
        if (art) {
            body.addProperty("nextCursor", 0);
        }
        return new Answer(200, body);
    }

    /** GET /img/{seed}_{i}.png: a solid PNG, its colour and size worked out from seed and i. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        byte[] bytes;
        try {
            String[] parts = name.replace(".png", "").split("_");
            int hash = (int) Long.parseLong(parts[0], 16) * 31 + Integer.parseInt(parts[1]);
            int size = 64 + Math.floorMod(hash, 65);
            BufferedImage png = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = png.createGraphics();
            g.setColor(new Color(hash & 0xFFFFFF));
            g.fillRect(0, 0, size, size);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(png, "png", out);
            bytes = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
        } catch (RuntimeException e) {
            bytes = ("no such image: " + name).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The text chat's answer (ChatBean37: data.result.choices[0].message.content), built from the
     * question; spends one of the phone's requests.
     */
    private Answer chat(Map<String, String> fields) {
        String prompt = fields.get("prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            return error(400, "prompt missing");
        }
        if (countRequest(fields.get("phoneId")) > TOTAL_REQUESTS) {
            return limitReached();
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", reply(prompt));
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        return ok(result(choice));
    }

    /**
     * A topic chat's completion (ChatTopicBean37: data.result.choices[0].text): the reply to the
     * prompt, naming the model parameters it was asked with; spends one of the phone's requests.
     */
    private Answer completions(Map<String, String> fields) {
        String prompt = fields.get("prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            return error(400, "prompt missing");
        }
        if (countRequest(fields.get("phoneId")) > TOTAL_REQUESTS) {
            return limitReached();
        }
        JsonObject choice = new JsonObject();
        choice.addProperty("text", "\n\n" + reply(prompt) + " Asked with model " + fields.get("model")
                + ", temperature " + fields.get("temperature") + ", max_tokens " + fields.get("max_tokens")
                + ", top_p " + fields.get("top_p") + ", frequency_penalty " + fields.get("frequency_penalty")
                + ", presence_penalty " + fields.get("presence_penalty") + ".");
        return ok(result(choice));
    }

    /** Says what it is, then gives back the question with its word count and its longest words. */
    static String reply(String prompt) {
        String question = prompt.trim();
        String[] words = question.split("[^\\p{L}\\p{N}]+");
        List<String> keyWords = new ArrayList<>();
        Arrays.stream(words).filter(w -> !w.isEmpty()).map(String::toLowerCase).distinct()
                .sorted(Comparator.comparingInt(String::length).reversed()).limit(3).forEach(keyWords::add);
        return "This is a stand-in server with no language model, so it cannot really answer. You asked: \""
                + question + "\" (" + question.split("\\s+").length + " words; key words: "
                + String.join(", ", keyWords) + ").";
    }

    /** {"result":{"choices":[choice]}}, the data of a chat answer. */
    private static JsonObject result(JsonObject choice) {
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject result = new JsonObject();
        result.add("choices", choices);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }

    /** The phone has used its requests: error_code 100, with an empty data as ChatActivity expects. */
    private static Answer limitReached() {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", 100);
        body.addProperty("message", "request limit reached");
        body.add("data", new JsonObject());
        return new Answer(200, body);
    }

    /** Keeps the feedback text under the phone id; answers how many the phone has sent. */
    private Answer feedback(Map<String, String> fields) {
        String phoneId = fields.get("phoneId");
        String content = fields.get("content");
        if (phoneId == null || phoneId.isEmpty() || content == null || content.trim().isEmpty()) {
            return error(400, "phoneId or content missing");
        }
        List<String> texts = feedback.computeIfAbsent(phoneId, id -> new CopyOnWriteArrayList<>());
        texts.add(content);
        JsonObject data = new JsonObject();
        data.addProperty("phoneId", phoneId);
        data.addProperty("count", texts.size());
        return ok(data);
    }

    /** The feedback texts a phone has sent, oldest first. */
    public List<String> feedbackOf(String phoneId) {
        return feedback.getOrDefault(phoneId, Collections.emptyList());
    }

    /**
     * A persona's answer (ChatTopicBean37: data.result.choices[0].text), built from the persona's
     * name and the question; spends one of the phone's requests.
     */
    private Answer famousChat(Map<String, String> fields) {
        String name = fields.get("name");
        String prompt = fields.get("prompt");
        if (name == null || prompt == null || prompt.trim().isEmpty()) {
            return error(400, "name or prompt missing");
        }
        if (countRequest(fields.get("phoneId")) > TOTAL_REQUESTS) {
            return limitReached();
        }
        JsonObject choice = new JsonObject();
        choice.addProperty("text", "\n\n" + name + " here. You asked: \"" + prompt.trim() + "\" ("
                + prompt.trim().split("\\s+").length + " words). This stand-in server has no language model,"
                + " so " + name + " can only answer by repeating your question.");
        return ok(result(choice));
    }

    /** The purchase tokens verified for the phone. */
    public Set<String> purchaseTokens(String phoneId) {
        return purchases.getOrDefault(phoneId, Set.of());
    }

    /** Records the purchase token for the phone; the answer repeats what was bought. */
    private Answer verifyPurchase(Map<String, String> fields) {
        String phoneId = fields.get("phoneId");
        String token = fields.get("purchaseToken");
        if (phoneId == null || phoneId.isEmpty() || token == null || token.isEmpty()) {
            return error(400, "phoneId or purchaseToken missing");
        }
        purchases.computeIfAbsent(phoneId, id -> ConcurrentHashMap.newKeySet()).add(token);
        JsonObject data = new JsonObject();
        data.addProperty("phoneId", phoneId);
        data.addProperty("purchaseToken", token);
        data.addProperty("price", fields.get("price"));
        data.addProperty("currencyCode", fields.get("currencyCode"));
        data.addProperty("vip", 1);
        return ok(data);
    }

    static Answer ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", 200);
        body.addProperty("message", "ok");
        body.add("data", data);
        return new Answer(200, body);
    }

    static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", status);
        body.addProperty("message", message);
        return new Answer(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> fields = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String act = fields.get("act");
            answer = down ? error(503, "server unavailable") : act == null ? error(400, "act missing") : answer(act, fields);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
