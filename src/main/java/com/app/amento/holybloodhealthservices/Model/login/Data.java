/*
 * Middle layer of the stored login reply: the numeric user ID from "ID" and the profile under
 * "data". It is a Realm model, so Realm can persist it.
 */
package com.app.amento.holybloodhealthservices.Model.login;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Data extends RealmObject {
    @SerializedName("ID")
    private Integer ID;
    @SerializedName("data")
    private UserData data;

    public Integer getID() {
        return ID;
    }

    public UserData getData() {
        return data;
    }
}
