/*
 * Extra user fields from the login reply. The phone_number array is held as a Realm list of
 * strings, so Realm can store it.
 */
package com.app.amento.holybloodhealthservices.Model.login;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Meta extends RealmObject {
    @SerializedName("phone_number")
    private RealmList<String> phoneNumber;

    public RealmList<String> getPhoneNumber() {
        return phoneNumber;
    }
}
