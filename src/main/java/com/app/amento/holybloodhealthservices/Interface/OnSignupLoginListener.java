/*
 * A callback for login and sign-up results: both success paths receive a RetrofitClientLogin
 * response, and errors receive only a message.
 */
package com.app.amento.holybloodhealthservices.Interface;

import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;

public interface OnSignupLoginListener {
    void onLoginUser(RetrofitClientLogin loginResponse);

    void onSignup(RetrofitClientLogin loginResponse);

    void OnError(String message);
}
