// Part of the stand-in for the app's content API server (see ApiServer.java): its multipart parser.
package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A small multipart/form-data parser working on the whole body in memory. */
final class Multipart {

    static final class Part {
        final String name;
        final String filename; // null for a plain field
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    // A header parameter such as name="title" or boundary=abc (value quoted or not).
    private static final Pattern PARAM =
            Pattern.compile(";\\s*([^=;\\s]+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^;]*))");

    private Multipart() {
    }

    /** The value of a parameter in a header like Content-Type or Content-Disposition, or null. */
    static String param(String header, String key) {
        if (header == null) return null;
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(key)) {
                return m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3).trim();
            }
        }
        return null;
    }

    /** Splits body into parts; throws IllegalArgumentException if it is not well formed. */
    static List<Part> parse(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = {'\r', '\n', '\r', '\n'};
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("no boundary in body");
        pos += delim.length;
        while (true) {
            if (startsWith(body, pos, new byte[]{'-', '-'})) return parts; // closing delimiter
            if (!startsWith(body, pos, new byte[]{'\r', '\n'})) throw new IllegalArgumentException("bad delimiter");
            int headStart = pos + 2;
            int headStop = indexOf(body, headerEnd, headStart);
            if (headStop < 0) throw new IllegalArgumentException("part headers not closed");
            int dataStart = headStop + 4;
            int dataStop = indexOf(body, nextDelim, dataStart);
            if (dataStop < 0) throw new IllegalArgumentException("part not closed");
            String disposition = null;
            String head = new String(body, headStart, headStop - headStart, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals("content-disposition")) {
                    disposition = line.substring(colon + 1);
                }
            }
            String name = param(disposition, "name");
            if (name != null) {
                parts.add(new Part(name, param(disposition, "filename"),
                        Arrays.copyOfRange(body, dataStart, dataStop)));
            }
            pos = dataStop + nextDelim.length;
        }
    }

    private static boolean startsWith(byte[] a, int from, byte[] prefix) {
        if (from + prefix.length > a.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (a[from + i] != prefix[i]) return false;
        }
        return true;
    }

    private static int indexOf(byte[] a, byte[] needle, int from) {
        for (int i = from; i + needle.length <= a.length; i++) {
            if (startsWith(a, i, needle)) return i;
        }
        return -1;
    }
}
