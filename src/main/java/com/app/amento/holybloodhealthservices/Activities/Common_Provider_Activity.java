/*
 * Generic list screen: it sets a status-bar colour and takes an optional HTML title from the
 * "data" bundle, then prepares a vertical shimmer list. setAdapter is empty here and runs once
 * from onCreate after initViews, so a subclass can override it to supply rows. Errors replace the
 * list with a no-data view. Tapping a provider opens Deatil_featured_provider with that
 * ProviderModel.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Model.Reviews.ReviewModel;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.Constants;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

public class Common_Provider_Activity extends BaseActivity {

    private ShimmerRecyclerView recyclerView;
    private TextView noData;
    /**
     * Remembers the provider most recently opened from the list.
     */
    public ProviderModel docdetail;
    public Integer id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common__provider_);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        Toolbar toolbar = findViewById(R.id.ui_layout_languages);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        // The title is applied only when both the action bar and a "data" bundle with a "title"
        // string exist; Html.fromHtml renders markup or entities in it.
        if (getSupportActionBar()!=null && getIntent().getBundleExtra("data") != null) {
            if (getIntent().getBundleExtra("data").getString("title") != null) {
                getSupportActionBar().setTitle(Html.fromHtml(getIntent().getBundleExtra("data").getString("title")));

            }
        }

        // initViews must come first because setAdapter overrides need recyclerView.
        initViews();
        setAdapter();

    }

    private void initViews() {
        recyclerView = findViewById(R.id.list);
        noData = findViewById(R.id.list_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
    }



    protected void setAdapter() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }

    protected void showNoData() {
        // Clearing the adapter removes any stale rows behind the no-data message.
        recyclerView.setAdapter(null);
        noData.setVisibility(View.VISIBLE);
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onError(Constants.Errors errors, String message) {
        // The base handling runs first, then the empty state replaces the list.
        super.onError(errors, message);
        showNoData();
    }

    @Override
    public void onAllProviderListInteraction(ProviderModel providerModel) {
        Intent intent = new Intent(this, Deatil_featured_provider.class);
        intent.putExtra("data", providerModel);
        docdetail = providerModel;
        // Started for a result with request code 1.
        startActivityForResult(intent,1);

    }


    @Override
    public void onReviewLoad(List<ReviewModel> reviewModels) {

    }
}
