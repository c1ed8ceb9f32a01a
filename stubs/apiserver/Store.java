// Part of the stand-in for the app's content API server (see ApiServer.java): the content store.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Course content read from content.json, shaped like the app's Section, Lesson and Page models. */
class Store {

    // Output fields of each record, in the order of the app's models.
    static final String[] COURSE = {"id", "user_id", "title", "description", "lang", "image", "access",
            "show_in_list", "created_at", "updated_at"};
    static final String[] SECTION = {"id", "title", "description", "lang", "image", "course_id", "access",
            "created_at", "updated_at"};
    static final String[] LESSON = {"id", "title", "description", "lang", "image", "section_id", "access",
            "created_at", "updated_at"};
    static final String[] PAGE = {"id", "title", "description", "lesson_id", "access", "created_at", "updated_at"};
    static final String[] BLOCK = {"id", "key_value", "title", "key_id", "description", "lang", "type",
            "text_content", "thumb_img", "original_img", "media_url", "completed", "access", "created_at",
            "updated_at"};
    static final String[] MCQ = {"id", "block_id", "question_text", "answer1_text", "answer2_text",
            "answer3_text", "answer4_text", "correct_answer", "question_url", "answer1_url", "answer2_url",
            "answer3_url", "answer4_url", "created_at", "updated_at"};
    // Fields holding a media path, turned into absolute URLs in answers.
    static final Set<String> MEDIA_FIELDS = Set.of("image", "thumb_img", "original_img", "media_url",
            "question_url", "answer1_url", "answer2_url", "answer3_url", "answer4_url");

    final Map<Integer, String> clients = new ConcurrentHashMap<>();
    // Ready answers (without absolute URLs): course with sections, section with lessons, lesson with pages.
    private final Map<Integer, JsonObject> courses = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> sections = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> lessons = new ConcurrentHashMap<>();
    private final String timestamp;
    private int nextCourseId;

    Store(Path contentFile) throws IOException {
        JsonObject root;
        try (Reader r = Files.newBufferedReader(contentFile, StandardCharsets.UTF_8)) {
            root = new Gson().fromJson(r, JsonObject.class);
        }
        timestamp = root.get("timestamp").getAsString();
        for (JsonElement c : root.getAsJsonArray("clients")) {
            JsonObject o = c.getAsJsonObject();
            clients.put(o.get("id").getAsInt(), o.get("secret").getAsString());
        }
        for (JsonElement c : root.getAsJsonArray("courses")) {
            loadCourse(c.getAsJsonObject());
        }
        nextCourseId = courses.keySet().stream().max(Integer::compare).orElse(0) + 1;
    }

    private void loadCourse(JsonObject src) {
        JsonObject course = pick(src, COURSE, "user_id", 1, "access", "public", "show_in_list", 1);
        String lang = course.get("lang").getAsString();
        JsonArray sectionList = new JsonArray();
        for (JsonElement s : src.getAsJsonArray("sections")) {
            JsonObject sec = s.getAsJsonObject();
            JsonObject section = pick(sec, SECTION, "course_id", course.get("id"), "lang", lang, "access", "public");
            sectionList.add(section.deepCopy());
            JsonArray lessonList = new JsonArray();
            for (JsonElement l : sec.getAsJsonArray("lessons")) {
                JsonObject les = l.getAsJsonObject();
                JsonObject lesson = pick(les, LESSON, "section_id", section.get("id"), "lang", lang,
                        "access", "public");
                lessonList.add(lesson.deepCopy());
                lesson.add("pages", loadPages(les, lang));
                put(lessons, lesson, "lesson");
            }
            section.add("lessons", lessonList);
            put(sections, section, "section");
        }
        course.add("sections", sectionList);
        put(courses, course, "course");
    }

    private JsonArray loadPages(JsonObject lesson, String lang) {
        JsonArray pages = new JsonArray();
        for (JsonElement p : lesson.getAsJsonArray("pages")) {
            JsonObject src = p.getAsJsonObject();
            JsonObject page = pick(src, PAGE, "lesson_id", lesson.get("id"), "access", "public");
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonElement b : src.getAsJsonArray("blocks")) {
                JsonObject bs = b.getAsJsonObject();
                JsonObject block = pick(bs, BLOCK, "lang", lang, "completed", "0", "access", "public");
                JsonObject pivot = new JsonObject();
                pivot.add("page_id", page.get("id"));
                pivot.add("block_id", block.get("id"));
                pivot.add("sort", bs.get("sort"));
                block.add("pivot", pivot);
                if (bs.has("mcq_question")) {
                    block.add("mcq_question", pick(bs.getAsJsonObject("mcq_question"), MCQ,
                            "block_id", block.get("id")));
                }
                blocks.add(block);
            }
            blocks.sort(Comparator.comparingInt(b -> b.getAsJsonObject("pivot").get("sort").getAsInt()));
            JsonArray sorted = new JsonArray();
            blocks.forEach(sorted::add);
            page.add("blocks", sorted);
            pages.add(page);
        }
        return pages;
    }

    private static void put(Map<Integer, JsonObject> map, JsonObject record, String kind) {
        if (map.put(record.get("id").getAsInt(), record) != null) {
            throw new IllegalStateException("duplicate " + kind + " id " + record.get("id"));
        }
    }

    /** Copies the given fields from src in order; absent ones take the default from defaults (key, value pairs) or null. */
    private JsonObject pick(JsonObject src, String[] fields, Object... defaults) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement v = src.get(f);
            for (int i = 0; v == null && i < defaults.length; i += 2) {
                if (defaults[i].equals(f)) v = toJson(defaults[i + 1]);
            }
            if (v == null && (f.equals("created_at") || f.equals("updated_at"))) v = new JsonPrimitive(timestamp);
            out.add(f, v == null ? JsonNull.INSTANCE : v);
        }
        return out;
    }

    private static JsonElement toJson(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    JsonObject course(int id, String mediaBase) {
        return withUrls(courses.get(id), mediaBase);
    }

    JsonObject section(int id, String mediaBase) {
        return withUrls(sections.get(id), mediaBase);
    }

    JsonObject lesson(int id, String mediaBase) {
        return withUrls(lessons.get(id), mediaBase);
    }

    /** Adds a course with no sections; image is a media path or null. Returns its id. */
    synchronized int addCourse(String title, String description, String lang, int showInList, String access,
                               String image) {
        int id = nextCourseId++;
        JsonObject src = new JsonObject();
        src.addProperty("id", id);
        src.addProperty("title", title);
        src.addProperty("description", description);
        src.addProperty("lang", lang);
        src.addProperty("image", image);
        src.addProperty("show_in_list", showInList);
        src.addProperty("access", access);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        src.addProperty("created_at", now);
        src.addProperty("updated_at", now);
        src.add("sections", new JsonArray());
        loadCourse(src);
        return id;
    }

    /** A deep copy of record with media paths made absolute under mediaBase (ending in "/media/"). */
    static JsonObject withUrls(JsonObject record, String mediaBase) {
        if (record == null) return null;
        JsonObject copy = record.deepCopy();
        absolutize(copy, mediaBase);
        return copy;
    }

    private static void absolutize(JsonElement e, String mediaBase) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> absolutize(x, mediaBase));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (MEDIA_FIELDS.contains(m.getKey()) && v.isJsonPrimitive()) {
                    String path = v.getAsString();
                    if (!path.startsWith("http://") && !path.startsWith("https://")) {
                        m.setValue(new JsonPrimitive(mediaBase + path));
                    }
                } else {
                    absolutize(v, mediaBase);
                }
            }
        }
    }
}
