/*
 * Signs a user in with a username and password. userLogin validates both fields, shows a progress
 * dialog and sends the credentials. A successful answer goes to onLoginUser, which stores the
 * returned user and the login flag, while server errors and network failures go to OnError as a
 * long toast. onLoginUser either hands a result back to a caller that started this screen for one,
 * or opens the home screen, and it finishes in both cases.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.OnSignupLoginListener;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.ApiResponse;
import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Activity extends BaseActivity implements OnSignupLoginListener {

    private EditText edit_username, edit_password;
    private ProgressDialog mRegProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setSupportActionBar(findViewById(R.id.login_page_toolbar));

        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            // Before API 23 the colour comes from Resources, since Context.getColor(int) arrives
            // only in API 23 (M).
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        mRegProgress = new ProgressDialog(this);
        edit_username = findViewById(R.id.ui_username_login);
        edit_password = findViewById(R.id.ui_password_login);

        findViewById(R.id.ui_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLogin();
            }
        });

        findViewById(R.id.ui_signup_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up opens on top of this screen, which stays in the back stack.
                startActivity(new Intent(Login_Activity.this, Signup_Activity.class));
            }
        });
    }

    private void userLogin() {
        String username = edit_username.getText().toString().trim();
        // The password is trimmed like the username, so spaces at either end are not sent.
        String password = edit_password.getText().toString().trim();

        // The username is checked first, and only the first empty field gets the error and focus.
        if (username.isEmpty()) {
            edit_username.setError("User Name is Required");
            edit_username.requestFocus();
            return;
        }

        if (password.isEmpty()) {
            edit_password.setError("Password required");
            edit_password.requestFocus();
            return;
        }

        mRegProgress.setTitle("Logging In");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        // The dialog can't be closed by tapping outside, so the form stays blocked until a
        // callback dismisses it.
        mRegProgress.show();

        RetrofitClient.getInstance().getApi().userLogin(username, password).enqueue(new Callback<RetrofitClientLogin>() {
            @Override
            public void onResponse(Call<RetrofitClientLogin> call, Response<RetrofitClientLogin> response) {
                mRegProgress.dismiss();
                if (response.isSuccessful()) {
                    onLoginUser(response.body());
                } else {
                    ApiResponse error = null;
                    try {
                        // The error body is parsed as the site's JSON ApiResponse so its message
                        // can be shown.
                        error = new Gson().fromJson(response.errorBody().charStream(), ApiResponse.class);
                    } catch (JsonParseException e) {
                        // not the site's JSON answer
                    }
                    // The generic text is used when parsing threw or produced null, so the toast
                    // always has something to show.
                    OnError(error != null ? error.getMessage() : "Login failed, please try again");
                }
            }

            @Override
            public void onFailure(Call<RetrofitClientLogin> call, Throwable t) {
                mRegProgress.dismiss();
                // A network failure shows the Throwable's own message.
                OnError(t.getMessage());
            }
        });
    }

    @Override
    public void onLoginUser(RetrofitClientLogin loginResponse) {
        // The saved record is what other screens read through DatabaseUtil's getUser. The
        // "isUserLoggedIn" flag drives Home_Activity's menu and is cleared by its logout.
        DatabaseUtil.getInstance().saveUser(loginResponse);
        SharedPreferenceUtil.storeBooleanValue(this, "isUserLoggedIn", true);
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case the caller receives RESULT_OK and stays where it was; otherwise Home_Activity is
        // opened.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, Home_Activity.class));
        }
        finish();
    }

    @Override
    public void onSignup(RetrofitClientLogin loginResponse) {
    }

    @Override
    public void OnError(String message) {
        // A long toast is used because the message may come from the server, from a Throwable or
        // from the fallback text, and can run longer than a short one allows.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super finishes the activity, so the slide-out applies to this exit.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }
}
