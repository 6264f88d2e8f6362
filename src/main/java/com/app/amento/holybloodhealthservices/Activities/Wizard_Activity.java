/*
 * Entry screen with three choices: log in, sign up, or go straight to the home screen as a
 * visitor. Login and sign-up leave this screen on the back stack, so Back returns to it. The
 * visitor path calls finish(), so Back from home does not come back here.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.amento.holybloodhealthservices.R;

public class Wizard_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        findViewById(R.id.ui_wizard_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Wizard_Activity.this, Login_Activity.class));
            }
        });

        findViewById(R.id.ui_wizard_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Wizard_Activity.this, Signup_Activity.class));
            }
        });

        findViewById(R.id.ui_wizard_visitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Wizard_Activity.this, Home_Activity.class));
                finish();
            }
        });
    }
}
