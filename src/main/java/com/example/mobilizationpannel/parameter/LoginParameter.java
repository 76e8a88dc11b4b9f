/*
 * Holds the username and password given at construction, with no getters or setters.
 */
package com.example.mobilizationpannel.parameter;

public class LoginParameter {
    String username;
    String password;


    public LoginParameter(String username, String password) {
        this.username = username;
        this.password = password;

    }
}
