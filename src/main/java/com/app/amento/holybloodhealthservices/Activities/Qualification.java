/*
 * Form for adding an education entry for the signed-in user. Each date field opens a date picker
 * preset to today and receives the chosen date as day/month/year text. The update button runs
 * AddQualification, which checks the five fields in order, shows a progress dialog and posts them
 * with the stored user's ID. The dialog is dismissed on every outcome. On success the server's
 * message is toasted and the fields are cleared.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.ApiResponse;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.google.gson.Gson;

import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Qualification extends BaseActivity {

    /**
     * Created once in onCreate and reused for every submit. It stays up until a network callback
     * dismisses it.
     */
    private ProgressDialog mRegProgress;
    private EditText institute_edu;
    private EditText pick_ending_date;
    private EditText pick_starting_Date;
    private EditText title_edu;
    /**
     * dpd and c are shared by both date fields and replaced on each tap, so they only ever hold
     * the last picker opened.
     */
    DatePickerDialog dpd;
    Calendar c;
    private Button update_now;
    private EditText desc_edu;
    private int uid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.honors_awards_page_toolbar);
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
        pick_starting_Date = findViewById(R.id.ui_pick_starting_date_edu);
        pick_ending_date = findViewById(R.id.ui_pick_ending_date_edu);
        title_edu = findViewById(R.id.ui_title_edu);
        institute_edu = findViewById(R.id.ui_institute_edu);
        desc_edu = findViewById(R.id.ui_desc_edu);
        update_now = findViewById(R.id.ui_updateNow_edu);

        pick_starting_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each tap presets the picker to the current date, not to the
                // date already in the field.
                c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMounth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                dpd = new DatePickerDialog(Qualification.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from zero, hence the +1. dayOfMonth 7 with month
                        // 0 gives "7/1/" followed by the year, with no zero padding.
                        pick_starting_Date.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                }, mYear, mMounth, mDay);
                dpd.show();
            }
        });

        pick_ending_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMounth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                dpd = new DatePickerDialog(Qualification.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        pick_ending_date.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                }, mYear, mMounth, mDay);
                dpd.show();
            }
        });

        update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddQualification();
            }
        });
    }

    /**
     * Reads and trims every field and stops at the first empty one, setting an inline error and
     * focusing it. Otherwise it sends one update request.
     */
    public void AddQualification(){

        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String title = title_edu.getText().toString().trim();
        String institute = institute_edu.getText().toString().trim();
        String start_date = pick_starting_Date.getText().toString().trim();
        String end_date = pick_ending_date.getText().toString().trim();
        String desc = desc_edu.getText().toString().trim();


        // Checks run in form order, so if title and a date are both blank only the title shows an
        // error. Trimming means input made only of spaces also counts as empty.
        if (title.isEmpty()){
            title_edu.setError("Title is Required");
            title_edu.requestFocus();
            return;
        }
        if (institute.isEmpty()){
            institute_edu.setError("Institute Name is Required");
            institute_edu.requestFocus();
            return;
        }
        if (start_date.isEmpty()){
            pick_starting_Date.setError("Starting Date is Required");
            pick_starting_Date.requestFocus();
            return;
        }
        if (end_date.isEmpty()){
            pick_ending_date.setError("Ending Date is Required");
            pick_ending_date.requestFocus();
            return;
        }
        if (desc.isEmpty()){
            desc_edu.setError("Description is Required");
            desc_edu.requestFocus();
            return;
        }

        // Once the checks above pass, every field is non-empty, so this test always holds and the
        // request is always sent.
        if (!TextUtils.isEmpty(title) ||
            !TextUtils.isEmpty(institute) ||
            !TextUtils.isEmpty(start_date) ||
            !TextUtils.isEmpty(end_date) ||
                !TextUtils.isEmpty(desc)){

            mRegProgress.setTitle("Updating Qualification");
            mRegProgress.setMessage("Please wait...");
            // Touches outside do not dismiss the dialog, but the back key can still cancel it
            // because cancelable keeps its default.
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();
            // Arguments go in the order user ID, title, institute, start, end, description,
            // matching the API method's parameters by position.
            RetrofitClient.getInstance().getApi().UpdateQualification(uid,title,institute,start_date,end_date,desc).
                    enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            mRegProgress.dismiss();
                            // A non-2xx reply shows a fixed error toast and leaves the typed
                            // fields in place.
                            if (!response.isSuccessful()) {
                                Toast.makeText(Qualification.this, "There is some Error sending you Contact Information...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Gson parses the raw body into ApiResponse and its message is shown
                            // as is. A body that is not that JSON makes fromJson throw here.
                            String msg = new Gson().fromJson(response.body().charStream(), ApiResponse.class).getMessage();
                            Toast.makeText(Qualification.this, msg, Toast.LENGTH_LONG).show();
                            // Fields are cleared only after success, so a failed send keeps the
                            // input for a retry.
                            title_edu.getText().clear();
                            institute_edu.getText().clear();
                            pick_starting_Date.getText().clear();
                            pick_ending_date.getText().clear();
                            desc_edu.getText().clear();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            mRegProgress.dismiss();
                            // Network errors, and exceptions raised while building the request or
                            // reading the response, land here with the same toast as a non-2xx
                            // reply.
                            Toast.makeText(Qualification.this, "There is some Error sending you Contact Information...", Toast.LENGTH_SHORT).show();
                        }
                    });
        }



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out replaces the default exit animation. The keyboard is
        // hidden afterwards.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
