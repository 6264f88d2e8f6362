/*
 * Read-only award record that Gson fills from "name", "date" and "description"; the date stays raw
 * text and is never parsed here.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Award implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
