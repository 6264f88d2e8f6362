/*
 * A language option as two Gson-mapped strings: a key plus the language text.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class LanguageListing {
    @SerializedName("key")
    private String key;
    @SerializedName("language")
    private String language;

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }
}
