package com.cylebex.lanmei.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Helpers for the upload configs the server sends.
 */
public class UploadPhotoUtil {

    /**
     * The extra form fields of an upload, given as a query string: "uid=5&time=1&key=a%20b" gives
     * {uid=5, time=1, key=a b}. Null or empty gives an empty map.
     */
    public static HashMap<String, String> addPostParam(String postDataQuery) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(postDataQuery)) {
            return params;
        }
        String query = postDataQuery.startsWith("?") ? postDataQuery.substring(1) : postDataQuery;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }
}
