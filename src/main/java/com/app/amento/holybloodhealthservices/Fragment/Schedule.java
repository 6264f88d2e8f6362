/*
 * Shows and edits a provider's weekly working hours, with a start and an end time for each of the
 * seven days. onCreateView inflates the layout, binds the widgets through initViews and wires the
 * per-day expand toggles. When a user record exists and the logged-in flag is set, it also
 * requests the profile with the "profile_data" key while a progress dialog shows. onProfileLoaded
 * then copies the fourteen stored times into the text fields and closes that dialog. Pressing the
 * update button runs Schedules(), which reads all fields, stops at the first empty one, and
 * otherwise posts all fourteen values with the "schedules" role in one request.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.ProviderManageBusinessHoursAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Model.provider.Schedules;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Schedule extends BaseFragment {
    /**
     * Dialog used only by the update request in Schedules(); the initial profile load uses the
     * BaseFragment progress helpers instead.
     */
    private ProgressDialog mRegProgress;
    private Button update;
    /**
     * Collapsible container holding one day's time fields; the matching expand label switches it
     * between VISIBLE and GONE.
     */
    private LinearLayout viewMonday;
    private LinearLayout viewTuesday;
    private LinearLayout viewWednesday;
    private LinearLayout viewThursday;
    private LinearLayout viewFriday;
    private LinearLayout viewSaturday;
    private LinearLayout viewSunday;
    /**
     * Last profile handed to onProfileLoaded; the save path reads the text fields rather than this
     * object.
     */
    private ProviderModel userData;
    Schedules item;
    /**
     * Refreshed from the local user record each time Schedules() runs, just before the request is
     * built.
     */
    private int user_id;

    private Switch monday;
    /**
     * Start and end time text for Monday; the same start/end pair repeats for every day below, and
     * each pair is filled by onProfileLoaded and read back by Schedules().
     */
    private EditText mon_start_view;
    private EditText mon_end_view;

    private Switch tuesday;
    private EditText tue_start_view;
    private EditText tue_end_view;

    private Switch wednesday;
    private EditText wed_start_view;
    private EditText wed_end_view;

    private Switch thursday;
    private EditText thu_start_view;
    private EditText thu_end_view;

    private Switch friday;
    private EditText fri_start_view;
    private EditText fri_end_view;

    private Switch saturday;
    private EditText sat_start_view;
    private EditText sat_end_view;

    private Switch sunday;
    private EditText sun_start_view;
    private EditText sun_end_view;
    private RecyclerView recyclerViewMonday;
    private RecyclerView recyclerViewTuesday;
    private RecyclerView recyclerViewWednesday;
    private RecyclerView recyclerViewThursday;
    private RecyclerView recyclerViewFriday;
    private RecyclerView recyclerViewSaturday;
    private RecyclerView recyclerViewSunday;
    private TextView expandMonday;
    private TextView expandTuesday;
    private TextView expandWednesday;
    private TextView expandThursday;
    private TextView expandFriday;
    private TextView expandSaturday;
    private TextView expandSunday;
    private ProviderManageBusinessHoursAdapter adapterMonday;
    private ProviderManageBusinessHoursAdapter adapterTuesday;
    private ProviderManageBusinessHoursAdapter adapterWednesday;
    private ProviderManageBusinessHoursAdapter adapterThursday;
    private ProviderManageBusinessHoursAdapter adapterFriday;
    private ProviderManageBusinessHoursAdapter adapterSaturday;
    private ProviderManageBusinessHoursAdapter adapterSunday;
    /**
     * No-argument factory; the fragment takes no Bundle arguments, so this is equivalent to the
     * empty constructor.
     */
    public static Schedule newInstance() {
        return new Schedule();
    }

    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment.
     */
    public Schedule() {

    }

    /**
     * Builds the screen in a fixed order: initViews must bind the views before setHideShowListener
     * and the update listener use them, or those calls would hit null fields. The host activity is
     * cast to AppCompatActivity to set the action bar title, so it must be one with a support
     * action bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_schedule, container,false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("My Schedule");
        mRegProgress = new ProgressDialog(getActivity());

        initViews(root);
        setHideShowListener();
        // The profile is loaded only when both a stored user and the logged-in flag exist;
        // otherwise the fields stay empty and no loading dialog opens.
        if (DatabaseUtil.getInstance().getUser() != null && SharedPreferenceUtil.getBoolen(getActivity(), "isUserLoggedIn")) {
            // Closed again at the end of onProfileLoaded.
            showProgressDialog("Loading Schedule");
            // The local user's ID selects which profile is requested.
            int id = DatabaseUtil.getInstance().getUser().getData().getID();

            // Runs asynchronously; the callback is created with this fragment as its argument, and
            // the form is filled later in onProfileLoaded.
            RetrofitUtil.createProviderAPI().getUserProfile(id, "profile_data").enqueue(RetrofitUtil.getUserProfile(Schedule.this));
        }

        // Send the edited schedule to the server
        update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Schedules();
            }
        });

        return root;
    }

    /**
     * Binds the seven day containers, the fourteen time fields, the seven expand labels and the
     * update button by their layout IDs; it runs before any listener is attached.
     */
    private void initViews(View root) {
        viewMonday = root.findViewById(R.id.hours_monday);
        viewTuesday = root.findViewById(R.id.hours_tuesday);
        viewWednesday = root.findViewById(R.id.hours_wednesday);
        viewThursday = root.findViewById(R.id.hours_thursday);
        viewFriday = root.findViewById(R.id.hours_friday);
        viewSaturday = root.findViewById(R.id.hours_saturday);
        viewSunday = root.findViewById(R.id.hours_sunday);

        mon_start_view = root.findViewById(R.id.start_time_mon);
        mon_end_view = root.findViewById(R.id.end_time_mon);

        tue_start_view = root.findViewById(R.id.start_time_tue);
        tue_end_view = root.findViewById(R.id.end_time_tue);

        wed_start_view = root.findViewById(R.id.start_time_wed);
        wed_end_view = root.findViewById(R.id.end_time_wed);

        thu_start_view = root.findViewById(R.id.start_time_thu);
        thu_end_view = root.findViewById(R.id.end_time_thu);

        fri_start_view = root.findViewById(R.id.start_time_fri);
        fri_end_view = root.findViewById(R.id.end_time_fri);

        sat_start_view = root.findViewById(R.id.start_time_sat);
        sat_end_view = root.findViewById(R.id.end_time_sat);

        sun_start_view = root.findViewById(R.id.start_time_sun);
        sun_end_view = root.findViewById(R.id.end_time_sun);

        expandMonday = root.findViewById(R.id.expand_monday);
        expandTuesday = root.findViewById(R.id.expand_tuesday);
        expandWednesday = root.findViewById(R.id.expand_wednesday);
        expandThursday = root.findViewById(R.id.expand_thursday);
        expandFriday = root.findViewById(R.id.expand_friday);
        expandSaturday = root.findViewById(R.id.expand_saturday);
        expandSunday = root.findViewById(R.id.expand_sunday);
        update = root.findViewById(R.id.business_hour_update);
    }

    /**
     * Attaches one click listener per day label, and each flips only its own container. Any state
     * other than VISIBLE, INVISIBLE included, becomes VISIBLE on the next tap.
     */
    private void setHideShowListener() {
        expandMonday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMonday.setVisibility(viewMonday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        expandTuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewTuesday.setVisibility(viewTuesday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        expandWednesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewWednesday.setVisibility(viewWednesday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        expandThursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewThursday.setVisibility(viewThursday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        expandFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFriday.setVisibility(viewFriday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });



        expandSaturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSaturday.setVisibility(viewSaturday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        expandSunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSunday.setVisibility(viewSunday.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });


    }


    /**
     * Stores the profile and copies each day's saved start and end into the text fields, replacing
     * anything already typed. Every read goes through getAll().getSchedules(), so both must be
     * non-null whenever userData is. hideProgressDialog sits after the null check, so the loading
     * dialog closes even when userData is null.
     */
    @Override
    public void onProfileLoaded(ProviderModel userData) {
        this.userData = userData;

        if (userData != null) {

                mon_start_view.setText(userData.getAll().getSchedules().getMonStart());
                mon_end_view.setText(userData.getAll().getSchedules().getMonEnd());

                tue_start_view.setText(userData.getAll().getSchedules().getTueStart());
                tue_end_view.setText(userData.getAll().getSchedules().getTueEnd());

                wed_start_view.setText(userData.getAll().getSchedules().getWedStart());
                wed_end_view.setText(userData.getAll().getSchedules().getWedEnd());

                thu_start_view.setText(userData.getAll().getSchedules().getThuStart());
                thu_end_view.setText(userData.getAll().getSchedules().getThuEnd());

                fri_start_view.setText(userData.getAll().getSchedules().getFriStart());
                fri_end_view.setText(userData.getAll().getSchedules().getFriEnd());

                sat_start_view.setText(userData.getAll().getSchedules().getSatStart());
                sat_end_view.setText(userData.getAll().getSchedules().getSatEnd());

                sun_start_view.setText(userData.getAll().getSchedules().getSunStart());
                sun_end_view.setText(userData.getAll().getSchedules().getSunEnd());

        }
        hideProgressDialog();
    }

    /**
     * Validates and sends the form, and returns silently when no local user exists. Each value is
     * trimmed first, so a field holding only spaces counts as empty. Checks run from Monday start
     * to Sunday end and stop at the first empty field, marking it "Required" and focusing it. For
     * example, if Monday is filled and Tuesday's end is blank, only Tuesday end is flagged and
     * nothing is sent.
     */
    private void Schedules() {
        if (DatabaseUtil.getInstance().getUser() == null) {
            return;
        }
        user_id = DatabaseUtil.getInstance().getUser().getData().getID();
        final String mon_start = mon_start_view.getText().toString().trim();
        final String mon_end = mon_end_view.getText().toString().trim();
        final String tue_start = tue_start_view.getText().toString().trim();
        final String tue_end = tue_end_view.getText().toString().trim();
        final String wed_start = wed_start_view.getText().toString().trim();
        final String wed_end = wed_end_view.getText().toString().trim();
        final String thu_start = thu_start_view.getText().toString().trim();
        final String thu_end = thu_end_view.getText().toString().trim();


        final String fri_start = fri_start_view.getText().toString().trim();
        final String fri_end = fri_end_view.getText().toString().trim();
        final String sat_start = sat_start_view.getText().toString().trim();
        final String sat_end = sat_end_view.getText().toString().trim();
        final String sun_start = sun_start_view.getText().toString().trim();
        final String sun_end= sun_end_view.getText().toString().trim();

        // Fixed role value passed with every schedule update.
        String role = "schedules";

        if (mon_start.isEmpty()) {
            mon_start_view.setError("Required");
            mon_start_view.requestFocus();
            return;
        }

        if (mon_end.isEmpty()) {
            mon_end_view.setError("Required");
            mon_end_view.requestFocus();
            return;
        }


        if (tue_start.isEmpty()) {
            tue_start_view.setError("Required");
            tue_start_view.requestFocus();
            return;
        }

        if (tue_end.isEmpty()) {
            tue_end_view.setError("Required");
            tue_end_view.requestFocus();
            return;
        }


        if (wed_start.isEmpty()) {
            wed_start_view.setError("Required");
            wed_start_view.requestFocus();
            return;
        }

        if (wed_end.isEmpty()) {
            wed_end_view.setError("Required");
            wed_end_view.requestFocus();
            return;
        }

        if (thu_start.isEmpty()) {
            thu_start_view.setError("Required");
            thu_start_view.requestFocus();
            return;
        }

        if (thu_end.isEmpty()) {
            thu_end_view.setError("Required");
            thu_end_view.requestFocus();
            return;
        }


        if (fri_start.isEmpty()) {
            fri_start_view.setError("Required");
            fri_start_view.requestFocus();
            return;
        }

        if (fri_end.isEmpty()) {
            fri_end_view.setError("Required");
            fri_end_view.requestFocus();
            return;
        }

        if (sat_start.isEmpty()) {
            sat_start_view.setError("Required");
            sat_start_view.requestFocus();
            return;
        }

        if (sat_end.isEmpty()) {
            sat_end_view.setError("Required");
            sat_end_view.requestFocus();
            return;
        }

        if (sun_start.isEmpty()) {
            sun_start_view.setError("Required");
            sun_start_view.requestFocus();
            return;
        }

        if (sun_end.isEmpty()) {
            sun_end_view.setError("Required");
            sun_end_view.requestFocus();
            return;
        }


        // Every field is non-empty once the checks above pass, so this condition is true whenever
        // execution reaches it.
        if (!TextUtils.isEmpty(mon_start) || !TextUtils.isEmpty(mon_end)
                || !TextUtils.isEmpty(tue_start) || !TextUtils.isEmpty(tue_end)
                || !TextUtils.isEmpty(wed_start) || !TextUtils.isEmpty(wed_end)
                || !TextUtils.isEmpty(thu_start) || !TextUtils.isEmpty(thu_end)
                || !TextUtils.isEmpty(fri_start) || !TextUtils.isEmpty(fri_end)
                || !TextUtils.isEmpty(sat_start) || !TextUtils.isEmpty(sat_end)
                || !TextUtils.isEmpty(sun_start) || !TextUtils.isEmpty(sun_end)) {

            // Outside touches do not dismiss the dialog; both callbacks below dismiss it.
            mRegProgress.setTitle("Updating Schedules Data");
            mRegProgress.setMessage("Please wait...");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();

            // The fourteen times go in a fixed order, Monday through Sunday with start before end,
            // and this order must match the parameter list of UpdateSchedules.
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().UpdateSchedules(user_id, role, mon_start, mon_end, tue_start, tue_end, wed_start, wed_end,
                    thu_start, thu_end, fri_start, fri_end, sat_start, sat_end, sun_start, sun_end);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The fragment may be detached by the time the reply arrives; with no activity
                    // there is no context for the Toast, so the callback returns before dismissing
                    // the dialog.
                    if (getActivity() == null) {
                        return;
                    }
                    mRegProgress.dismiss();
                    // Any non-2xx HTTP status counts as failure; the body is never read, so a 2xx
                    // reply is treated as success whatever it contains.
                    if (!response.isSuccessful()) {
                        Toast.makeText(getActivity(), "There is some Error sending you Contact Information...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(getActivity(), "your Schedules Updated Successfully", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached on network or conversion errors, with the same detach guard as
                    // onResponse.
                    if (getActivity() == null) {
                        return;
                    }
                    mRegProgress.dismiss();
                    Toast.makeText(getActivity(), "There is some Error sending you Contact Information...", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
}
