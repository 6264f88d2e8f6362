/*
 * Shows a provider's business hours from one Schedules object serialized under "data" in the
 * intent's "data" bundle. Unlike the list screens, only a missing object triggers the no-data
 * state.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Adapter.ProviderBusinessHoursAdapter;
import com.app.amento.holybloodhealthservices.Model.provider.Schedules;

public class ProviderBusinessHour extends Common_Provider_Activity {
    @Override
    protected void setAdapter() {
        Bundle b = getIntent().getBundleExtra("data");
        Schedules serializable = (Schedules) b.getSerializable("data");
        if (serializable == null) {
            showNoData();
            return;
        }
        getRecyclerView().setAdapter(new ProviderBusinessHoursAdapter(serializable, null));
    }
}
