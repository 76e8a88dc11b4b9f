/*
 * Reads strings from one private preferences file, named by PREFERENCE_NAME. The auth token is
 * read from it under AUTH_TOKEN.
 */
package com.example.mobilizationpannel.Utils;

import android.content.Context;

/**
 * Reads the values the app keeps in its shared preferences
 */
public class SharedPreference {

    public static final String PREFERENCE_NAME = "mobilization_pannel";
    public static final String AUTH_TOKEN = "auth_token";

    /**
     * The saved value under key, or an empty string when nothing is saved.
     */
    public static String getSharedPreferenceString(Context context, String key) {
        // A missing key comes back as "" rather than null, so callers can concatenate or compare
        // the result without a null check.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
