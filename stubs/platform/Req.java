// Part of the platform server stand-in: one request as the handlers read it (JSON or form body, query,
// the userName/token headers that CookieInterceptor adds).
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final String method;
    /** The path without its leading '/', as Constants names it (e.g. "app/loginApp"). */
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** The JSON body, or the form fields, as one object. */
    public final JsonObject body;
    public final String userName;
    public final String token;
    /** Set by a login handler: the token the answer hands out. */
    public String replyToken;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        fields(ex.getRequestURI().getRawQuery(), query);
        userName = ex.getRequestHeaders().getFirst("userName");
        token = ex.getRequestHeaders().getFirst("token");
        String text = read(ex.getRequestBody());
        JsonObject parsed = null;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) parsed = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        if (parsed == null) {
            parsed = new JsonObject();
            Map<String, String> form = new LinkedHashMap<>();
            fields(text, form);
            for (Map.Entry<String, String> f : form.entrySet()) parsed.addProperty(f.getKey(), f.getValue());
        }
        body = parsed;
    }

    /** A body field (or query parameter) as text; def when missing or null. */
    public String str(String key, String def) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.containsKey(key) ? query.get(key) : def;
    }

    public String str(String key) {
        return str(key, "");
    }

    public int integer(String key, int def) {
        try {
            return Integer.parseInt(str(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public String toString() {
        return method + " " + path + " " + body;
    }

    private static void fields(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
