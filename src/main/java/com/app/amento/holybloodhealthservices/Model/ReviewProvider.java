/*
 * Request body for a review, with no getters: user, provider, a float rating and the text. Gson
 * writes them as user_id, provider_id, rating and review.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class ReviewProvider {
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("provider_id")
    private Integer providerId;
    @SerializedName("rating")
    private float rating;
    @SerializedName("review")
    private String review;

    public ReviewProvider(Integer userId, Integer providerId, float rating, String review) {
        this.userId = userId;
        this.providerId = providerId;
        this.rating = rating;
        this.review = review;
    }
}
