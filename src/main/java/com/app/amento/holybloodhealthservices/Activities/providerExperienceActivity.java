/*
 * Experience screen: reads the serialized experience list from the "data" Bundle and shows the
 * empty state when it is null or empty. Otherwise it binds the list with
 * providerExperienceAdapter, one row per entry.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Adapter.providerExperienceAdapter;

import java.util.List;

public class providerExperienceActivity extends Common_Provider_Activity {

    @Override
    protected void setAdapter() {
        Bundle b = getIntent().getBundleExtra("data");
        List experience = (List) b.getSerializable("data");
        if (experience == null || experience.isEmpty()) {
            showNoData();
            return;
        }
        getRecyclerView().setAdapter(new providerExperienceAdapter(experience));
    }
}
