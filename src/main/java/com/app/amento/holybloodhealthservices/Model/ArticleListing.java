/*
 * One article as the server sends it, mapped by Gson from id, article_title and author_name. It is
 * Serializable, so a list of them can be passed in a Bundle, which is how ProviderArticleActivity
 * reads it.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ArticleListing implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("article_title")
    private String articleTitle;
    @SerializedName("author_name")
    private String authorName;

    public Integer getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getAuthorName() {
        return authorName;
    }
}
