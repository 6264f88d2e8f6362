/*
 * Shows the top categories fetched from the RetrofitClient API in a vertical list. When one is
 * picked, it opens Proviedr_Cat_List with that category's id and the fixed title "Top Category".
 * onCreate sets up the toolbar, the status bar color and the layout manager before starting the
 * request, and the adapter is created only when the reply arrives. The adapter gets this activity,
 * so item taps come back through onCategoryListInteraction.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.TopCategoryAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.TopCategories.TopCategory;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Top_category extends BaseActivity{

    private ShimmerRecyclerView top_category_recyclerview;
    /**
     * Holds the body of the last successful getTopCategories reply; it stays null until then.
     */
    List<TopCategory> topCategories;
    private TopCategory top;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_category);

        top_category_recyclerview = findViewById(R.id.ui_top_category);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


        setSupportActionBar(findViewById(R.id.top_category_page_toolbar));


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Window window = getWindow();

        // Context.getColor(int) needs API 23 (M); earlier releases go through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }


        top_category_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling, so the list does not pass its scroll events to a
        // nested-scrolling parent.
        top_category_recyclerview.setNestedScrollingEnabled(false);



        getTopCategoryData();



    }

    public void getTopCategoryData() {

        RetrofitClient.getInstance().getApi().getTopCategories().enqueue(new retrofit2.Callback<List<TopCategory>>() {
            @Override
            public void onResponse(Call<List<TopCategory>> call, Response<List<TopCategory>> response) {

                topCategories =  response.body();
                // A null body, as on an unsuccessful status, returns without an adapter, so the
                // list stays empty and no message is shown.
                if (topCategories == null) {
                    return;
                }

                TopCategoryAdapter topCategoryAdapter = new TopCategoryAdapter(topCategories, Top_category.this);

                top_category_recyclerview.setAdapter(topCategoryAdapter);

            }

            @Override
            public void onFailure(Call<List<TopCategory>> call, Throwable t) {
                // Network or conversion failures show the throwable's message in a short toast.
                Toast.makeText(Top_category.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCategoryListInteraction(TopCategory category) {


        // The target screen reads these values from the bundle stored under the "data" extra, as
        // openAcitivty puts it there.
        Bundle bundle = new Bundle();
        bundle.putInt("id", category.getId());
        bundle.putString("title", "Top Category");
        openAcitivty(bundle, Proviedr_Cat_List.class);
    }

    protected void openAcitivty(Bundle bundle, Class<?> className) {
        Intent intent = new Intent(Top_category.this, className);
        intent.putExtra("data", bundle);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target and
        // hands it this intent. FLAG_ACTIVITY_NEW_TASK starts the target in the task that matches
        // its affinity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Plays the slide-out animation after the default back handling and hides the soft keyboard.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }



}
