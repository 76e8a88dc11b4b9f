/*
 * Holds the checkMobileData reply. Gson reads response from the key of the same name.
 */
package com.example.mobilizationpannel.response;

/**
 * The answer to a mobile check: "Not Found" when the number is not registered
 */
public class MobileCheckResponse {

    String response;

    public String getResponse() {
        return response;
    }
}
