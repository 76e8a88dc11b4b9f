/*
 * Holds the insertData reply. Gson reads response from the key of the same name, and the screen
 * shows it as a toast.
 */
package com.example.mobilizationpannel.response;

/**
 * The answer to a registration: the server's own message
 */
public class InsertDataResponse {

    String response;

    public String getResponse() {
        return response;
    }
}
