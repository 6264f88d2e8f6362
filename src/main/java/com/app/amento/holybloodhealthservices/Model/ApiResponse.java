package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
