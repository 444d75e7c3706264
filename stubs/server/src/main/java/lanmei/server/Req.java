// Stands in for the app's backend (https://mapi.dating.example and its sibling hosts), which
// can't be had here: one parsed request of the API server stand-in.
package lanmei.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route, the parameters (query string, then a url-encoded, multipart or JSON body on top),
 * the uploaded files and the session cookie of a request.
 */
class Req {

    static final String COOKIE = "lanmei_sid";

    static class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    final String method;
    /** The path without leading, trailing or doubled slashes, e.g. "login/find_pwd". */
    final String route;
    final Map<String, String> params = new HashMap<>();
    final Map<String, Part> files = new HashMap<>();
    final String session;
    /** The host the app named (before the redirect to this server), or "". */
    final String host;
    /** Response headers "Set-Cookie" to send back. */
    final List<String> setCookies = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        // toString() keeps the request target as sent: a path such as "//login/find_pwd" (Apis
        // appends "/login/find_pwd" to a bare host) would be read as an authority by getPath().
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = q >= 0 ? target.substring(0, q) : target;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            int slash = path.indexOf('/', path.indexOf("//") + 2);
            path = slash >= 0 ? path.substring(slash) : "/";
        }
        route = decode(path).replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (q >= 0) {
            parseForm(target.substring(q + 1));
        }

        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length > 0) {
            String lower = type.toLowerCase();
            if (lower.startsWith("multipart/")) {
                parseMultipart(body, boundary(type));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    parseJson(text);
                } else {
                    parseForm(text);
                }
            }
        }

        String sid = null;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        sid = kv[1];
                    }
                }
            }
        }
        session = sid;
        String h = ex.getRequestHeaders().getFirst("X-Lanmei-Host");
        host = h == null ? "" : h;
    }

    /** The parameter trimmed, or "" when it is absent. */
    String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return !get(name).isEmpty();
    }

    int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair;
            String v = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decode(k.replace('+', ' ')), decode(v.replace('+', ' ')));
        }
    }

    private void parseJson(String text) {
        JsonElement el;
        try {
            el = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!el.isJsonObject()) {
            return;
        }
        JsonObject o = el.getAsJsonObject();
        for (String k : o.keySet()) {
            JsonElement v = o.get(k);
            if (v.isJsonNull()) {
                continue;
            }
            params.put(k, v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static String boundary(String type) {
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.isEmpty()) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--boundary--" closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Part part = new Part();
                    part.filename = filename;
                    part.contentType = contentType;
                    part.bytes = content;
                    files.put(name, part);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** The quoted value of e.g. name="x" in a header line; "filename" never matches "name". */
    private static String attribute(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
