/*
 * Read-only holder that Gson fills from the JSON keys "content" and "author_name"; a missing key
 * leaves its field null.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;

public class Answer {
    @SerializedName("content")
    private String content;
    @SerializedName("author_name")
    private String authorName;

    public String getContent() {
        return content;
    }

    public String getAuthorName() {
        return authorName;
    }
}
