/*
 * Provider profile that Gson builds from one JSON object, whether alone or as an element of a
 * list. RetrofitUtil hands these models to the data-load listener. Every field is filled by
 * reflection through its SerializedName key, and nothing validates or converts the values. Only
 * the favourite flag can be changed after parsing, so the app can show a favourite toggle before
 * reloading from the server.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProviderModel implements Serializable {
    /**
     * Boxed so that a missing "id" reads as null rather than 0; unboxing it into an int would then
     * throw.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("directory_type_name")
    private String directoryTypeName;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("banner")
    private String banner;
    /**
     * Kept as text, so rating, likes and verified must be parsed by the caller; for example "4.5"
     * needs Float.parseFloat before any arithmetic.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("likes")
    private String likes;
    @SerializedName("verified")
    private String verified;
    @SerializedName("website")
    private String website;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("address")
    private String address;
    @SerializedName("fax")
    private String fax;
    /**
     * A primitive, so a response without "isfav" yields false rather than null.
     */
    @SerializedName("isfav")
    private boolean isfav;
    /**
     * Nested JSON object under "all", mapped to type All; it stays null when the key is absent.
     */
    @SerializedName("all")
    private All all;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDirectoryTypeName() {
        return directoryTypeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getRating() {
        return rating;
    }

    public String getLikes() {
        return likes;
    }

    public String getVerified() {
        return verified;
    }

    public String getWebsite() {
        return website;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getFax() {
        return fax;
    }

    public boolean isfav() {
        return isfav;
    }

    /**
     * Only mutator in the class; it changes this in-memory copy alone, and the server keeps its
     * own value.
     */
    public void setIsfav(boolean isfav) {
        this.isfav = isfav;
    }

    public All getAll() {
        return all;
    }
}
