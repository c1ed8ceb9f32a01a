// A stand-in for the app's content API server, which can't be had here: it serves a small course
// from content.json and media/ in the JSON shapes of the app's models, on 127.0.0.1 only.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    static final int TOKEN_SECONDS = 3600;
    static final int MAX_BODY = 20 * 1024 * 1024;
    private static final Pattern COURSE = Pattern.compile("/v1/course/([^/]+)/section");
    private static final Pattern SECTION = Pattern.compile("/v1/section/([^/]+)/lesson");
    private static final Pattern LESSON = Pattern.compile("/v1/lesson/([^/]+)/full");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("png", "image/png"), Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"),
            Map.entry("gif", "image/gif"), Map.entry("webp", "image/webp"), Map.entry("mp4", "video/mp4"),
            Map.entry("m3u8", "application/vnd.apple.mpegurl"), Map.entry("ts", "video/mp2t"),
            Map.entry("m4a", "audio/mp4"), Map.entry("mp3", "audio/mpeg"), Map.entry("wav", "audio/wav"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>(); // token -> issue time (ms)
    private final Store store;
    private final Path mediaDir;
    private final Path uploadDir;
    private final HttpServer server;
    private final ExecutorService executor;

    private ApiServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("apiserver.dir", "stubs/apiserver"));
        store = new Store(dir.resolve("content.json"));
        mediaDir = dir.resolve("media").toAbsolutePath().normalize();
        uploadDir = Files.createTempDirectory("apiserver-uploads").toRealPath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts serving in the background. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    /** The port actually bound. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops serving and removes uploaded files. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (var files = Files.list(uploadDir)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
            // best effort
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop)); // removes uploads on Ctrl-C / kill
        System.out.println("ApiServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/media/")) {
                if (method.equals("GET") || method.equals("HEAD")) media(ex, path.substring("/media/".length()));
                else error(ex, 405, "Method not allowed.", "الطريقة غير مسموح بها.");
            } else if (path.equals("/oauth/token")) {
                if (method.equals("POST")) token(ex);
                else error(ex, 405, "Method not allowed.", "الطريقة غير مسموح بها.");
            } else if (path.startsWith("/v1/")) {
                if (!authorized(ex)) {
                    ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                    error(ex, 401, "Unauthenticated.", "غير مصرح لك. يرجى المحاولة مرة أخرى.");
                } else {
                    api(ex, method, path);
                }
            } else {
                error(ex, 404, "Not found.", "الصفحة غير موجودة.");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (ex.getResponseCode() == -1) error(ex, 500, "Server error.", "حدث خطأ في الخادم.");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String path) throws IOException {
        String base = "http://" + host(ex) + "/media/";
        Matcher m;
        if (path.equals("/v1/course")) {
            if (method.equals("POST")) createCourse(ex, base);
            else error(ex, 405, "Method not allowed.", "الطريقة غير مسموح بها.");
        } else if ((m = COURSE.matcher(path)).matches()) {
            found(ex, method, store.course(id(m), base), "Course not found.", "لم يتم العثور على الدورة.");
        } else if ((m = SECTION.matcher(path)).matches()) {
            found(ex, method, store.section(id(m), base), "Section not found.", "لم يتم العثور على القسم.");
        } else if ((m = LESSON.matcher(path)).matches()) {
            found(ex, method, store.lesson(id(m), base), "Lesson not found.", "لم يتم العثور على الدرس.");
        } else {
            error(ex, 404, "Not found.", "الصفحة غير موجودة.");
        }
    }

    private void found(HttpExchange ex, String method, JsonObject data, String en, String ar) throws IOException {
        if (!method.equals("GET")) error(ex, 405, "Method not allowed.", "الطريقة غير مسموح بها.");
        else if (data == null) error(ex, 404, en, ar);
        else envelope(ex, 200, data, "OK", "OK", "تم بنجاح.");
    }

    /** The path id, or -1 (found nowhere) if it is not a plain number. */
    private static int id(Matcher m) {
        String s = m.group(1);
        return s.matches("\\d{1,9}") ? Integer.parseInt(s) : -1;
    }

    private void token(HttpExchange ex) throws IOException {
        JsonObject body;
        try {
            body = gson.fromJson(new String(readBody(ex, 64 * 1024), StandardCharsets.UTF_8), JsonObject.class);
        } catch (JsonParseException | IllegalArgumentException e) {
            body = null;
        }
        if (body == null) {
            error(ex, 400, "Body must be a JSON object.", "طلب غير صالح.");
            return;
        }
        String grant = string(body, "grant_type");
        String id = string(body, "client_id");
        String secret = string(body, "client_secret");
        boolean known = false;
        for (Map.Entry<Integer, String> c : store.clients.entrySet()) {
            known |= String.valueOf(c.getKey()).equals(id) && c.getValue().equals(secret);
        }
        if (!"client_credentials".equals(grant) || !known) {
            error(ex, 401, "Client authentication failed.", "فشل التحقق من هوية العميل.");
            return;
        }
        byte[] raw = new byte[32];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) token.append(String.format("%02x", b));
        long now = System.currentTimeMillis();
        tokens.values().removeIf(t -> now - t >= TOKEN_SECONDS * 1000L);
        tokens.put(token.toString(), now);
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", TOKEN_SECONDS);
        out.addProperty("access_token", token.toString());
        send(ex, 200, out);
    }

    /** A member as a string (numbers included), or null. */
    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return null;
        String s = e.getAsString();
        return e.getAsJsonPrimitive().isNumber() && s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private boolean authorized(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return false;
        Long issued = tokens.get(h.substring(7).trim());
        return issued != null && System.currentTimeMillis() - issued < TOKEN_SECONDS * 1000L;
    }

    private void createCourse(HttpExchange ex, String base) throws IOException {
        String boundary = Multipart.param(ex.getRequestHeaders().getFirst("Content-Type"), "boundary");
        Map<String, Multipart.Part> parts = new HashMap<>();
        try {
            if (boundary == null) throw new IllegalArgumentException("not multipart/form-data");
            for (Multipart.Part p : Multipart.parse(readBody(ex, MAX_BODY), boundary)) parts.putIfAbsent(p.name, p);
        } catch (IllegalArgumentException e) {
            error(ex, 400, "Bad multipart body: " + e.getMessage(), "طلب غير صالح.");
            return;
        }
        String title = text(parts, "title", "").trim();
        if (title.isEmpty()) {
            error(ex, 422, "The title field is required.", "حقل العنوان مطلوب.");
            return;
        }
        String show = text(parts, "show_in_list", "1").trim().toLowerCase(Locale.ROOT);
        if (!List.of("true", "false", "1", "0").contains(show)) {
            error(ex, 422, "show_in_list must be true, false, 1 or 0.", "قيمة show_in_list غير صالحة.");
            return;
        }
        String image = null;
        Multipart.Part file = parts.get("image");
        if (file != null && file.data.length > 0) {
            String name = "course-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "." + extension(file.filename);
            Files.write(uploadDir.resolve(name), file.data);
            image = "uploads/" + name;
        }
        int id = store.addCourse(title, text(parts, "description", ""), text(parts, "lang", "en").trim(),
                show.equals("true") || show.equals("1") ? 1 : 0, text(parts, "access", "public").trim(), image);
        envelope(ex, 201, store.course(id, base), "Course created.", "The course was created.", "تم إنشاء الدورة.");
    }

    private static String text(Map<String, Multipart.Part> parts, String name, String dflt) {
        Multipart.Part p = parts.get(name);
        return p == null ? dflt : p.text();
    }

    /** A safe lower-case extension from an uploaded file name ("img" if none). */
    private static String extension(String filename) {
        String ext = filename == null ? "" : filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,5}") && !ext.equals(filename) ? ext : "img";
    }

    private void media(HttpExchange ex, String rel) throws IOException {
        Path root = rel.startsWith("uploads/") ? uploadDir : mediaDir;
        Path file = root.resolve(rel.startsWith("uploads/") ? rel.substring(8) : rel).normalize();
        if (rel.isEmpty() || !file.startsWith(root) || !Files.isRegularFile(file)) {
            error(ex, 404, "Media not found.", "لم يتم العثور على الملف.");
            return;
        }
        long length = Files.size(file);
        long from = 0;
        long to = length - 1;
        String ext = file.getFileName().toString().replaceAll(".*\\.", "").toLowerCase(Locale.ROOT);
        ex.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(ext, "application/octet-stream"));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) { // bytes=-n: the last n bytes
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                error(ex, 416, "Range not satisfiable.", "النطاق المطلوب غير متاح.");
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        long count = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, count == 0 ? -1 : count);
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[64 * 1024];
            while (count > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) break;
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null || h.isBlank() ? "127.0.0.1:" + port() : h.trim();
    }

    private static byte[] readBody(HttpExchange ex, int max) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readNBytes(max + 1);
            if (body.length > max) throw new IllegalArgumentException("body larger than " + max + " bytes");
            return body;
        }
    }

    private void error(HttpExchange ex, int code, String message, String ar) throws IOException {
        envelope(ex, code, null, message, message, ar);
    }

    /** Sends {"data": data, "meta_data": {...}} with the given status. */
    private void envelope(HttpExchange ex, int code, JsonElement data, String developer, String en, String ar)
            throws IOException {
        JsonObject messages = new JsonObject();
        messages.addProperty("en", en);
        messages.addProperty("ar", ar);
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("developer_message", developer);
        meta.add("user_messages", messages);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta_data", meta);
        send(ex, code, out);
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
