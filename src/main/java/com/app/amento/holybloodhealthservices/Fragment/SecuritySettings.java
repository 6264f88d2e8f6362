/*
 * Lets the signed-in user change the password, deactivate the account or delete it. onCreateView
 * binds the three password fields, the shared deletion fields (password, retype and reason) and
 * three clickable controls, each wired to one action method. Each action reads the local user ID,
 * trims and checks its inputs, shows a progress dialog and sends one asynchronous request. On HTTP
 * 200 all three take the same path: clear the logged-in flag, empty the default Realm, open
 * Login_Activity and finish the host activity, so the user has to sign in again.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Activities.Login_Activity;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecuritySettings extends BaseFragment{
    /**
     * One dialog shared by all three actions; each sets its own title before showing it.
     */
    private ProgressDialog mRegProgress;
    private Button change_pass;
    private EditText curr_password;
    private EditText new_pass;
    private EditText re_pass;
    private Button deactivate_account;
    private TextView delete_account;
    /**
     * Password, retype and reason fields shared by deactivate_account and delete_account; both
     * methods read the same three values.
     */
    private EditText curr_password_delete_account;
    private EditText Retype_password_delete_account;
    private EditText why_leave_us;
    /**
     * Overwritten with the local user's ID at the start of each action.
     */
    private int uid;
    public static SecuritySettings newInstance() {
        return new SecuritySettings();
    }

    public SecuritySettings() {

    }

    /**
     * Binds the views and attaches one click listener per action. The host must be an
     * AppCompatActivity with a support action bar, because of the cast used to set the title.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_security_settings, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Security Settings");
        mRegProgress = new ProgressDialog(getActivity());

        curr_password = root.findViewById(R.id.ui_current_password);
        new_pass = root.findViewById(R.id.ui_new_password);
        re_pass = root.findViewById(R.id.ui_retypePassword);
        change_pass = root.findViewById(R.id.ui_change_password);
        change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });

        curr_password_delete_account = root.findViewById(R.id.ui_current_password_del);
        Retype_password_delete_account = root.findViewById(R.id.ui_retype_password_del);
        why_leave_us = root.findViewById(R.id.ui_leave_us);


         deactivate_account = root.findViewById(R.id.ui_deactivate_account);
        deactivate_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deactivate_account();
            }
        });
         // The delete control is a TextView, but its click listener works the same way as the
         // buttons'.
         delete_account = root.findViewById(R.id.ui_delete_Account);
        delete_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_account();
            }
        });

        return root;
    }

    /**
     * Requires a stored user, since the ID is read before any validation. The checks run in order
     * and stop at the first failure: current password present, new password present, new password
     * at least 6 characters after trimming, and the retype equal to the new one. For example, new
     * "abc12" fails the length check before matching is tested, while "abcdef" with retype
     * "abcdeg" fails the match check.
     */
    public void changePassword() {

         uid = DatabaseUtil.getInstance().getUser().getData().getID();

        String c_password = curr_password.getText().toString().trim();
        String n_password = new_pass.getText().toString().trim();
        String confirm_password = re_pass.getText().toString().trim();


        if (c_password.isEmpty()) {
            curr_password.setError("Current Password is Required");
            curr_password.requestFocus();
            return;
        }

        if (n_password.isEmpty()) {
            new_pass.setError("New Password is Required");
            new_pass.requestFocus();
            return;
        }

        if (n_password.length() < 6) {
            new_pass.setError("Password should be atleast 6 characters");
            new_pass.requestFocus();
            return;
        }

        if (!confirm_password.equals(n_password)) {
            re_pass.setError("Error in Password matching please check");
            re_pass.requestFocus();
            return;
        }
        if (confirm_password.isEmpty()) {
            re_pass.setError("Confirm Password is Required");
            re_pass.requestFocus();
            return;
        }

        // Only the else branch does work, and it runs when all three values are non-empty.
        if (TextUtils.isEmpty(c_password) || TextUtils.isEmpty(n_password)
                || TextUtils.isEmpty(confirm_password)) {
        } else {

        mRegProgress.setTitle("Updating Password");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();

        // Sends the user ID, the current password and the new password twice (new and
        // confirmation).
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().UpdatePassword(uid, c_password, n_password, confirm_password);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getActivity() == null) {
                    return;
                }

                // Only exact status 200 counts as success; any other code, including other 2xx
                // codes, takes the error branch.
                if (response.code() == 200) {
                    mRegProgress.dismiss();
                    Toast.makeText(getActivity(), "Your Password Change Successfully", Toast.LENGTH_SHORT).show();

                    // Signs out by clearing the flag and deleting every object in the default
                    // Realm in one transaction, so the cached user is gone before the login screen
                    // opens.
                    SharedPreferenceUtil.storeBooleanValue(getActivity(), "isUserLoggedIn", false);
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.deleteAll();
                    realm.commitTransaction();
                    realm.close();

                    // openAcitivty is inherited; finishing the host activity takes it off the back
                    // stack, so Back does not return to these settings.
                    openAcitivty(Login_Activity.class);
                    getActivity().finish();


                } else {
                    mRegProgress.dismiss();
                    Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same detach guard as onResponse; without an activity neither the dialog nor a
                // Toast is touched.
                if (getActivity() == null) {
                    return;
                }
                mRegProgress.dismiss();
                Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
            }
        });
    }
    }

    /**
     * Password, retype and reason must each be non-empty after trimming, checked in that order,
     * and the first empty one is flagged and focused. The fixed role "deleteme" is sent with them.
     */
    private void delete_account() {

        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String role = "deleteme";
        String d_password = curr_password_delete_account.getText().toString().trim();
        String d_retype_password = Retype_password_delete_account.getText().toString().trim();
        String why_leave_us_data = why_leave_us.getText().toString().trim();


        if (d_password.isEmpty()) {
            curr_password_delete_account.setError("Password is Required");
            curr_password_delete_account.requestFocus();
            return;
        }
        if (d_retype_password.isEmpty()) {
            Retype_password_delete_account.setError("Re-type is Required");
            Retype_password_delete_account.requestFocus();
            return;
        }
        if (why_leave_us_data.isEmpty()) {
            why_leave_us.setError("Reason Required");
            why_leave_us.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(d_password) || TextUtils.isEmpty(d_retype_password)
                || TextUtils.isEmpty(why_leave_us_data)) {
        } else {

            mRegProgress.setTitle("Deleting Account");
            mRegProgress.setMessage("Please wait...");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();

            // The argument order differs from DeactivateAccount: here the role goes last.
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().DeleteAccount(uid, d_password, d_retype_password, why_leave_us_data, role);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (getActivity() == null) {
                        return;
                    }

                    // Same 200-only success rule and sign-out sequence as changePassword.
                    if (response.code() == 200) {
                        mRegProgress.dismiss();
                        Toast.makeText(getActivity(), "Your Account Delete Successfully", Toast.LENGTH_SHORT).show();

                        SharedPreferenceUtil.storeBooleanValue(getActivity(), "isUserLoggedIn", false);
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        realm.deleteAll();
                        realm.commitTransaction();
                        realm.close();

                        openAcitivty(Login_Activity.class);
                        getActivity().finish();

                    } else {
                        mRegProgress.dismiss();
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getActivity() == null) {
                        return;
                    }
                    mRegProgress.dismiss();
                    Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Reads the same three fields and applies the same checks as delete_account, but sends the
     * role "deactivateme".
     */
    private void deactivate_account() {

        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String role = "deactivateme";
        String d_password = curr_password_delete_account.getText().toString().trim();
        String d_retype_password = Retype_password_delete_account.getText().toString().trim();
        String why_leave_us_data = why_leave_us.getText().toString().trim();


        if (d_password.isEmpty()) {
            curr_password_delete_account.setError("Password is Required");
            curr_password_delete_account.requestFocus();
            return;
        }
        if (d_retype_password.isEmpty()) {
            Retype_password_delete_account.setError("Re-type password is Required");
            Retype_password_delete_account.requestFocus();
            return;
        }
        if (why_leave_us_data.isEmpty()) {
            why_leave_us.setError("Reason Required");
            why_leave_us.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(d_password) || TextUtils.isEmpty(d_retype_password)
                || TextUtils.isEmpty(why_leave_us_data)) {
        } else {

            mRegProgress.setTitle("Deactivating Account");
            mRegProgress.setMessage("Please wait...");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();

            // Here the role is the second argument, unlike DeleteAccount, where it comes last.
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().DeactivateAccount(uid, role, d_password, d_retype_password, why_leave_us_data);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (getActivity() == null) {
                        return;
                    }

                    // Success again means exactly 200 and ends with the same sign-out and switch
                    // to Login_Activity.
                    if (response.code() == 200) {
                        mRegProgress.dismiss();
                        Toast.makeText(getActivity(), "Your Account Deactivated Successfully", Toast.LENGTH_SHORT).show();

                        SharedPreferenceUtil.storeBooleanValue(getActivity(), "isUserLoggedIn", false);
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        realm.deleteAll();
                        realm.commitTransaction();
                        realm.close();

                        openAcitivty(Login_Activity.class);
                        getActivity().finish();

                    } else {
                        mRegProgress.dismiss();
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Returns without touching the dialog when the fragment is no longer attached.
                    if (getActivity() == null) {
                        return;
                    }
                    mRegProgress.dismiss();
                    Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
