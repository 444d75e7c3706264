package com.cylebex.lanmei.network.okhttp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient of the app. Every request builds its own client from
 * {@link #newBuilder()}, so all of them share this client's dispatcher, connection pool, cookie
 * jar and interceptors.
 * <p>
 * Setting LANMEI_API_BASE (system property first, then environment), e.g.
 * "http://127.0.0.1:8080", sends every request to that scheme/host/port, whatever host the code
 * names; path and query are kept. It is looked up for each request, so a test may set it at any
 * time before its calls. A web page's URL goes the same way ({@link #toApiBase(String)}).
 */
public class OKGo {

    /** Name of the setting that redirects all requests to one base URL. */
    public static final String API_BASE_KEY = "LANMEI_API_BASE";

    /** Set when a TLS handshake failed. */
    public static boolean needCa;

    private static final OKGo INSTANCE = new OKGo();

    private final Map<String, String> mHeaders = new HashMap<>();
    private final SessionCookieJar mCookieJar = new SessionCookieJar();
    private final OkHttpClient mClient;

    private OKGo() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(mCookieJar)
                .addInterceptor(new BaseUrlInterceptor())
                .build();
    }

    public static OKGo get() {
        return INSTANCE;
    }

    /**
     * Called once at app start: sets the common headers and loads the cookies saved by an
     * earlier run.
     */
    public static void init(Context context) {
        INSTANCE.setUp(context);
    }

    private void setUp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String version = "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            // unknown version stays empty
        }
        synchronized (mHeaders) {
            mHeaders.put("User-Agent", ascii("Lanmei/" + version + " (Android " + Build.VERSION.RELEASE
                    + "; " + Build.MODEL + ")"));
            mHeaders.put("Accept", "application/json");
        }
        mCookieJar.load(app.getSharedPreferences("okgo_cookies", Context.MODE_PRIVATE));
    }

    /**
     * A copy of the headers every request sends.
     */
    public Map<String, String> getHeaders() {
        synchronized (mHeaders) {
            return new HashMap<>(mHeaders);
        }
    }

    /**
     * A builder sharing this client's dispatcher, pool, cookies and interceptors.
     */
    public OkHttpClient.Builder newBuilder() {
        return mClient.newBuilder();
    }

    /**
     * Runs results on the main thread.
     */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * True while a call tagged with this URL is queued or running (downloads tag their URL).
     */
    public boolean exists(String url) {
        if (url == null) {
            return false;
        }
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                return true;
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                return true;
            }
        }
        return false;
    }

    public void clearCookies() {
        mCookieJar.clear();
    }

    /**
     * Cancels every queued and running call.
     */
    public void cancelAll() {
        mClient.dispatcher().cancelAll();
    }

    /**
     * The configured base URL, or null when requests go where the code says.
     */
    static HttpUrl apiBase() {
        String base = System.getProperty(API_BASE_KEY);
        if (TextUtils.isEmpty(base)) {
            base = System.getenv(API_BASE_KEY);
        }
        return TextUtils.isEmpty(base) ? null : HttpUrl.parse(base.trim());
    }

    private static String ascii(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return sb.toString();
    }

    /** The url at base's scheme, host and port; path and query kept. */
    private static HttpUrl rebase(HttpUrl url, HttpUrl base) {
        return url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
    }

    /**
     * A web page's URL at LANMEI_API_BASE, as the requests go, when it is set and the URL is
     * http(s); else the URL as it is.
     */
    public static String toApiBase(String url) {
        HttpUrl base = apiBase();
        HttpUrl parsed = HttpUrl.parse(url);
        return base == null || parsed == null ? url : rebase(parsed, base).toString();
    }

    /**
     * Rewrites scheme, host and port of each request to LANMEI_API_BASE when it is set.
     */
    private static class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl base = apiBase();
            if (base == null) {
                return chain.proceed(request);
            }
            HttpUrl url = rebase(request.url(), base);
            // The host the code named goes along, for a stand-in serving several hosts.
            return chain.proceed(request.newBuilder().url(url).header("X-Lanmei-Host", request.url().host()).build());
        }
    }

    /**
     * Keeps cookies by name/domain/path and saves them, so a login session outlives a restart.
     */
    private static class SessionCookieJar implements CookieJar {

        private final Map<String, Cookie> mCookies = new LinkedHashMap<>();
        private SharedPreferences mPrefs;

        synchronized void load(SharedPreferences prefs) {
            mPrefs = prefs;
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                String value = String.valueOf(entry.getValue());
                int split = value.indexOf('\n');
                if (split <= 0) {
                    continue;
                }
                HttpUrl url = HttpUrl.parse(value.substring(0, split));
                Cookie cookie = url == null ? null : Cookie.parse(url, value.substring(split + 1));
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    mCookies.put(entry.getKey(), cookie);
                }
            }
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            SharedPreferences.Editor editor = mPrefs != null ? mPrefs.edit() : null;
            for (Cookie cookie : cookies) {
                String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    mCookies.remove(key);
                    if (editor != null) {
                        editor.remove(key);
                    }
                } else {
                    mCookies.put(key, cookie);
                    if (editor != null) {
                        editor.putString(key, url.scheme() + "://" + cookie.domain() + cookie.path() + "\n" + cookie);
                    }
                }
            }
            if (editor != null) {
                editor.apply();
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = mCookies.values().iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        synchronized void clear() {
            mCookies.clear();
            if (mPrefs != null) {
                mPrefs.edit().clear().apply();
            }
        }
    }
}
