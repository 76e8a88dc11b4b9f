/*
 * Makes the Retrofit client for the WebApi requests and keeps the mobile-number rule used before a
 * number is checked. A new client is built on every call, so callers hold none of its state.
 */
package com.example.mobilizationpannel.Utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.example.mobilizationpannel.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the API server and holds the input rules its requests rest on
 */
public class ApiUtils {

    /**
     * The API on the server that the base_url setting names; callbacks run on the main thread.
     */
    public static WebApi getClientHeader(Context context) {
        // Retrofit resolves each relative path in WebApi against base_url. Because responses are
        // delivered through the main executor, callbacks can update views directly.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(WebApi.class);
    }

    /**
     * A mobile number is ten digits, the first of them 6 to 9.
     */
    public static boolean isValidMobile(String mobile) {
        // matches requires the whole string to fit, so "9876543210" passes, "5876543210" fails on
        // its first digit and "12345" fails on length. The number must not be null.
        return mobile.matches("[6-9][0-9]{9}");
    }
}
