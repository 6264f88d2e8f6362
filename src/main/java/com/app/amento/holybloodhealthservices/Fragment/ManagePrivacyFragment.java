/*
 * Loads the user's privacy flags from the profile endpoint and shows them as five switches, then
 * saves any changes. onCreateView shows a progress dialog and requests the profile data;
 * onPrivacyLoaded turns on the matching switches and hides that dialog. On Update, each switch is
 * turned into "on" or "off", written to a matching label TextView and to an UpdatePrivacy object.
 * The five strings are then read back from the labels and sent with the user id to the update API,
 * with a second dialog covering the request.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.UpdatePrivacy;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagePrivacyFragment extends BaseFragment {

    /**
     * Phone, email, contact form, opening hours and appointment visibility toggles, each paired
     * with one label TextView below.
     */
    private Switch phoneNo , EmailAddress , contactForm , Opening_hours,Appointments;
    private Button Update_Privacy;
    private ProgressDialog mRegProgress;
    private int user_id;
    /**
     * Values last sent to the server, each exactly "on" or "off" after an Update click.
     */
    String phone,email,contact_form,appointments,opening_hours;
    private TextView phone_pri,email_pri,contact_form_pri,appointments_pri,opening_hours_pri;
    List<UpdatePrivacy> privacy;





    public static ManagePrivacyFragment newInstance(){
        ManagePrivacyFragment fragment = new ManagePrivacyFragment();

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  =inflater.inflate(R.layout.fragment_manage_privacy, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_privacy_setting));

        phoneNo =  view.findViewById(R.id.privacy_phone_no);
        EmailAddress = view.findViewById(R.id.privacy_email_addressc);
        contactForm = view.findViewById(R.id.privacy_contact_form);
        Opening_hours = view.findViewById(R.id.privacy_Opening_Hours);
        Update_Privacy = view.findViewById(R.id.ui_updateNow);
        Appointments = view.findViewById(R.id.privacy_appointments);

        mRegProgress = new ProgressDialog(getActivity());

        this.phone_pri = view.findViewById(R.id.ui_ph_text);
        this.email_pri =view.findViewById(R.id.ui_email_text);
        this.contact_form_pri = view.findViewById(R.id.ui_contact_text);
        this.appointments_pri = view.findViewById(R.id.ui_app_text);
        this.opening_hours_pri = view.findViewById(R.id.ui_open_hour_text);


      // Stays visible until onPrivacyLoaded runs; a failed load has no path here that hides it.
      showProgressDialog(getString(R.string.loading_settings));





        user_id = DatabaseUtil.getInstance().getUser().getData().getID();

        // The callback from RetrofitUtil reports back to this fragment through onPrivacyLoaded.
        RetrofitUtil.createProviderAPI().getUserProfile(user_id,"profile_data").enqueue(RetrofitUtil.getprivacy(this));




        Update_Privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                UpdatePrivacy privacy = new UpdatePrivacy();




                // Each switch follows the same pattern: checked gives "on", unchecked gives "off",
                // set on both the model and its label so the label always shows what will be sent.
                if (Appointments.isChecked()){
                    privacy.setAppointments("on");
                    appointments_pri.setText("on");

                }else {
                    privacy.setAppointments("off");
                    appointments_pri.setText("off");
                }


                if (phoneNo.isChecked()){
                    privacy.setPhone("on");
                    phone_pri.setText("on");
                }else {
                    privacy.setPhone("off");
                    phone_pri.setText("off");
                }

                if (EmailAddress.isChecked()){
                    privacy.setEmail("on");
                    email_pri.setText("on");
                }else {
                    privacy.setEmail("off");
                    email_pri.setText("off");
                }

                if (contactForm.isChecked()){
                    privacy.setContact_form("on");
                    contact_form_pri.setText("on");
                }else {
                    privacy.setContact_form("off");
                    contact_form_pri.setText("off");
                }

                if (Opening_hours.isChecked()){
                    privacy.setOpening_hours("on");
                    opening_hours_pri.setText("on");
                }else {
                    privacy.setOpening_hours("off");
                    opening_hours_pri.setText("off");
                }

                user_id = DatabaseUtil.getInstance().getUser().getData().getID();
                // Reading back the labels just written yields "on" or "off"; trim has no effect on
                // those values.
                phone = phone_pri.getText().toString().trim();
                email = email_pri.getText().toString().trim();
                contact_form = contact_form_pri.getText().toString().trim();
                appointments = appointments_pri.getText().toString().trim();
                opening_hours = opening_hours_pri.getText().toString().trim();

                mRegProgress.setTitle("Updating Privacy");
                mRegProgress.setMessage("Please wait...");
                // Dismissed in every branch of both callbacks below except when the fragment has
                // already left its activity.
                mRegProgress.setCanceledOnTouchOutside(false);
                mRegProgress.show();


                RetrofitClient.getInstance().getApi().updatePrivacySettings(user_id,phone,email,contact_form,appointments,opening_hours).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A detached fragment has no activity for toasts, so the callback stops
                        // early.
                        if (getActivity() == null) {
                            return;
                        }

                        // Only HTTP 200 counts as success; any other status, such as 201 or 404,
                        // shows the error toast.
                        if (response != null && response.code() == 200) {
                            mRegProgress.dismiss();
                            Toast.makeText(getActivity(), "Privacy Updated Successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            mRegProgress.dismiss();
                            Toast.makeText(getActivity(), "There is some Error updating your Privacy...", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        t.printStackTrace();
                        mRegProgress.dismiss();
                        Toast.makeText(getActivity(), "There is some Error updating your Privacy...", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });




        return  view;
    }


    @Override
    public void onPrivacyLoaded(ProviderModel body) {
      // Appointments, contact form and opening hours are read from getAll(), while phone and email
      // come from getAll().getPrivacy(); both must be non-null. Only the exact value "on" checks a
      // switch; null or any other value leaves it as it was, so nothing here ever unchecks a
      // switch.
      if (body.getAll().getAppointments()!=null && body.getAll().getAppointments().equals("on")){
          Appointments.setChecked(true);
      }

      if (body.getAll().getPrivacy().getPhone()!=null && body.getAll().getPrivacy().getPhone().equals("on")){
          phoneNo.setChecked(true);
      }


      if (body.getAll().getPrivacy().getEmail()!=null && body.getAll().getPrivacy().getEmail().equals("on")){
          EmailAddress.setChecked(true);
      }


      if (body.getAll().getContactForm()!=null && body.getAll().getContactForm().equals("on")){
          contactForm.setChecked(true);
      }

      if (body.getAll().getOpeningHours()!=null && body.getAll().getOpeningHours().equals("on")){
          Opening_hours.setChecked(true);
      }


        // Closes the loading dialog opened in onCreateView once every switch has been set.
        hideProgressDialog();


    }
}
