/*
 * Read-only work-history record that Gson fills from "title", "company" and "description". Being
 * Serializable lets it travel inside Intent extras or Bundles.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Experience implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("company")
    private String company;
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getDescription() {
        return description;
    }
}
