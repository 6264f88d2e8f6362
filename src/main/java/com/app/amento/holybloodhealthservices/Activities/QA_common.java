/*
 * Shows the questions and answers for one user. onCreate sets up the toolbar and status bar and
 * reads the user id and an optional HTML title from the intent's "data" bundle. It hides the ask
 * button when that id is the signed-in user's own, then wires the button and fills the list. The
 * ask button opens the question form. Choosing a question opens its answers for a result.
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
import android.widget.Button;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Adapter.providerQAAdapter;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Model.provider.qa;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

public class QA_common extends BaseActivity {

    public Button ask_question;
    public int uid;
    public Integer id;
    private TextView noData;
    private TextView question;
    public qa Qa;
    public ProviderModel docdetail;
    public ProviderModel featured;
    private ShimmerRecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_common);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_layout_qa);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //status bar color
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        // The title is set only when the action bar, the bundle and its "title" string all exist.
        // It is parsed as HTML, so markup or entities in it render as formatted text.
        if (getSupportActionBar() != null && getIntent().getBundleExtra("data") != null && getIntent().getBundleExtra("data").getString("title") != null) {
            getSupportActionBar().setTitle(Html.fromHtml(getIntent().getBundleExtra("data").getString("title")));
        }

        // getInt yields 0 when "id" is absent. uid must be set before the ownership check and
        // setlistner, because both read it.
        uid = getIntent().getBundleExtra("data").getInt("id");

        // Must run before the visibility check, because ask_question is null until it is looked up
        // here.
        initViews();

        // INVISIBLE hides the button but keeps its space in the layout.
        if (uid == DatabaseUtil.getInstance().getUser().getData().getID()){
            ask_question.setVisibility(View.INVISIBLE);
        }
        setlistner();
        setAdapter();
    }

    private void initViews() {

        recyclerView = findViewById(R.id.list);
        noData = findViewById(R.id.list_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        question = findViewById(R.id.ui_question_text);
        ask_question = findViewById(R.id.ui_ask_question);
    }

    public void setlistner() {
        ask_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ask = new Intent(QA_common.this, Ask_Question.class);
                // The id travels as an int extra named "auth", not inside a "data" bundle like
                // this screen's own input.
                ask.putExtra("auth", uid);
                startActivity(ask);
            }
        });
    }

    //lists the questions passed in the intent bundle
    protected void setAdapter() {
        Bundle b = getIntent().getBundleExtra("data");
        List<qa> questionAnswer = (List<qa>) b.getSerializable("data");
        if (questionAnswer == null || questionAnswer.isEmpty()) {
            showNoData();
            return;
        }
        getRecyclerView().setAdapter(new providerQAAdapter(questionAnswer, this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }


    @Override
    protected void openAcitivty(Bundle b, Class<?> aClass) {
        Intent i = new Intent(this, aClass);
        i.putExtra("data", b);
        // With CLEAR_TOP, any activities stacked above an existing instance of the target are
        // closed instead of another copy being added on top.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    protected void showNoData() {
        // Dropping the adapter clears any shown rows. The no-data text is never hidden again in
        // this class.
        recyclerView.setAdapter(null);
        noData.setVisibility(View.VISIBLE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }



    @Override
    public void onViewAnswer(qa qa) {
        Intent i = new Intent(this, View_Answers.class);
        // The chosen question is also kept in Qa. Request code 105 identifies the answers screen's
        // result.
        i.putExtra("data", qa);
        Qa = qa;
        startActivityForResult(i, 105);
    }
}
