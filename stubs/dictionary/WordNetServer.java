// Stand-in for the WordNet web search service (wordnetweb.princeton.edu/perl/webwn) that the
// dictionary popup posts its form to. A small HTTP server on 127.0.0.1 (a free port) reads the
// form's word (field s), asks the local WordNet (Debian package wordnet, command `wn WORD -over`)
// and answers a result page with one list item a sense, "S: (n) dog, domestic dog (gloss)", or the
// service's no-results page for a word WordNet does not know. The game reaches it through the
// system property dictionary.url (net.HttpConnection), e.g.
// -Ddictionary.url=http://127.0.0.1:PORT/perl/webwn, which main prints.
package dictionary;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public final class WordNetServer {
    public static final String PATH = "/perl/webwn";
    public static final String NO_RESULTS = "Your search did not return any results.";

    private static final Pattern OVERVIEW = Pattern.compile("^Overview of (noun|verb|adj|adv) ");
    private static final Pattern SENSE = Pattern.compile("^\\d+\\. (?:\\(\\d+\\) )?(.*?) -- \\((.*)\\)$");

    private final HttpServer server;

    private WordNetServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static WordNetServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", WordNetServer::answer);
        server.start();
        return new WordNetServer(server);
    }

    /** The address to give as dictionary.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WordNetServer server = start();
        System.out.println("-Ddictionary.url=" + server.url());
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try (exchange) {
            String form = exchange.getRequestURI().getRawQuery();
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            String word = field(form, "s");
            byte[] page = page(word == null ? List.of() : senses(word)).getBytes(StandardCharsets.UTF_8);
            String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
            if (accepted != null && accepted.contains("gzip")) {
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                    gzip.write(page);
                }
                page = packed.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        }
    }

    /** A field of the form (the popup does not encode it, so a space may stand as it is). */
    static String field(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8).trim();
            }
        }
        return null;
    }

    /** The word's senses as WordNet gives them: "(n) dog, domestic dog (a member of ...)". */
    static List<String> senses(String word) throws IOException {
        List<String> senses = new ArrayList<>();
        if (word.isEmpty() || word.startsWith("-")) {
            return senses;
        }
        Process wn = new ProcessBuilder("wn", word, "-over").redirectErrorStream(true).start();
        String output = new String(wn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            wn.waitFor(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String partOfSpeech = "";
        for (String line : output.split("\n")) {
            line = line.trim();
            Matcher overview = OVERVIEW.matcher(line);
            if (overview.find()) {
                partOfSpeech = overview.group(1).equals("noun") ? "n" : overview.group(1).equals("verb") ? "v" : overview.group(1);
                continue;
            }
            Matcher sense = SENSE.matcher(line);
            if (sense.matches()) {
                senses.add("(" + partOfSpeech + ") " + sense.group(1) + " (" + sense.group(2) + ")");
            }
        }
        return senses;
    }

    static String page(List<String> senses) {
        StringBuilder html = new StringBuilder("<html><head><title>WordNet Search - 3.1</title></head><body>\n");
        if (senses.isEmpty()) {
            html.append("<h3>").append(NO_RESULTS).append("</h3>\n");
        } else {
            html.append("<ul>\n");
            for (String sense : senses) {
                html.append("<li>S: ").append(escape(sense)).append("</li>\n");
            }
            html.append("</ul>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
