/*
 * Collects registration details for a new account, checks them field by field, and posts them
 * through the RetrofitClient API's createUser call while a progress dialog covers the screen. On
 * creation it also requests the category list. That list fills the spinner and is kept in
 * arrayList, so a spinner position can be turned back into a category id in categoryId. The radio
 * group shows or hides the spinner and writes the chosen user type into user_text, and userSignup
 * later sends that text as the usertype value. Checking stops at the first bad field, which gets
 * an error and the focus.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.catagories.Example;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.controller.categoryController;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class Signup_Activity extends BaseActivity {
    private EditText edit_username,edit_email,edit_firstname,edit_lastname,edit_password,edit_Phone,edit_retypePassword;
    private RadioGroup radiogroup;
    private RadioButton professional_btn,visitor_btn;
    private View spinner_view;
    private Spinner spinner;
    private TextView user_text;
    /**
     * Category list from the last getCatagories reply. It is null until the reply arrives, and its
     * index order matches the spinner entries, so a selected position can be used as an index
     * here.
     */
    List<Example> arrayList ;

    private ProgressDialog mRegProgress;

    /**
     * Id of the category at the spinner's selected position. It stays 0, the int default, until a
     * selection happens after the list has loaded, and whatever value it holds is sent as is.
     */
    int categoryId;



    final categoryController.Infos servicecategory = categoryController.getRetrofitInstance().create(categoryController.Infos.class);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setSupportActionBar(findViewById(R.id.signup_page_toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Window window = getWindow();

        // Context.getColor(int) exists from API 23 (M) onward; older releases use the Resources
        // lookup instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        // One dialog is reused for every signup attempt. It is shown just before the request and
        // dismissed in both request callbacks.
        mRegProgress = new ProgressDialog(this);

        spinner  = findViewById(R.id.ui_user_type);
        edit_username = findViewById(R.id.ui_username_signup);
        edit_email = findViewById(R.id.ui_email_signup);
        edit_firstname = findViewById(R.id.ui_firstname_signup);
        edit_lastname = findViewById(R.id.ui_lastname_signup);
        edit_password = findViewById(R.id.ui_password_signup);
        edit_Phone = findViewById(R.id.ui_phone_signup);
        edit_retypePassword = findViewById(R.id.ui_retypePassword_signup);
        radiogroup = findViewById(R.id.ui_radiogroup_signup);
        professional_btn = findViewById(R.id.ui_professional_radiobtn);
        visitor_btn = findViewById(R.id.ui_visitor_radiobtn);
        spinner_view = findViewById(R.id.ui_spinner_view);
        user_text = findViewById(R.id.ui_user_text);


        // The checked button decides the text in user_text, which is what userSignup sends as the
        // user type. The spinner is made visible for the professional choice and hidden for the
        // visitor choice.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.ui_professional_radiobtn:
                        if (professional_btn.isChecked()) {
                            spinner.setVisibility(View.VISIBLE);
                            spinner_view.setVisibility(View.VISIBLE);
                            user_text.setText("professional");
                        }
                    case R.id.ui_visitor_radiobtn:
                        if (visitor_btn.isChecked()){
                            spinner.setVisibility(View.GONE);
                            spinner_view.setVisibility(View.GONE);
                            user_text.setText("visitor");
                        }
                }



            }
        });



        // Starts the category request now so the spinner can be filled before the user reaches it.
        // The reply comes back later on a callback, not before onCreate returns.
        user_type();


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores selection events that fire before the list has loaded or when it is
                // empty, since get(position) would throw on them.
                if (arrayList != null && arrayList.size() != 0) {
                     categoryId = arrayList.get(position).getId();
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Opens Login_Activity without finishing this screen, so pressing back from login returns
        // here.
        findViewById(R.id.ui_signinaccount_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Signup_Activity.this,Login_Activity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.ui_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSignup();


            }
        });



    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow finishes this screen instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Every field is trimmed before checking, so "  bob " is sent as "bob" and a field holding
     * only spaces counts as empty.
     */
    private void userSignup() {
        String usertype = user_text.getText().toString().trim();
        int catid = categoryId;
        String username = edit_username.getText().toString().trim();
        String email = edit_email.getText().toString().trim();
        String firstname = edit_firstname.getText().toString().trim();
        String lastname = edit_lastname.getText().toString().trim();
        String phonenumber = edit_Phone.getText().toString().trim();
        String password = edit_password.getText().toString().trim();
        String repassword = edit_retypePassword.getText().toString().trim();

        // Checks run in form order and return at the first failure, so only one error shows at a
        // time. For example, an empty username hides any bad email below it.
        if (username.isEmpty()) {
            edit_username.setError("User Name is Required");
            edit_username.requestFocus();
            return;
        }

        // Patterns.EMAIL_ADDRESS does not match an empty string, so an empty email fails here
        // without its own empty check.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edit_email.setError("Enter a valid Email");
            edit_email.requestFocus();
            return;
        }

        if (firstname.isEmpty()) {
            edit_firstname.setError("First Name is Required");
            edit_firstname.requestFocus();
            return;
        }

        if (lastname.isEmpty()) {
            edit_lastname.setError("Last Name is Required");
            edit_lastname.requestFocus();
            return;
        }

        // Patterns.PHONE needs at least two digits, so empty or one-digit input is rejected here.
        if (!Patterns.PHONE.matcher(phonenumber).matches()) {
            edit_Phone.setError("Enter a valid Phone NO.");
            edit_Phone.requestFocus();
            return;
        }

        if (password.isEmpty()) {
            edit_password.setError("Password required");
            edit_password.requestFocus();
            return;
        }

        // Length is measured after trimming, so "abc12 " with a trailing space counts as 5
        // characters and is rejected.
        if (password.length() < 6) {
            edit_password.setError("Password should be atleast 6 characters");
            edit_password.requestFocus();
            return;
        }

        if (!repassword.equals(password)) {
            edit_retypePassword.setError("Error in Password matching please check");
            edit_retypePassword.requestFocus();
            return;
        }

        if (repassword.isEmpty()) {
            edit_retypePassword.setError("Retype password is required");
            edit_retypePassword.requestFocus();
            return;
        }


        if ( !TextUtils.isEmpty(usertype) || !TextUtils.isEmpty(username)
                || !TextUtils.isEmpty(email) || !TextUtils.isEmpty(firstname) || !TextUtils.isEmpty(lastname)
                || !TextUtils.isEmpty(phonenumber) || !TextUtils.isEmpty(password)
                || !TextUtils.isEmpty(repassword)) {

            // Touching outside the dialog does not close it, so it stays up until one of the
            // callbacks dismisses it.
            mRegProgress.setTitle("Registering User");
            mRegProgress.setMessage("Please wait while we create your account !");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();


           // catid is the categoryId value read at the start of this method. A selection made
           // after this point does not change what is sent.
           Call<ResponseBody> call = RetrofitClient.getInstance().getApi() .createUser(usertype,catid,username,email,firstname,lastname,phonenumber,password,repassword);

           call.enqueue(new retrofit2.Callback<ResponseBody>() {
               @Override
               public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                   // The dialog is dismissed first in both callbacks, so it never stays on screen
                   // whatever the outcome.
                   mRegProgress.dismiss();


                   // Only the text fields are cleared on success. The radio choice, user_text and
                   // spinner selection stay as they were, so a second signup reuses them.
                   if (response.isSuccessful()) {

                       AppUtils.showDialog(Signup_Activity.this, "User added successfully please check your email to verify the user. Thank you", null);

                       edit_username.getText().clear();
                       edit_email.getText().clear();
                       edit_firstname.getText().clear();
                       edit_lastname.getText().clear();
                       edit_Phone.getText().clear();
                       edit_password.getText().clear();
                       edit_retypePassword.getText().clear();

                   } else {
                       // A non-2xx reply shows a generic toast, and the error body goes only to
                       // the log.
                       Toast.makeText(Signup_Activity.this, "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                       Log.i("Error ", response.errorBody().toString());
                   }

               }

               @Override
               public void onFailure(Call<ResponseBody> call, Throwable t) {
                   // Called on network or conversion failure; the throwable's message is shown as
                   // a short toast.
                   mRegProgress.dismiss();
                   Toast.makeText(Signup_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
               }
           });


        }
    }

    /**
     * Requests the category list and, when it arrives, stores it in arrayList and fills the
     * spinner with each category's title.
     */
    public void user_type() {

        RetrofitClient.getInstance().getApi().getCatagories().enqueue(new retrofit2.Callback<List<Example>>() {
            @Override
            public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                arrayList = response.body();
                // A null body, as on an unsuccessful status, sets arrayList to null and leaves the
                // spinner without an adapter.
                if (arrayList == null) return;



                for (Example example : arrayList) {

                    Log.d("catagories", example.getTitle());
                     String[] projects = new String[arrayList.size()];

                    // Titles are copied in list order, so spinner position i matches arrayList
                    // index i. The selection listener relies on this match.
                    for (int i = 0; i < arrayList.size(); i++) {
                        projects[i] = arrayList.get(i).getTitle();
                    }
                    spinner.setAdapter(new ArrayAdapter(Signup_Activity.this.getApplicationContext(), R.layout.items_view, projects));

                }

            }
            @Override
            public void onFailure(Call<List<Example>> call, Throwable t) {

                Toast.makeText(Signup_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


}
