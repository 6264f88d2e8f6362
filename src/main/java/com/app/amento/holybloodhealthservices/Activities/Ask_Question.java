/*
 * Posts a question to the server with a required title and an optional body, tagged with the
 * signed-in user's ID and an author ID supplied by the launching intent. onCreate sets up the
 * toolbar and status bar, reads the author ID and binds the submit button to postQuestion.
 * postQuestion validates the title, shows a progress dialog and enqueues the post. Its callbacks
 * dismiss the dialog, report the outcome, and close the screen only on success.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Ask_Question extends BaseActivity {

    private ProgressDialog mRegProgress;
    private EditText question_title;
    private EditText question_content;
    /**
     * This is the ID the question is addressed to, set once in onCreate from the "auth" extra.
     */
    private int author_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_ask_question_toolbar);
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
            // Before API 23 the Resources lookup is used, since Context.getColor(int) is not
            // available there.
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        // If the "auth" extra is missing, the ID falls back to 0 and the question is posted with
        // 0.
        author_id = getIntent().getIntExtra("auth", 0);
        question_title = findViewById(R.id.ui_question_title_edit);
        question_content = findViewById(R.id.ui_question_content_edit);
        Button submit = findViewById(R.id.ui_submit_question);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postQuestion();
            }
        });
    }

    public void postQuestion() {

        // The ID is read before the title check, so a stored user record must exist even when
        // validation then stops the post.
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String title = question_title.getText().toString().trim();
        String content = question_content.getText().toString().trim();

        // Only the title is required. An empty body is sent as an empty string.
        if (title.isEmpty()) {
            question_title.setError("Title is Required");
            question_title.requestFocus();
            return;
        }

        mRegProgress.setTitle("Posting Question");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        // Arguments go in the order user ID, author ID, title, content.
        RetrofitClient.getInstance().getApi().postQuestion(uid, author_id, title, content).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mRegProgress.dismiss();
                        // A non-2xx answer leaves the screen open with its text so the user can
                        // retry. A network failure below shows the same message.
                        if (response.isSuccessful()) {
                            Toast.makeText(Ask_Question.this, "Your question has been posted", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Ask_Question.this, "There is some Error posting your question...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mRegProgress.dismiss();
                        Toast.makeText(Ask_Question.this, "There is some Error posting your question...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super finishes the activity, so the slide-out applies to this exit.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
