package http;

import java.util.HashMap;

/** One HTTP request as the dictionary popup describes it: method, url, headers and a text body. */
public final class HttpRequest {
    public String method = "GET";
    public String url;
    public String content;
    public boolean followRedirects;
    public HashMap<String, String> headers = new HashMap<>();

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
