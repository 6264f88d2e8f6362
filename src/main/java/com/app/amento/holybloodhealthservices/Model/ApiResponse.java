/*
 * Gson target for replies that carry only a "message" string; the message stays null when the key
 * is missing.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
