/*
 * Stand-in for the app's own HTTP server. The real server can't be had, so this small program
 * answers the app's requests instead, for tests and local runs. It speaks the app's transport
 * (see com.base.device.ApiClient / ParamCipher): POST form-urlencoded with every value except
 * "v" AES/CBC/NoPadding + Base64, or GET with plain query params; it always answers HTTP 200
 * with {"error_code":..,"error_message":..,"data":{..}}. Stored data comes from JSON files in
 * stubs/server/data/ (or -Dstandin.data=DIR); devices and other changes live in memory only.
 * Routes are registered in Routes.java.
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

public final class StandInServer {

    /** Answers one API path: returns the "data" object (anything Gson can write, or a Reply) or throws a Refusal. */
    public interface Handler { Object handle(Req req, State state) throws Refusal; }

    /** A refused request: answered with this non-zero error_code and message. */
    public static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;
        public Refusal(int code, String message) { super(message); this.code = code; }
    }

    /** An answer with its own error_code and error_message besides the data (e.g. 101 "bind a phone" with the user). */
    public static final class Reply {
        public final int code;
        public final String message;
        public final Object data;
        public Reply(int code, String message, Object data) { this.code = code; this.message = message; this.data = data; }
    }

    /** One decoded request. params holds plain (decrypted) values; base is the URL the client used. */
    public static final class Req {
        public final String method, path, base;
        public final Map<String, String> params;

        Req(String method, String path, String base, Map<String, String> params) {
            this.method = method; this.path = path; this.base = base; this.params = params;
        }

        public String get(String name) { return params.get(name); }

        /** The value, refused with 400 when absent, empty, or the app's "null" for a null value. */
        public String require(String name) throws Refusal {
            String v = params.get(name);
            if (v == null || v.isEmpty() || "null".equals(v)) throw new Refusal(400, "missing parameter " + name);
            return v;
        }
    }

    /** An answer sent as it is, without the error_code/data envelope: an outside server's own format. */
    public static final class Plain {
        public final JsonElement body;
        public Plain(JsonElement body) { this.body = body; }
    }

    /** A device the server has issued an id to. */
    public static final class Device {
        public final String id;
        public final long issuedAt = System.currentTimeMillis();
        public final Map<String, String> info;
        public volatile int inits;

        Device(String id, Map<String, String> info) { this.id = id; this.info = info; }
    }

    /** Server state: stored data read from the data dir at start, plus what requests changed. */
    public static final class State {
        public final File dataDir;
        private final Map<String, JsonElement> stored = new ConcurrentHashMap<>();
        private final Map<String, Device> devices = new ConcurrentHashMap<>();
        /** Files uploaded by the app (log/upload), by file name. */
        public final Map<String, String> uploads = new ConcurrentHashMap<>();
        private final SecureRandom random = new SecureRandom();

        State(File dataDir) {
            this.dataDir = dataDir;
            File[] files = dataDir.listFiles();
            if (files == null) { System.err.println("standin: no data dir " + dataDir.getAbsolutePath()); return; }
            for (File f : files) {
                if (!f.getName().endsWith(".json")) continue;
                try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                    stored.put(f.getName().substring(0, f.getName().length() - 5), JsonParser.parseReader(r));
                } catch (Exception e) {
                    throw new IllegalStateException("standin: bad data file " + f + ": " + e.getMessage(), e);
                }
            }
        }

        /** A fresh copy of stored data file NAME.json, so handlers may change it before answering. */
        public JsonElement data(String name) throws Refusal {
            JsonElement e = stored.get(name);
            if (e == null) throw new Refusal(500, "no stored data " + name + ".json in " + dataDir);
            return e.deepCopy();
        }

        /** Mints a new unique device id and remembers it with the request's device info. */
        public String issueDevice(Map<String, String> info) {
            while (true) {
                String id = String.format("%016x", random.nextLong());
                if (devices.putIfAbsent(id, new Device(id, new LinkedHashMap<>(info))) == null) return id;
            }
        }

        public Device device(String id) { return id == null ? null : devices.get(id); }

        public int deviceCount() { return devices.size(); }
    }

    private static final byte[] KEY = "<AES_KEY_16BYTE>".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "<AES_IV__16BYTE>".getBytes(StandardCharsets.US_ASCII);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static volatile boolean log;

    private final State state;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer(State state) { this.state = state; }

    public static StandInServer start(int port) throws IOException {
        String dir = System.getProperty("standin.data");
        StandInServer s = new StandInServer(new State(new File(dir != null ? dir : "stubs/server/data")));
        Routes.install(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        log = true;
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public State state() { return state; }

    /** Registers the handler for an API path, given without slashes at the ends, e.g. "app/init". */
    public StandInServer route(String path, Handler handler) { routes.put(path, handler); return this; }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) { serveImage(ex, path.substring(5)); return; }
            if (path.startsWith("/apk/")) { send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(5))); return; }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null && !host.isEmpty() ? "http://" + host : baseUrl();
            String key = path.replaceAll("^/+|/+$", "");
            int code = 0;
            String message = "";
            JsonElement data = new JsonObject();
            try {
                Handler h = routes.get(key);
                if (h == null) throw new Refusal(404, "unknown path: /" + key);
                Req req = new Req(ex.getRequestMethod(), key, base, readParams(ex));
                Object out = h.handle(req, state);
                if (out instanceof Reply) { code = ((Reply) out).code; message = ((Reply) out).message; out = ((Reply) out).data; }
                if (out instanceof Plain) {
                    if (log) System.out.println(ex.getRequestMethod() + " /" + key + " -> plain");
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(fillBase(((Plain) out).body, base)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                data = GSON.toJsonTree(out);
            } catch (Refusal r) {
                code = r.code;
                message = r.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                message = "stand-in server error: " + e;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("error_code", code);
            answer.addProperty("error_message", message);
            answer.add("data", fillBase(data, base));
            if (log) System.out.println(ex.getRequestMethod() + " /" + key + " -> " + code + (code != 0 ? " " + message : ""));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Plain query params, then (POST) the form body whose values, except "v", are encrypted. */
    private static Map<String, String> readParams(HttpExchange ex) throws Refusal, IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params, false);
        String method = ex.getRequestMethod();
        if ("POST".equals(method)) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
                return params;
            }
            if (body.length > 0 && !type.startsWith("application/x-www-form-urlencoded")) {
                throw new Refusal(415, "unsupported content type: " + type);
            }
            parseForm(new String(body, StandardCharsets.UTF_8), params, true);
        } else if (!"GET".equals(method)) {
            throw new Refusal(405, "unsupported method: " + method);
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into, boolean encrypted) throws Refusal {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : urlDecode(pair.substring(eq + 1));
            into.put(name, encrypted && !"v".equals(name) ? decrypt(name, value) : value);
        }
    }

    private static String urlDecode(String s) throws Refusal {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { throw new Refusal(400, "bad url encoding: " + s); }
    }

    /** base64 -> AES/CBC/NoPadding decrypt -> strip trailing \0; "" stays "". Refuses what doesn't decode. */
    public static String decrypt(String name, String value) throws Refusal {
        if (value.isEmpty()) return "";
        byte[] raw;
        try { raw = Base64.getMimeDecoder().decode(value); } catch (IllegalArgumentException e) { raw = new byte[0]; }
        if (raw.length == 0 || raw.length % 16 != 0) throw badCipher(name);
        byte[] plain = aes(Cipher.DECRYPT_MODE, raw);
        int n = plain.length;
        while (n > 0 && plain[n - 1] == 0) n--;
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(plain, 0, n)).toString();
        } catch (CharacterCodingException e) {
            throw badCipher(name);
        }
        for (char c : text.toCharArray()) {
            if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') throw badCipher(name);
        }
        return text;
    }

    private static Refusal badCipher(String name) { return new Refusal(400, "bad cipher in parameter " + name); }

    /** The app's ParamCipher.encrypt: zero-pad to 16 bytes, AES/CBC/NoPadding, Base64. For test clients. */
    public static String encrypt(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(bytes.length + 15) / 16 * 16];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, padded));
    }

    private static byte[] aes(int mode, byte[] input) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return c.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replaces "{base}" in every string of the answer with the base URL the client used. */
    private static JsonElement fillBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(fillBase(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, fillBase(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{base}")) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        return e;
    }

    /**
     * A multipart body: text parts are encrypted values like a form's; a file part's bytes are
     * kept under "file:" + its name, and its file name under the part's name.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) throws Refusal {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                into.put(name.group(1), file.group(1));
                into.put("file:" + name.group(1), value);
            } else {
                String plain = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                into.put(name.group(1), "v".equals(name.group(1)) ? plain : decrypt(name.group(1), plain));
            }
        }
    }

    /** GET /apk/NAME: a release's package, a zip naming the release. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** GET /img/NAME.png: a solid-colour PNG, colour derived from NAME; ?w=&h= set the size. */
    private static void serveImage(HttpExchange ex, String name) throws IOException {
        if (!name.endsWith(".png") || name.length() == 4) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> q = new LinkedHashMap<>();
        try { parseForm(ex.getRequestURI().getRawQuery(), q, false); } catch (Refusal ignored) { /* default size */ }
        send(ex, 200, "image/png", png(name.substring(0, name.length() - 4), size(q.get("w"), 120), size(q.get("h"), 120)));
    }

    private static int size(String v, int def) {
        try { return Math.max(1, Math.min(1024, Integer.parseInt(v))); } catch (Exception e) { return def; }
    }

    static byte[] png(String name, int w, int h) throws IOException {
        int hash = name.hashCode() * 0x9E3779B1;
        int r = 0x40 + ((hash >>> 16) & 0xff) * 0xa0 / 0xff;
        int g = 0x40 + ((hash >>> 8) & 0xff) * 0xa0 / 0xff;
        int b = 0x40 + (hash & 0xff) * 0xa0 / 0xff;
        byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB triples
        for (int x = 0; x < w; x++) { row[1 + 3 * x] = (byte) r; row[2 + 3 * x] = (byte) g; row[3 + 3 * x] = (byte) b; }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2);
        chunk(out, "IHDR", ihdr.put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
