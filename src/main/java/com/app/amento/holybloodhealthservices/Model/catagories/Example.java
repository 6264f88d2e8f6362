/*
 * A category with only an id and a title, read by Gson; lists of these arrive through
 * onCategoriesLoad.
 */
package com.app.amento.holybloodhealthservices.Model.catagories;

import com.google.gson.annotations.SerializedName;

public class Example {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
