/*
 * Adds a work-experience entry for the signed-in user: title, company, start and end dates, and a
 * description. Both date fields open the shared pickDate dialog, which writes the chosen date back
 * into whichever field opened it. AddExperience reads every field, checks them in screen order,
 * blocks the screen with a progress dialog and enqueues the request. The callback dismisses the
 * dialog, shows the outcome, and finishes the activity only when the server answers with success.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;

import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Experience extends BaseActivity {

    private ProgressDialog mRegProgress;
    private EditText title_exp;
    private EditText company_exp;
    /**
     * This field and the end-date field are filled only through the picker, and their text is sent
     * as it stands.
     */
    private EditText pick_starting_date;
    private EditText pick_ending_date;
    private EditText desc_exp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_experience_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //status bar color
        Window window = getWindow();
        // Context.getColor(int) needs API 23 (M); earlier versions take the same colour from
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        title_exp = findViewById(R.id.ui_experience_title);
        company_exp = findViewById(R.id.ui_experience_company);
        pick_starting_date = findViewById(R.id.ui_experience_start);
        pick_ending_date = findViewById(R.id.ui_experience_end);
        desc_exp = findViewById(R.id.ui_experience_desc);
        Button submit = findViewById(R.id.ui_experience_submit);

        // Each date field passes itself to pickDate, so one dialog routine serves both fields.
        pick_starting_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(pick_starting_date);
            }
        });

        pick_ending_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(pick_ending_date);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddExperience();
            }
        });
    }

    /**
     * The parameter is final so the anonymous listener can write to it. The picker opens on
     * today's date, and its result overwrites whatever the field held.
     */
    private void pickDate(final EditText field) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(Experience.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Months come zero-based, so +1 is added. Picking the 9th of the twelfth month
                // gives month 11 and the text 9/12/ followed by the year.
                field.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void AddExperience() {

        // The ID is read up front, before any check, so a stored user record must exist when
        // submit is tapped.
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String title = title_exp.getText().toString().trim();
        String company = company_exp.getText().toString().trim();
        String start_date = pick_starting_date.getText().toString().trim();
        String end_date = pick_ending_date.getText().toString().trim();
        String desc = desc_exp.getText().toString().trim();

        // The first empty field among title, company, start, end and description gets the error
        // and focus, and the submit stops there. Only emptiness is checked, so the dates go out as
        // whatever text they hold.
        if (title.isEmpty()) {
            title_exp.setError("Title is Required");
            title_exp.requestFocus();
            return;
        }
        if (company.isEmpty()) {
            company_exp.setError("Company Name is Required");
            company_exp.requestFocus();
            return;
        }
        if (start_date.isEmpty()) {
            pick_starting_date.setError("Starting Date is Required");
            pick_starting_date.requestFocus();
            return;
        }
        if (end_date.isEmpty()) {
            pick_ending_date.setError("Ending Date is Required");
            pick_ending_date.requestFocus();
            return;
        }
        if (desc.isEmpty()) {
            desc_exp.setError("Description is Required");
            desc_exp.requestFocus();
            return;
        }

        mRegProgress.setTitle("Adding Experience");
        mRegProgress.setMessage("Please wait...");
        // The dialog ignores taps outside it, so the screen stays blocked until a callback
        // dismisses it.
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        // Argument order is user ID, title, company, start date, end date, description, with both
        // dates in the picker's day/month/year text.
        RetrofitClient.getInstance().getApi().UpdateExperience(uid, title, company, start_date, end_date, desc).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mRegProgress.dismiss();
                        // A non-2xx answer keeps the screen and its entries, so the user can
                        // resend.
                        if (response.isSuccessful()) {
                            Toast.makeText(Experience.this, "Experience added successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Experience.this, "Experience could not be added", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure also keeps the form filled in; only the dialog is
                        // removed.
                        mRegProgress.dismiss();
                        Toast.makeText(Experience.this, "There is some Error adding the Experience...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The exit slide is set after super finishes the activity, so it applies to this close.
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
