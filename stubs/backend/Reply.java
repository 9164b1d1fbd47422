/*
 * Stand-in for the backend's response envelopes. The app reads them as BaseResponse
 * {code, status, message, data, errors[]}, EmptyBaseResponse {code, status, message} and flat
 * models {status, code, errors[]}. The code is written as a JSON number: Gson reads it into both
 * the int codes and the String codes ("200"/"401") that some response classes compare.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    private Reply() {
    }

    /** BaseResponse-shaped success: code 200, status "success", the data (may be null). */
    public static Map<String, Object> ok(Object data) {
        return ok("success", data);
    }

    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 200);
        map.put("status", "success");
        map.put("message", message);
        if (data != null) map.put("data", data);
        map.put("errors", new ArrayList<String>());
        return map;
    }

    /** Failure with the code the app branches on; the message is also errors[0]. */
    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("status", "error");
        map.put("message", message);
        List<String> errors = new ArrayList<>();
        errors.add(message);
        map.put("errors", errors);
        return map;
    }

    /** Failure that still carries data (e.g. a list the caller shows anyway). */
    public static Map<String, Object> fail(int code, String message, Object data) {
        Map<String, Object> map = fail(code, message);
        if (data != null) map.put("data", data);
        return map;
    }

    /** A free-form JSON object from key/value pairs: obj("a", 1, "b", "x"). Null values are left out. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    /** One page (1-based) of a list, per_page items. */
    public static <T> List<T> page(List<T> all, int page, int perPage) {
        if (perPage <= 0) return new ArrayList<>(all);
        int from = Math.max(0, (Math.max(1, page) - 1) * perPage);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    /** Number of pages for a list of size items, at least 1. */
    public static int pageCount(int size, int perPage) {
        if (perPage <= 0) return 1;
        return Math.max(1, (size + perPage - 1) / perPage);
    }
}
