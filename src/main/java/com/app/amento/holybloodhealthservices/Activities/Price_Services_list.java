/*
 * Lets the signed-in user submit a priced service. A form collects a title, a price and a
 * description, checks them locally, then sends them with the user's ID through the Retrofit API's
 * UpdateServices call. onCreate sets up the toolbar, the status bar colour, the progress dialog
 * and the three fields, which AddService reads later. A blocking progress dialog covers the
 * request and is dismissed in either callback. On success the screen closes; otherwise a toast
 * reports the failure and the form keeps what was typed.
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

public class Price_Services_list extends BaseActivity {

    /**
     * Created once in onCreate and reused for every submit; it is modal, so the user can't edit
     * the form while a request runs.
     */
    private ProgressDialog mRegProgress;
    private EditText price_title;
    private EditText price_amount;
    private EditText price_desc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_services_list);
        // Fade in over the previous screen; onBackPressed swaps in a slide-out exit animation
        // instead.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_price_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //status bar color
        Window window = getWindow();
        // Context.getColor(int) exists only from API 23 (M), so older releases fall back to the
        // Resources.getColor form for the same colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        price_title = findViewById(R.id.ui_price_title);
        price_amount = findViewById(R.id.ui_price_amount);
        price_desc = findViewById(R.id.ui_price_desc);
        Button submit = findViewById(R.id.ui_price_submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddService();
            }
        });
    }

    /**
     * Checks the trimmed fields in the order title, price, description, and stops at the first
     * empty one: it marks that field with an error, gives it focus and returns with no request
     * sent. For example, if the title and description are filled but the price is only spaces,
     * only the price is flagged. The price goes to the API as the trimmed text, not as a parsed
     * number.
     */
    public void AddService() {

        // The chain has no null checks, so a stored user record must exist before a submit; the ID
        // is read on each click.
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String title = price_title.getText().toString().trim();
        String price = price_amount.getText().toString().trim();
        String desc = price_desc.getText().toString().trim();

        if (title.isEmpty()) {
            price_title.setError("Title is Required");
            price_title.requestFocus();
            return;
        }
        if (price.isEmpty()) {
            price_amount.setError("Price is Required");
            price_amount.requestFocus();
            return;
        }
        if (desc.isEmpty()) {
            price_desc.setError("Description is Required");
            price_desc.requestFocus();
            return;
        }

        mRegProgress.setTitle("Adding Service");
        mRegProgress.setMessage("Please wait...");
        // Touching outside does not dismiss it, so the dialog stays until one of the callbacks
        // dismisses it.
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        // Retrofit's enqueue runs the call off the main thread and delivers both callbacks on
        // Android's main thread, so they can touch the dialog and views directly.
        RetrofitClient.getInstance().getApi().UpdateServices(uid, title, price, desc).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mRegProgress.dismiss();
                        // isSuccessful means an HTTP status from 200 to 299; the body is never
                        // read, so any 2xx counts as the service being added.
                        if (response.isSuccessful()) {
                            Toast.makeText(Price_Services_list.this, "Service added successfully", Toast.LENGTH_SHORT).show();
                            // Closes this screen and returns to the one that opened it; the typed
                            // values are discarded.
                            finish();
                        } else {
                            Toast.makeText(Price_Services_list.this, "Service could not be added", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached on network or conversion errors rather than HTTP error codes;
                        // the form stays filled so the user can retry.
                        mRegProgress.dismiss();
                        Toast.makeText(Price_Services_list.this, "There is some Error adding the Service...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has begun finishing the activity, so this exit
        // animation replaces the default one.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
