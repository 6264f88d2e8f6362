/*
 * Lets the signed-in user rate and review a provider handed over by the launching intent. onCreate
 * reads the provider, shows its name and binds submit to saveReview. saveReview requires review
 * text, blocks the screen with a progress dialog and sends a ReviewProvider made from the user ID,
 * the provider ID, the bar's rating and the text. The callback dismisses the dialog and closes the
 * screen only on a successful answer.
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
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Model.ApiResponse;
import com.app.amento.holybloodhealthservices.Model.ReviewProvider;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Leave_review extends BaseActivity {

    private ProgressDialog mRegProgress;
    private MaterialRatingBar rating_bar;
    private EditText review_text;
    /**
     * This is the provider being reviewed. It is set once in onCreate, and its ID is what
     * saveReview sends.
     */
    private ProviderModel provider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_review);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_leave_review_toolbar);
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
            // Below API 23 the colour is read through Resources, because Context.getColor(int)
            // only exists from then on.
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        // The caller must pass a Bundle under "data" that in turn holds the ProviderModel under
        // "data".
        provider = (ProviderModel) getIntent().getBundleExtra("data").getSerializable("data");
        ((TextView) findViewById(R.id.ui_review_provider_name)).setText(provider.getName());
        rating_bar = findViewById(R.id.ui_review_rating);
        review_text = findViewById(R.id.ui_review_text);
        Button submit = findViewById(R.id.ui_submit_review);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReview();
            }
        });
    }

    public void saveReview() {

        // The ID is read before the text check, so a stored user record must exist when submit is
        // tapped.
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String review = review_text.getText().toString().trim();

        // Only the text is required. The rating is sent as the bar shows it, zero included.
        if (review.isEmpty()) {
            review_text.setError("Review is Required");
            review_text.requestFocus();
            return;
        }

        mRegProgress.setTitle("Submitting Review");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        // The request goes through RetrofitUtil's provider API, with the review wrapped in one
        // ReviewProvider object rather than sent as separate fields.
        RetrofitUtil.createProviderAPI().saveProviderRating(new ReviewProvider(uid, provider.getId(), rating_bar.getRating(), review)).
                enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        mRegProgress.dismiss();
                        // Only the HTTP status decides the outcome, and the ApiResponse body is
                        // not read. A non-2xx answer keeps the screen open for another try.
                        if (response.isSuccessful()) {
                            Toast.makeText(Leave_review.this, "Thank you for your review", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Leave_review.this, "There is some Error saving your review...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        mRegProgress.dismiss();
                        Toast.makeText(Leave_review.this, "There is some Error saving your review...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out is set after super finishes the activity, so it applies to this exit.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
