/*
 * Request body set once through the constructor, with no getters. When Gson serializes it, the
 * keys are favorite_id, user_id and is_fav, and under default settings a null id is left out.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class MarkFavouriteParams {
    @SerializedName("favorite_id")
    private Integer favoriteId;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("is_fav")
    private boolean isFav;

    public MarkFavouriteParams(Integer favoriteId, Integer userId, boolean isFav) {
        this.favoriteId = favoriteId;
        this.userId = userId;
        this.isFav = isFav;
    }
}
