/*
 * Minimal form POST helper for the platform's servers. It builds a URL-encoded body from a map,
 * sends it with 10-second connect and read timeouts, and returns the whole reply decoded as UTF-8.
 * The callers shown run it on ThreadPoolHelper's pool, since Android does not allow network calls
 * on the main thread.
 */
package com.xxx.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class XXXHttpUtils {
    private static final int TIMEOUT_MS = 10000;

    /** Posts the params as a form and returns the reply's body; an HTTP error status throws. */
    public static String httpPost(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Fields follow the map's iteration order; this is harmless because generateSign sorts the
        // keys itself.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is sent as empty, the same way generateSign signs it; for example {"a":
            // null} becomes "a=".
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // In finally, so the connection is released on a write, status or read failure as
            // well.
            conn.disconnect();
        }
    }
}
