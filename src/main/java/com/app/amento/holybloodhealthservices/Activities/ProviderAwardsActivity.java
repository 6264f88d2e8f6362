/*
 * Shows a provider's awards by reading a list serialized under "data" in the intent's "data"
 * bundle and binding it to the awards adapter, or shows the no-data state.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Adapter.ProviderAwardsAdapter;

import java.util.List;

public class ProviderAwardsActivity extends Common_Provider_Activity {

    @Override
    protected void setAdapter() {
        Bundle b = getIntent().getBundleExtra("data");
        List awards = (List) b.getSerializable("data");
        if (awards == null || awards.isEmpty()) {
            showNoData();
            return;
        }
        getRecyclerView().setAdapter(new ProviderAwardsAdapter(awards, null));
    }
}
