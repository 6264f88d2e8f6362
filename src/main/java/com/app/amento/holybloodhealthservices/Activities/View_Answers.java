/*
 * Shows one question with its answers and lets the user post a new answer. The question arrives in
 * the launching Intent as a serialized qa under the key "data". If it is missing, onCreate shows
 * only the no-data label and hides the input and submit button, and returns before any network
 * call is set up. Otherwise loadAnswers fetches the answers for the question's ID into the
 * RecyclerView. submitAnswer posts the trimmed text with the user's ID, then clears the field and
 * calls loadAnswers again so the new answer appears.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.AnswerListAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.provider.Answer;
import com.app.amento.holybloodhealthservices.Model.provider.qa;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class View_Answers extends BaseActivity {

    private ProgressDialog mRegProgress;
    private RecyclerView answers_list;
    private TextView noData;
    private EditText answer_edit;
    /**
     * Set once in onCreate from the Intent extra; loadAnswers and submitAnswer both use its ID,
     * and neither is reachable when it is null.
     */
    private qa question;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_answers);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_view_answers_toolbar);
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

        mRegProgress = new ProgressDialog(this);
        answers_list = findViewById(R.id.ui_answers_list);
        // A RecyclerView lays out nothing until it has a layout manager; this one gives a vertical
        // list.
        answers_list.setLayoutManager(new LinearLayoutManager(this));
        noData = findViewById(R.id.ui_answers_no_data);
        answer_edit = findViewById(R.id.ui_answer_edit);
        Button submit = findViewById(R.id.ui_submit_answer);

        // getSerializableExtra returns null when no "data" extra was put; an extra of another type
        // would make this cast throw ClassCastException.
        question = (qa) getIntent().getSerializableExtra("data");
        if (question == null) {
            noData.setVisibility(View.VISIBLE);
            answer_edit.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            // Returning here skips setting the question title, the click listener and the first
            // load.
            return;
        }

        ((TextView) findViewById(R.id.ui_answer_question)).setText(question.getTitle());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswer();
            }
        });
        loadAnswers();
    }

    /**
     * Each call builds a fresh AnswerListAdapter over the returned list instead of updating the
     * old adapter, so the whole list is redrawn.
     */
    private void loadAnswers() {
        RetrofitClient.getInstance().getApi().ViewAnswers(question.getId()).
                enqueue(new Callback<List<Answer>>() {
                    @Override
                    public void onResponse(Call<List<Answer>> call, Response<List<Answer>> response) {
                        // A non-2xx status, a null body and an empty list all take the else
                        // branch. For example, a 200 response with [] clears the list and shows
                        // the no-data label.
                        if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                            answers_list.setAdapter(new AnswerListAdapter(response.body()));
                            noData.setVisibility(View.GONE);
                        } else {
                            // Clearing the adapter removes answers left from an earlier load, so
                            // the label never sits beside stale rows.
                            answers_list.setAdapter(null);
                            noData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Answer>> call, Throwable t) {
                        // On a network failure the list and label stay as the last load left them.
                        Toast.makeText(View_Answers.this, "There is some Error loading the answers...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Validates the one field, then posts the answer against the current question. The progress
     * dialog blocks repeat taps until a callback dismisses it.
     */
    public void submitAnswer() {

        // The chain has no null checks, so a stored user record must exist before the submit
        // button is pressed.
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String answer = answer_edit.getText().toString().trim();

        if (answer.isEmpty()) {
            answer_edit.setError("Answer is Required");
            answer_edit.requestFocus();
            return;
        }

        mRegProgress.setTitle("Submitting Answer");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        RetrofitClient.getInstance().getApi().SubmitAnswer(question.getId(), uid, answer).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mRegProgress.dismiss();
                        if (response.isSuccessful()) {
                            // The field is cleared only after the server accepts the answer, so a
                            // failed submit keeps the text for another try.
                            answer_edit.getText().clear();
                            // Fetches the list again so it includes the answer just posted.
                            loadAnswers();
                        } else {
                            Toast.makeText(View_Answers.this, "There is some Error submitting your answer...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The typed answer stays in the field here as well.
                        mRegProgress.dismiss();
                        Toast.makeText(View_Answers.this, "There is some Error submitting your answer...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
