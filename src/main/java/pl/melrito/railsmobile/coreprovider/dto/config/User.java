/*
 * Gson-filled holder for the logged-in user; both fields stay null when the JSON lacks them, and
 * nothing here sets them.
 */
package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.SerializedName;

/**
 * The user logged into the main application. The login is the worker's dictionary id.
 */
public class User {

    @SerializedName("Login")
    private String login;

    @SerializedName("FullName")
    private String fullName;

    public String getLogin() {
        return login;
    }

    public String getFullName() {
        return fullName;
    }
}
