/*
 * Top of the login reply, wrapping the object under "data"; stored through Realm, like the classes
 * nested inside it.
 */
package com.app.amento.holybloodhealthservices.Model.login;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class RetrofitClientLogin extends RealmObject {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
