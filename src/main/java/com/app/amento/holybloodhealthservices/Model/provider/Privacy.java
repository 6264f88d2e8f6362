/*
 * Contact-visibility pair that Gson fills from the JSON keys "phone" and "email", kept as raw
 * strings.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Privacy implements Serializable {
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
