/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * The server's whole state, in memory: the tables of seed.json plus sessions, codes, outbox and files.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class State {

    static final SecureRandom RANDOM = new SecureRandom();

    /** A logged-in session: the account, its refresh token and when it ends. */
    static final class Session {
        final long usId;
        final String refreshToken;
        final long expiresAt;

        Session(long usId, String refreshToken, long expiresAt) {
            this.usId = usId;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    /** The latest SMS or voice code of a phone. */
    static final class Code {
        final String code;
        final long sentAt;
        int wrongTries;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    final String base;
    final JSONObject seed;
    final Map<String, JSONArray> tables = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, List<Long>> codeSends = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    final Set<String> imagePasses = new HashSet<>();
    final Map<String, List<JSONObject>> outbox = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Long, Integer> loginCounts = new HashMap<>();
    long nextId = 100000;

    State(String seedPath, String base) throws Exception {
        this.base = base;
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        seed = JSON.parseObject(text.replace("{base}", base));
        // Each area may keep its tables in a seed-<area>.json beside seed.json.
        try (java.nio.file.DirectoryStream<java.nio.file.Path> extras = Files.newDirectoryStream(Paths.get(seedPath).toAbsolutePath().getParent(), "seed-*.json")) {
            for (java.nio.file.Path extra : extras) {
                JSONObject more = JSON.parseObject(new String(Files.readAllBytes(extra), StandardCharsets.UTF_8).replace("{base}", base));
                for (String key : more.keySet()) {
                    // rows of a table that seed.json has too are added to it
                    if (seed.get(key) instanceof JSONArray && more.get(key) instanceof JSONArray) {
                        seed.getJSONArray(key).addAll(more.getJSONArray(key));
                    } else {
                        seed.put(key, more.get(key));
                    }
                }
            }
        }
        for (String key : seed.keySet()) {
            if (seed.get(key) instanceof JSONArray) {
                tables.put(key, seed.getJSONArray(key));
            }
        }
        for (Object o : table("accounts")) {
            // The IM token the backend issues for each account; the IM side checks it at login.
            ((JSONObject) o).put("imToken", token());
        }
        long now = System.currentTimeMillis();
        for (Object o : table("consultations")) {
            // Times relative to the start: a seeded consultation is fresh whenever the server starts.
            JSONObject c = (JSONObject) o;
            c.put("createTime", now - c.getLongValue("agoMinutes") * 60_000L);
            c.put("expireTime", c.getLongValue("createTime") + c.getLongValue("hours") * 3600_000L);
        }
        JSONObject images = seed.getJSONObject("images");
        for (String name : images.keySet()) {
            files.put(name, solidPng(Color.decode(images.getString(name))));
        }
        // Each page the seed links under /files is there as a plain page (an upload of that name replaces it).
        java.util.regex.Matcher page = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(base + "/files/") + "([\\w.-]+\\.html)")
                .matcher(seed.toJSONString());
        while (page.find()) {
            files.putIfAbsent(page.group(1), ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + page.group(1)
                    + "</title></head><body><h1>" + page.group(1) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        // The new version the seed's upgrade and appStoreUrl name: an empty zip, as an apk is a zip.
        files.put("app.apk", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }

    JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    JSONObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value.toString().equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    List<JSONObject> filter(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value == null || value.toString().equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    String param(String code) {
        JSONObject p = find("sysParams", "paramCode", code);
        return p == null ? null : p.getString("paramValue");
    }

    int intParam(String code, int fallback) {
        String v = param(code);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    long newId() {
        return ++nextId;
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** "Sends" a message: logs it and keeps it in the outbox of its address (a phone, or "image"). */
    void send(String address, String kind, String code, String text) {
        JSONObject m = new JSONObject(true);
        m.put("phone", address);
        m.put("kind", kind);
        m.put("code", code);
        m.put("text", text);
        m.put("time", System.currentTimeMillis());
        outbox.computeIfAbsent(address, k -> new ArrayList<>()).add(m);
        System.out.println("[stubserver] " + kind + " to " + address + ": " + text);
    }

    /** Stores bytes under a fresh name with the given extension; returns the URL that serves them. */
    String store(byte[] bytes, String ext) {
        String name = token().substring(0, 12) + (ext == null || ext.isEmpty() ? "" : "." + ext);
        files.put(name, bytes);
        return base + "/files/" + name;
    }

    static byte[] solidPng(Color c) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
