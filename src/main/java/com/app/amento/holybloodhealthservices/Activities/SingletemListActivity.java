/*
 * Shows a plain list of strings passed in the launching intent's "data" bundle. The toolbar title
 * is that bundle's optional "title" string, rendered as HTML. onCreate sets up the toolbar and
 * status bar, hides the header controls of the shared list layout, and attaches a vertical layout
 * manager. It then either fills the list or shows the no-record text.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Adapter.SingleItemRecyclerViewAdapter;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;

import java.util.List;

public class SingletemListActivity extends BaseActivity {

    private TextView noData;

    private RecyclerView recyclerView;
    private SingleItemRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singletem_list);

        Toolbar toolbar = findViewById(R.id.ui_layout_languages);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        Window window = getWindow();

        // Context.getColor(int) needs API 23 (M); older releases read the color through Resources.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
        {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        }else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        // Every step of the lookup is null-checked, so a missing bundle or title keeps the default
        // toolbar title. Html.fromHtml turns markup such as "&amp;" into display text.
        if (getSupportActionBar() != null && getIntent().getBundleExtra("data") != null && getIntent().getBundleExtra("data").getString("title") != null) {
            getSupportActionBar().setTitle(Html.fromHtml(getIntent().getBundleExtra("data").getString("title")));
        }

        initViews();

        initAdapter();

        setAdapter();
    }

    /**
     * Hides the title and clear controls that the shared layout carries, since this screen only
     * displays items.
     */
    private void initViews() {
        findViewById(R.id.selection_title).setVisibility(View.GONE);
        findViewById(R.id.selection_clear).setVisibility(View.GONE);

        noData = findViewById(R.id.selection_no_record);
    }

    private void initAdapter() {
        recyclerView = findViewById(R.id.selection_list);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llManager);
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }

    private void setAdapter() {

        // Unlike the title lookup, this line does not null-check the bundle, so the screen expects
        // to be started with a "data" bundle.
        List<String> data = getIntent().getBundleExtra("data").getStringArrayList("data");

        // A null or empty list clears any adapter and shows the no-record text in place of the
        // list.
        if (data != null && !data.isEmpty()) {
            adapter = new SingleItemRecyclerViewAdapter(data);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(null);
            noData.setVisibility(View.VISIBLE);
        }
    }
}
