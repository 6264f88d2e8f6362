/*
 * Lists the team members of a provider, passed in through the intent's "data" bundle, in a
 * two-column grid. onCreate reads that ProviderModel and starts an asynchronous getteam request
 * for its id with the value "teams". The reply goes to the callback that RetrofitUtil.getTeamData
 * builds with this activity. onTeamLoad then either installs the adapter or shows the no-data
 * text. Tapping a member opens Deatil_featured_provider for that member.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Adapter.TeamListRecyclerViewAdapter;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

public class TeamMemberActivity extends BaseActivity  {
    private ShimmerRecyclerView recyclerView;
    private TeamListRecyclerViewAdapter manageServicesAdapter;

    private TextView noData;

    private int uid;
    /**
     * Starts as the provider taken from the intent and is replaced by whichever member was tapped
     * last.
     */
    private ProviderModel featured;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member);

        Toolbar toolbar = findViewById(R.id.ui_team_member);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Window window = getWindow();

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
        {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        }else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Expects the caller to put a ProviderModel under "data" inside a bundle that is also
        // named "data". This line does no null or type check before the cast.
        featured= (ProviderModel) getIntent().getBundleExtra("data").getSerializable("data");

        GridLayoutManager llManager = new GridLayoutManager(this, 2);

        recyclerView = findViewById(R.id.list);
        // Tells the RecyclerView that content changes will not change its own size, so it can skip
        // a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llManager);

        noData = findViewById(R.id.list_no_data);

        // fetch the provider's team members from the server
        uid= featured.getId();
        RetrofitUtil.createProviderAPI().getteam(uid, "teams").enqueue(RetrofitUtil.getTeamData(this));





    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * Passes the tapped member directly as a Serializable extra, not wrapped in a bundle, and
     * starts the detail screen with request code 105.
     */
    @Override
    public void onAllProviderListInteraction(ProviderModel featured) {
        Intent intent = new Intent(TeamMemberActivity.this, Deatil_featured_provider.class);
        intent.putExtra("data",featured);
        this.featured=featured;

        startActivityForResult(intent,105);
    }


    @Override
    public void onTeamLoad(List<ProviderModel> providerModel) {
        // A null or empty list clears any adapter and shows the no-data text instead of an empty
        // grid.
        if (providerModel != null && providerModel.size() > 0) {
            manageServicesAdapter = new TeamListRecyclerViewAdapter(providerModel, this);
            recyclerView.setAdapter(manageServicesAdapter);
        } else {
            recyclerView.setAdapter(null);
            noData.setVisibility(View.VISIBLE);
        }
    }
}
