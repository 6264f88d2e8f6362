/*
 * Lists the providers in one category. setAdapter reads the category id from the intent's "data"
 * bundle and starts an asynchronous request, handing this activity to
 * RetrofitUtil.providerCatList. onProviderCategoryLoad binds a non-empty provider list to the
 * adapter, and tapping a provider opens its detail screen.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.app.amento.holybloodhealthservices.Adapter.featured_listing_adapter;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;

import java.util.List;

public class Proviedr_Cat_List extends Common_Provider_Activity {

    private int uid;
    private ProviderModel docdetail;

    @Override
    protected void setAdapter() {
        // With no bundle, no request is sent and the no-data view is not shown either.
        if (getIntent().getBundleExtra("data") != null) {
            Bundle b = getIntent().getBundleExtra("data");
            uid = b.getInt("id");
            RetrofitUtil.createProviderAPI().getProviderCategories(uid, "category_providers").enqueue(RetrofitUtil.providerCatList(this));
        }
    }

    @Override
    public void onProviderCategoryLoad(List<ProviderModel> providers) {
        // Null and empty results both fall through to the no-data view.
        if (providers == null || providers.isEmpty()) {
            showNoData();
            return;
        }
        getRecyclerView().setAdapter(new featured_listing_adapter(providers, this));
    }

    /**
     * Stores the tapped provider in docdetail and sends it as the "data" extra to the detail
     * screen, started for a result with request code 1.
     */
    @Override
    public void onAllProviderListInteraction(ProviderModel docdetail) {
        Intent i = new Intent(this, Deatil_featured_provider.class);
        i.putExtra("data", docdetail);
        this.docdetail = docdetail;
        startActivityForResult(i, 1);
    }
}
