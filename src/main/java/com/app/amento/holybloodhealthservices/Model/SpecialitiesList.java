/*
 * A speciality held as two Gson-mapped strings, slug and name, with no other state.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class SpecialitiesList {
    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
