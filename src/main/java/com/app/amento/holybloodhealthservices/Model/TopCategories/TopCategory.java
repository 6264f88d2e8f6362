/*
 * A category with id, title and image string, read by Gson. This is the item type handed to
 * onCategoryListInteraction.
 */
package com.app.amento.holybloodhealthservices.Model.TopCategories;

import com.google.gson.annotations.SerializedName;

public class TopCategory {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
