package net;

import android.os.Handler;
import android.os.Looper;

import app.search.DictionaryPopup;
import http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * One dictionary look-up: Task posts the request on its own thread, reads the service's HTML page,
 * takes the definitions out of it and hands (word, text) to the listener on the main looper, where
 * the game's frames run. The system property {@value #URL_PROPERTY} replaces the request's URL.
 */
public class HttpConnection {
    public static final String URL_PROPERTY = "dictionary.url";
    /** The service's text for a word it does not know. */
    public static final String NO_RESULTS = "Your search did not return any results";

    private static final Pattern ITEM = Pattern.compile("<li[^>]*>(.*?)</li>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    public String word;
    public DictionaryPopup.SearchCallback listener;

    public final class Task implements Runnable {
        public HttpRequest request;

        @Override
        public void run() {
            String text;
            try {
                text = parse(fetch(request));
            } catch (IOException | RuntimeException e) {
                text = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final String result = text;
            new Handler(Looper.getMainLooper()).post(() -> listener.showResult(word, result));
        }
    }

    /** Sends the request and returns the answer's body, unpacked and decoded. */
    public static String fetch(HttpRequest request) throws IOException {
        URL url = new URL(System.getProperty(URL_PROPERTY, request.url));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(request.method);
            connection.setInstanceFollowRedirects(request.followRedirects);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                // the connection names the host from the URL itself
                if (!header.getKey().equalsIgnoreCase("Host")) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.content != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.content.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            String encoding = connection.getContentEncoding();
            if ("gzip".equalsIgnoreCase(encoding)) {
                in = new GZIPInputStream(in);
            } else if ("deflate".equalsIgnoreCase(encoding)) {
                in = new InflaterInputStream(in);
            }
            try (InputStream body = in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                body.transferTo(bytes);
                return bytes.toString(charset(connection.getContentType()).name());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        return Charset.forName(part.substring(8).replace("\"", ""));
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    /**
     * The definitions of a result page, one list item a line ("(n) dog (a domesticated carnivore)"),
     * or the service's no-results text when it has none.
     */
    public static String parse(String html) {
        if (html.contains(NO_RESULTS)) {
            return NO_RESULTS;
        }
        List<String> entries = new ArrayList<>();
        Matcher item = ITEM.matcher(html);
        while (item.find()) {
            String text = unescape(TAG.matcher(item.group(1)).replaceAll("")).replaceAll("\\s+", " ").trim();
            if (text.startsWith("S: ")) {
                text = text.substring(3);
            }
            if (!text.isEmpty()) {
                entries.add(text);
            }
        }
        return entries.isEmpty() ? NO_RESULTS : String.join("\n", entries);
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
