/*
 * Read-only set of per-section values that Gson fills from nine JSON keys, from "bookings" to
 * "qa". Each value is kept as the raw string the server sent. Nothing here interprets or checks
 * it, so a caller reading a flag must compare the text itself. A key the response omits leaves its
 * getter returning null.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ItemsPrivacy implements Serializable {
    /**
     * Stays null, not empty, when the response has no "bookings" key, so callers comparing strings
     * should put the literal first.
     */
    @SerializedName("bookings")
    private String bookings;
    @SerializedName("education")
    private String education;
    @SerializedName("business_hours")
    private String businessHours;
    @SerializedName("experience")
    private String experience;
    @SerializedName("awards")
    private String awards;
    @SerializedName("price_list")
    private String priceList;
    @SerializedName("articles")
    private String articles;
    @SerializedName("teams")
    private String teams;
    @SerializedName("qa")
    private String qa;

    public String getBookings() {
        return bookings;
    }

    public String getEducation() {
        return education;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getExperience() {
        return experience;
    }

    public String getAwards() {
        return awards;
    }

    public String getPriceList() {
        return priceList;
    }

    public String getArticles() {
        return articles;
    }

    public String getTeams() {
        return teams;
    }

    public String getQa() {
        return qa;
    }
}
