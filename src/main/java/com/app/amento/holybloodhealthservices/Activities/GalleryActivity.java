/*
 * Gallery screen: reads the gallery list from the "data" Bundle and shows the empty state when it
 * is null or empty. Otherwise it lists the items, and tapping one opens its URL with ACTION_VIEW.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Adapter.GalleryAdapter;
import com.app.amento.holybloodhealthservices.Model.provider.UserGallery;

import java.util.List;

public class GalleryActivity extends Common_Provider_Activity {

    @Override
    protected void setAdapter() {
        Bundle b = getIntent().getBundleExtra("data");
        List gallery = (List) b.getSerializable("data");
        // When it returns early, the list gets no adapter.
        if (gallery == null || gallery.isEmpty()) {
            showNoData();
            return;
        }
        getRecyclerView().setAdapter(new GalleryAdapter(gallery, this));
    }

    @Override
    public void onGalleryListInteraction(UserGallery item) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
    }
}
