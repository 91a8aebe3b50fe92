package app.network;

import com.android.volley.toolbox.HurlStack;

/**
 * Points the app's requests at another server: when the system property {@code shop.server} is
 * set (e.g. {@code http://127.0.0.1:8080}), the scheme and host of every request URL are replaced
 * by it; unset, URLs stay as they are. The Volley queue uses it as its URL rewriter and the
 * android-async-http uploads call {@link #rewrite} directly.
 */
public final class ServerUrl implements HurlStack.UrlRewriter {
    public static final String PROPERTY = "shop.server";
    public static final ServerUrl REWRITER = new ServerUrl();

    public static String rewrite(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        return rewrite(originalUrl);
    }
}
