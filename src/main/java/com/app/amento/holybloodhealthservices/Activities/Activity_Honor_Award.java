/*
 * Collects an award's name, date and description, sends them with the signed-in user's ID to the
 * server, and closes the screen when the server accepts them. onCreate sets up the toolbar and the
 * status bar colour, and wires two click listeners. The date field opens a picker that fills it
 * in, and the submit button runs AddAward. AddAward validates the form, shows a blocking progress
 * dialog and enqueues the request. Its callback dismisses that dialog before it reports the
 * result.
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

public class Activity_Honor_Award extends BaseActivity {

    private ProgressDialog mRegProgress;
    private EditText award_name;
    private EditText award_date;
    private EditText award_desc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_award);
        // The screen fades in on entry, and onBackPressed swaps in a slide for the exit.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        Toolbar toolbar = findViewById(R.id.ui_award_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //status bar color
        Window window = getWindow();
        // Context.getColor(int) exists only from API 23 (M); older releases look up the same
        // colour through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        award_name = findViewById(R.id.ui_award_name);
        award_date = findViewById(R.id.ui_award_date);
        award_desc = findViewById(R.id.ui_award_desc);
        Button submit = findViewById(R.id.ui_award_submit);

        // Tapping the date field opens a picker preset to today instead of letting the user type,
        // and the chosen date replaces any text already in the field.
        award_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(Activity_Honor_Award.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Picking the 5th of the
                        // third month gives month 2, so the text reads 5/3/ followed by the year:
                        // day first, with no zero padding.
                        award_date.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAward();
            }
        });
    }

    public void AddAward() {

        // The user ID is read before validation, so a stored user record must exist whenever
        // submit is pressed.
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String name = award_name.getText().toString().trim();
        String date = award_date.getText().toString().trim();
        String desc = award_desc.getText().toString().trim();

        // Fields are checked in screen order, and only the first empty one gets the error and
        // focus. The later fields are not looked at until that one is filled.
        if (name.isEmpty()) {
            award_name.setError("Name is Required");
            award_name.requestFocus();
            return;
        }
        if (date.isEmpty()) {
            award_date.setError("Date is Required");
            award_date.requestFocus();
            return;
        }
        if (desc.isEmpty()) {
            award_desc.setError("Description is Required");
            award_desc.requestFocus();
            return;
        }

        mRegProgress.setTitle("Adding Award");
        mRegProgress.setMessage("Please wait...");
        // Taps outside don't close the dialog, so the form stays blocked until one of the
        // callbacks dismisses it.
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        // Arguments go in the order name, date, description, user ID, and the date is sent as the
        // day/month/year text the picker wrote.
        RetrofitClient.getInstance().getApi().UpdateAwards(name, date, desc, uid).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mRegProgress.dismiss();
                        // On a non-2xx answer the screen stays open with the entered text, so the
                        // user can submit again.
                        if (response.isSuccessful()) {
                            Toast.makeText(Activity_Honor_Award.this, "Award added successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(Activity_Honor_Award.this, "Award could not be added", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mRegProgress.dismiss();
                        Toast.makeText(Activity_Honor_Award.this, "There is some Error adding the Award...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super runs first so the activity finishes, and the exit transition set right after
        // applies to that close.
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
