/*
 * One education entry: Gson fills title, institute and description from the keys named in
 * SerializedName. The getters expose them read-only, and the class is Serializable.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Education implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("institute")
    private String institute;
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getInstitute() {
        return institute;
    }

    public String getDescription() {
        return description;
    }
}
