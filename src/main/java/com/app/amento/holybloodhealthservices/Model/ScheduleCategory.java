/*
 * A titled entry whose "data" value is kept as one string, not parsed into anything further.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class ScheduleCategory {
    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private String data;

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }
}
