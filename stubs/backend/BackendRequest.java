/*
 * Stand-in for the backend's request handling: one parsed call to the backend stand-in (query
 * parameters, url-encoded form fields, multipart fields and files, a JSON body, headers) and the
 * user its Bearer token belongs to.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses one HTTP exchange once, in the constructor, into lower-cased headers (first value only),
 * a single name-to-text field map and a map of uploaded files, then resolves the user through the
 * store from an "Authorization: Bearer" token. Query parameters are read first; a url-encoded or
 * multipart body then overwrites same-named entries, while a JSON object body adds only top-level
 * primitive values whose names are not yet taken. Multipart parts are cut at the boundary bytes
 * and split at a blank line (CRLF or LF): parts with a filename become Uploads and the rest text
 * fields. Typed getters convert field text, falling back when absent or unparsable; intField
 * truncates decimals, so "2.9" gives 2.
 */
public class BackendRequest {

    /** A file part of a multipart request. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    private JsonObject json;
    private final String token;
    private final Store.User user;

    BackendRequest(HttpExchange exchange, Store store) throws IOException {
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = header("Content-Type");
        if (contentType == null) contentType = "";
        String lower = contentType.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, contentType);
        } else if (lower.startsWith("application/json") && body.length > 0) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    if (entry.getValue().isJsonPrimitive() && !fields.containsKey(entry.getKey())) {
                        fields.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        String authorization = header("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length()).trim();
        } else {
            token = null;
        }
        user = token == null ? null : store.userByToken(token);
    }

    /** Header value by case-insensitive name, or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The signed-in user (always set for api/auth/* routes), or null. */
    public Store.User user() {
        return user;
    }

    /** The Bearer token sent, or null. */
    public String token() {
        return token;
    }

    /** Query, form, multipart-text or top-level JSON value by name, or null when absent. */
    public String field(String name) {
        return fields.get(name);
    }

    public String field(String name, String fallback) {
        String value = fields.get(name);
        return value == null ? fallback : value;
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    public int intField(String name, int fallback) {
        String value = fields.get(name);
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    public double doubleField(String name, double fallback) {
        String value = fields.get(name);
        if (value == null) return fallback;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** "1"/"true" (any case) count as true. */
    public boolean boolField(String name, boolean fallback) {
        String value = fields.get(name);
        if (value == null) return fallback;
        return value.trim().equals("1") || value.trim().equalsIgnoreCase("true");
    }

    /** A multipart file part by its form name (e.g. "image"), or null. */
    public Upload file(String name) {
        return files.get(name);
    }

    /** The JSON object body (for @Body calls), or null. */
    public JsonObject json() {
        return json;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase().startsWith("boundary=")) {
                boundary = param.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int contentStart;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) return;
            contentStart = headerEnd + 2;
        } else {
            contentStart = headerEnd + 4;
        }
        String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        for (String line : headerText.split("\r?\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                name = dispositionParam(line, "name");
                filename = dispositionParam(line, "filename");
            }
        }
        if (name == null) return;
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        if (filename != null) {
            files.put(name, new Upload(filename, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String dispositionParam(String line, String param) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(param + "=")) {
                String value = piece.substring(param.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) value = value.substring(1, value.length() - 1);
                return value;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') pos++;
        if (pos < body.length && body[pos] == '\n') pos++;
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
