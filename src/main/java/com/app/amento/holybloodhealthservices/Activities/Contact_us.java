/*
 * Contact form: it reads name, email, phone, subject and message, validates them, and sends them
 * with the ContactUs API call. A progress dialog shows while the request runs, and a toast reports
 * success or failure. Validation stops at the first bad field, puts an error on it and focuses it.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class Contact_us extends BaseActivity {

    private EditText edit_username, edit_email, edit_subject, edit_description, edit_Phone;
    private Button dd_send_now;
    /**
     * Blocking dialog shown only while the contact request is in flight.
     */
    private ProgressDialog mRegProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        initViews();

        dd_send_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact();

            }
        });
    }

    public void initViews() {

        edit_username = findViewById(R.id.dd_name);
        edit_email = findViewById(R.id.dd_email);
        edit_subject = findViewById(R.id.dd_subject);
        edit_description = findViewById(R.id.dd_message);
        edit_Phone= findViewById(R.id.dd_phone);


        dd_send_now = findViewById(R.id.dd_send);


    }

    /**
     * Validation order is name, email, message, subject, phone, so with several bad fields the
     * earliest in this order gets the error.
     */
    public void contact() {

        String get_username = edit_username.getText().toString().trim();
        String get_email = edit_email.getText().toString().trim();
        String get_phone = edit_Phone.getText().toString().trim();
        String get_subject = edit_subject.getText().toString().trim();
        String get_description = edit_description.getText().toString().trim();

        if (get_username.isEmpty()) {
            edit_username.setError("User Name is Required");
            edit_username.requestFocus();
            return;
        }

        // An empty email fails this pattern too, so no separate emptiness check is needed.
        if (!Patterns.EMAIL_ADDRESS.matcher(get_email).matches()) {
            edit_email.setError("Enter a valid Email");
            edit_email.requestFocus();
            return;
        }

        if (get_description.isEmpty()) {
            edit_description.setError("Message is Required");
            edit_description.requestFocus();
            return;
        }

        if (get_subject.isEmpty()) {
            edit_subject.setError("Subject is Required");
            edit_subject.requestFocus();
            return;
        }

        // Patterns.PHONE accepts digits with common separators such as spaces, dashes and a
        // leading plus; an empty phone fails.
        if (!Patterns.PHONE.matcher(get_phone).matches()) {
            edit_Phone.setError("Enter a valid Phone NO.");
            edit_Phone.requestFocus();
            return;
        }

        // Every field has already passed its check above, so this branch is always taken.
        if (!TextUtils.isEmpty(get_username) || !TextUtils.isEmpty(get_email) || !TextUtils.isEmpty(get_username) || !TextUtils.isEmpty(get_subject) || !TextUtils.isEmpty(get_phone) || !TextUtils.isEmpty(get_description)) {

            mRegProgress.setTitle("Contacting");
            mRegProgress.setMessage("Please wait...");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();

            RetrofitClient.getInstance().getApi()
                    .ContactUs(get_username, get_email, get_phone, get_subject, get_description)
                    .enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Dialog is dismissed on both outcomes before the toast.
                            mRegProgress.dismiss();

                            if (!response.isSuccessful()) {
                                Toast.makeText(Contact_us.this, "There is some Error sending you Contact Information...",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Success only shows a toast; the fields keep their text and the
                            // screen stays open.
                            Toast.makeText(Contact_us.this, "We have received your contact information... ",
                                    Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Network failure gets the same message as an unsuccessful HTTP
                            // status.
                            mRegProgress.dismiss();
                            Toast.makeText(Contact_us.this, "There is some Error sending you Contact Information...",
                                    Toast.LENGTH_SHORT).show();


                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
