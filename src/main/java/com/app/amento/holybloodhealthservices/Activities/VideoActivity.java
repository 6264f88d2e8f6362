/*
 * Reuses the generic single-item list screen to show a provider's videos under the title "Videos".
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;

public class VideoActivity extends SingletemListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // hand SingletemListActivity the provider's video links in the Bundle shape it reads
        ProviderModel featured = (ProviderModel) getIntent().getBundleExtra("data").getSerializable("data");
        Bundle bundle = new Bundle();
        bundle.putString("title", "Videos");
        bundle.putStringArrayList("data", featured.getAll().getVideos());
        // Replaced before super.onCreate, so anything the parent reads from getIntent() while it
        // is created already sees the new Bundle. The copy keeps the other extras and overwrites
        // only "data".
        setIntent(new Intent(getIntent()).putExtra("data", bundle));
        super.onCreate(savedInstanceState);
    }
}
