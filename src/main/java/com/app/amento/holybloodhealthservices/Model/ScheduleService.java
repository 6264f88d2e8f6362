/*
 * One priced service with key, title, price and description, all strings, with the price left
 * unparsed. It is Serializable, so it can be passed in a Bundle, including inside the provider
 * details.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ScheduleService implements Serializable {
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("description")
    private String description;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
