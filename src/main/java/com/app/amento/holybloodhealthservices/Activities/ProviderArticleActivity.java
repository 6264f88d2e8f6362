/*
 * Article screen: takes the serialized ArticleListing list from the "data" Bundle and shows only
 * each article's title, one row per article, in list order.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Adapter.SingleItemRecyclerViewAdapter;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;

import java.util.ArrayList;
import java.util.List;

public class ProviderArticleActivity extends Common_Provider_Activity {

    @Override
    protected void setAdapter() {
        Bundle b = getIntent().getBundleExtra("data");
        List<ArticleListing> articles = (List<ArticleListing>) b.getSerializable("data");
        // A null or empty list shows the empty state, and no adapter is set.
        if (articles == null || articles.isEmpty()) {
            showNoData();
            return;
        }
        List<String> titles = new ArrayList<>();
        for (ArticleListing article : articles) {
            titles.add(article.getArticleTitle());
        }
        getRecyclerView().setAdapter(new SingleItemRecyclerViewAdapter(titles));
    }
}
