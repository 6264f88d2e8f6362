/*
 * The user's profile as Realm stores it: display name, email, avatar and banner strings plus a
 * Meta object. A login reply nests as data, then ID and data, then display_name and meta, then
 * phone_number. It is read from RetrofitClientLogin down through Data and this class to Meta.
 */
package com.app.amento.holybloodhealthservices.Model.login;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class UserData extends RealmObject {
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("banner")
    private String banner;
    @SerializedName("meta")
    private Meta meta;

    public String getDisplayName() {
        return displayName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBanner() {
        return banner;
    }

    public Meta getMeta() {
        return meta;
    }
}
