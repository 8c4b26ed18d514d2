/*
 * Working replacement for the app's ad server (the real one can't be had here). It answers the
 * form-encoded POSTs AdsData/getAds (key, adType, package, limit) and AdsData/Adtype (key, package)
 * on 127.0.0.1 from a JSON data file that holds the key, the ad types and the ads.
 */
package com.torvenia.adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdServer {

    private final JsonObject data;
    private final HttpServer server;

    /** Starts on the given port, 0 for a free one. */
    public AdServer(int port, File dataFile) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/AdsData/getAds", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, true);
            }
        });
        server.createContext("/AdsData/Adtype", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, false);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String getKey() {
        return data.get("key").getAsString();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean ads) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        JsonObject body = new JsonObject();
        if (getKey().equals(form.get("key"))) {
            JsonArray list = new JsonArray();
            if (ads) {
                int limit = form.containsKey("limit") ? Integer.parseInt(form.get("limit")) : Integer.MAX_VALUE;
                for (JsonElement ad : data.getAsJsonArray("ads")) {
                    String type = ad.getAsJsonObject().get("AdTypeID").getAsString();
                    if (list.size() < limit && type.equals(form.get("adType"))) {
                        list.add(ad);
                    }
                }
            } else {
                list = data.getAsJsonArray("adstypes");
            }
            body.addProperty("success", 1);
            body.addProperty("count", list.size());
            body.add(ads ? "adsdata" : "adstypedata", list);
        } else {
            body.addProperty("success", 0);
            body.addProperty("count", 0);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }
}
