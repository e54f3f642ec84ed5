/*
 * Lookups over the stand-in server's stored data shared by several routes: the calling user,
 * goods filtered by keyword, and paging of a list into the app's PageData shape (more, list).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Refusal;
import standin.StandInServer.Req;
import standin.StandInServer.State;

final class Store {

    /** Goods per page: ApiRequests sends only page, so the server fixes the size unless page_size is given. */
    static final int PAGE_SIZE = 10;

    private Store() {
    }

    /** A param's value, or "" when absent or the app's "null" (ApiRequests sends null as "null"). */
    static String param(Req req, String name) {
        String v = req.get(name);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    /**
     * The calling user from users(st) by user_id (live: changes stay); null when user_id is empty (nobody logged
     * in). Refused when the id is unknown, or when check isn't md5("dormerio_" + v + "_" + user_id)
     * as AppEnvironment.getCheckCode computes it.
     */
    static JsonObject user(Req req, State st) throws Refusal {
        String id = param(req, "user_id");
        String sent = req.get("user_id"), check = req.get("check");
        if (check != null && req.get("v") != null
                && !check.equalsIgnoreCase(md5("dormerio_" + req.get("v") + "_" + (sent == null ? "" : sent)))) {
            throw new Refusal(403, "bad check for user_id " + id);
        }
        if (id.isEmpty()) {
            return null;
        }
        for (JsonElement e : users(st)) {
            if (id.equals(e.getAsJsonObject().get("user_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(401, "unknown user_id " + id);
    }

    /** Per server, its users as requests changed them (register, bind, ...): data/users.json at start. */
    private static final Map<State, JsonArray> USERS = new WeakHashMap<>();

    /** The server's users, live (not to be added to: see addUser). */
    static JsonArray users(State st) throws Refusal {
        synchronized (USERS) {
            JsonArray users = USERS.get(st);
            if (users == null) {
                users = st.data("users").getAsJsonArray();
                USERS.put(st, users);
            }
            return users;
        }
    }

    /** Adds a user: a new array replaces the old, so lookups running meanwhile go on over the old. */
    static void addUser(State st, JsonObject user) throws Refusal {
        synchronized (USERS) {
            JsonArray users = new JsonArray();
            users.addAll(users(st));
            users.add(user);
            USERS.put(st, users);
        }
    }

    /** The calling user, refused when nobody is logged in. */
    static JsonObject requireUser(Req req, State st) throws Refusal {
        JsonObject user = user(req, st);
        if (user == null) {
            throw new Refusal(401, "not logged in");
        }
        return user;
    }

    /**
     * Stored goods (data/goods.json) matching any of the terms: a term matches a word of the
     * space-separated category tags or a part of the title. No non-empty term: all goods.
     */
    static List<JsonObject> goods(State st, String... terms) throws Refusal {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.data("goods").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            boolean any = false, match = false;
            for (String t : terms) {
                if (t == null || t.isEmpty()) continue;
                any = true;
                match |= Arrays.asList(g.get("category").getAsString().split("\\s+")).contains(t)
                        || g.get("title").getAsString().contains(t);
            }
            if (!any || match) found.add(g);
        }
        return found;
    }

    /** Page "page" (from 1) of PAGE_SIZE (or page_size) items as {more: 1 when later pages exist, list}. */
    static JsonObject page(Req req, List<? extends JsonElement> all) throws Refusal {
        int page = number(req, "page", 1);
        int size = number(req, "page_size", PAGE_SIZE);
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);
        JsonObject data = new JsonObject();
        data.addProperty("more", to < all.size() ? 1 : 0);
        data.add("list", list);
        return data;
    }

    /** A positive whole-number param, def when absent; refused when not one. */
    static int number(Req req, String name, int def) throws Refusal {
        String v = param(req, name);
        if (v.isEmpty()) return def;
        try {
            int n = Integer.parseInt(v);
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refusal(400, "bad " + name + ": " + v);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What requests recorded per server, kind and user (likes, tracks, shares, finished tasks, ...). */
    private static final Map<State, Map<String, List<JsonObject>>> RECORDS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The changeable list of a kind of records ("like", "track", "share", "task_day", ...) of one
     * user, newest first, kept in memory for this server's life.
     */
    static List<JsonObject> records(State st, String kind, String userId) {
        Map<String, List<JsonObject>> all = RECORDS.computeIfAbsent(st, k -> new ConcurrentHashMap<>());
        return all.computeIfAbsent(kind + "/" + userId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The stored goods with this num_iid; refused when there is none. */
    static JsonObject goodsById(State st, String numIid) throws Refusal {
        for (JsonElement e : st.data("goods").getAsJsonArray()) {
            if (e.getAsJsonObject().get("num_iid").getAsString().equals(numIid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(404, "商品不存在: " + numIid);
    }
}
