/*
 * Booking screen for one provider, whose ProviderModel must arrive in the launching intent under
 * "data". onCreate fills two spinners from the provider's category and service lists and prefills
 * name, email and phone from the stored user. It also loads the bookable time slots for the
 * calendar's date into a two-column grid, and reloads them whenever the day changes. The chosen
 * category title, service key and slot are kept in fields as the user picks them. updateBooking
 * reads those fields with the text inputs and posts the booking. Every server call is
 * asynchronous, and its Retrofit callback updates the views.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.MakeAppointmentAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.BookingSlot;
import com.app.amento.holybloodhealthservices.Model.ScheduleCategory;
import com.app.amento.holybloodhealthservices.Model.ScheduleService;
import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.Constants;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.app.amento.holybloodhealthservices.ViewHolders.SlotsViewHolder;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BookAppointmentActivity extends BaseActivity implements SlotsViewHolder.OnItemSelectedListener {

    /**
     * user_id is reused: fetchSlot sets it to the provider's id for the slot request, and
     * updateBooking overwrites it with the stored user's ID before booking. data_id always holds
     * the provider's id.
     */
    private int user_id, data_id;
    private EditText description, name, email, phone, subject_detail;
    private TextView date;
    private CalendarView simpleCalendarView;
    private Spinner sel_cat, sel_ser;
    private List<BookingSlot> mValues;
    private Button submit;
    /**
     * Epoch milliseconds of the calendar's selected date when the screen opens; only used to seed
     * dayOfWeek and the header text.
     */
    private long slot_date;
    /**
     * Slot that will be submitted; starts as an empty BookingSlot, is replaced by onItemSelected
     * and is reset on every date change so a slot picked for another day is not sent.
     */
    private BookingSlot timeSlot;
    private RetrofitClientLogin user_detail;
    /**
     * Server category list; spinner position i maps to index i because the spinner items are built
     * in list order.
     */
    List<ScheduleCategory> arrayList;
    /**
     * Title of the selected category, null until the category spinner reports a selection.
     */
    String keyNameStr;
    /**
     * Key (not title) of the selected service, null until the service spinner reports a selection.
     */
    String keyNameStrServices;
    private ProviderModel user;
    /**
     * Blocking dialog shown only while the booking request is in flight.
     */
    private ProgressDialog mRegProgress;
    private ShimmerRecyclerView recyclerView;
    List<ScheduleService> arrayServicesList;
    private ProgressDialog progressDialog;

    /**
     * Date string passed to the slot API. The initial value uses the dd-MM-yyyy pattern, while
     * calendar changes build it unpadded, e.g. day 5 with month index 2 gives 5-3- followed by the
     * year.
     */
    private String dayOfWeek;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        Toolbar toolbar= findViewById(R.id.appointment_page_toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeSlot = new BookingSlot();

        initViews();

        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        // getDate gives the calendar's selected date in milliseconds, read before any listener is
        // attached.
        slot_date = simpleCalendarView.getDate();

        dayOfWeek = AppUtils.longToDate(slot_date + "","dd-MM-yyyy",1);

        // Must run before fetchSlot, which reads user; a missing or wrong extra makes the getId
        // call throw.
        user = (ProviderModel) getIntent().getSerializableExtra("data");
        data_id = user.getId();

        date.setText(DateFormat.format("MMM d, yyyy", slot_date));
        simpleCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, hence the +1.
                dayOfWeek = dayOfMonth + "-" + (month + 1) + "-" + year;
                // The shimmer placeholder stays until loadSlots installs a real adapter for the
                // new date.
                recyclerView.showShimmerAdapter();
                fetchSlot(dayOfWeek);
                date.setText(AppUtils.getParsedData(dayOfWeek));
                timeSlot=new BookingSlot();
            }
        });

        mRegProgress = new ProgressDialog(this);

        // Assumes a logged-in user is stored with display name, email and phone metadata; any null
        // link in these chains throws here.
        name.setText(DatabaseUtil.getInstance().getUser().getData().getData().getDisplayName());
        email.setText(DatabaseUtil.getInstance().getUser().getData().getData().getUserEmail());
        phone.setText(DatabaseUtil.getInstance().getUser().getData().getData().getMeta().getPhoneNumber().first());

        // Both requests run concurrently; the spinner listeners below ignore selections until
        // their list has arrived.
        Selectcategory();
        Selectservices();

        sel_cat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Guard against a selection callback before the list loaded or when it came back
                // empty.
                if(arrayList !=null && arrayList.size()!=0) {
                    keyNameStr = arrayList.get(position).getTitle();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        sel_ser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (arrayServicesList != null && arrayServicesList.size() != 0) {

                    // Unlike categories, services are submitted by key while the spinner shows
                    // titles.
                    keyNameStrServices = arrayServicesList.get(position).getKey();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateBooking();
            }
        });



        // Initial slot load for the calendar's starting date; date changes trigger later loads.
        fetchSlot(dayOfWeek);
    }


    /**
     * Requests the provider's categories and shows each one's getData text in the category
     * spinner; an empty list leaves the spinner without an adapter.
     */
    private void Selectcategory() {
        RetrofitClient.getInstance().getApi()
                .getAppointemntCategory(data_id)
                .enqueue(new retrofit2.Callback<List<ScheduleCategory>>() {
                    @Override
                    public void onResponse(Call<List<ScheduleCategory>> call, Response<List<ScheduleCategory>> response) {

                        arrayList = response.body();
                        // A null body, as for an error response, leaves arrayList null so the
                        // selection guard keeps keyNameStr unset.
                        if (arrayList == null) {
                            return;
                        }

                        for (ScheduleCategory cat : arrayList) {

                            Log.d("catagories", cat.getData());

                            // Items array is sized to the whole list and filled in list order,
                            // matching the index lookup in the selection listener.
                            String[] items = new String[arrayList.size()];


                            for (int i = 0; i < arrayList.size(); i++) {

                                items[i] = arrayList.get(i).getData();

                            }

                            ArrayAdapter<String> categoriesAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.items_view,items);
                            sel_cat.setAdapter(categoriesAdapter);


                        }


                    }

                    @Override
                    public void onFailure(Call<List<ScheduleCategory>> call, Throwable t) {

                        // Network failure only shows the throwable's message; the spinner stays
                        // empty.
                        Toast.makeText(BookAppointmentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

    }

    /**
     * Same flow as Selectcategory for services, showing titles; arrayServicesList backs the
     * service selection listener by position.
     */
    private void Selectservices() {
        RetrofitClient.getInstance().getApi()
                .getAppointemntServices(data_id)
                .enqueue(new retrofit2.Callback<List<ScheduleService>>() {
                    @Override
                    public void onResponse(Call<List<ScheduleService>> call, Response<List<ScheduleService>> response) {

                        arrayServicesList = response.body();
                        if (arrayServicesList == null) {
                            return;
                        }

                        for (ScheduleService cat : arrayServicesList) {

                            Log.d("catagories",cat.getTitle());
                            String[] items = new String[arrayServicesList.size()];
                            for (int i = 0; i < arrayServicesList.size(); i++) {

                                items[i] = arrayServicesList.get(i).getTitle();

                            }


                            ArrayAdapter<String> categoriesAdapterservices = new ArrayAdapter<String>(getApplicationContext(),R.layout.items_view,items);
                            sel_ser.setAdapter(categoriesAdapterservices);


                        }


                    }

                    @Override
                    public void onFailure(Call<List<ScheduleService>> call, Throwable t) {

                        Toast.makeText(BookAppointmentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

    }


    /**
     * Slots are requested with the provider's id and the given date string; the result goes to
     * loadSlots.
     */
    private void fetchSlot(String selectedDate) {
        user_id = user.getId();
        RetrofitUtil.createProviderAPI().getSlotsOfDate(user_id, selectedDate).enqueue(loadSlots());
    }


    private void initViews() {
        simpleCalendarView = findViewById(R.id.simpleCalendarView); // get the reference of CalendarView
        date = findViewById(R.id.appointment_Date);
        submit = findViewById(R.id.appointment_confirm);
        sel_cat = findViewById(R.id.ui_get_category);
        sel_ser = findViewById(R.id.ui_get_services);

        name = findViewById(R.id.appointment_user_name);
        email = findViewById(R.id.appointment_user_email);
        phone = findViewById(R.id.appointment_user_phone);
        description = findViewById(R.id.appointment_description);
        subject_detail = findViewById(R.id.appointment_subject);
        recyclerView = findViewById(R.id.appointment_slots);
        // Slots render in two columns; nested scrolling is off so the grid scrolls with its
        // parent.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Collects the form and the saved selections, checks the text fields and posts one booking;
     * the result is shown as a toast or dialog.
     */
    private void updateBooking() {
        user_id = DatabaseUtil.getInstance().getUser().getData().getID();
        user = (ProviderModel) getIntent().getSerializableExtra("data");
        data_id = user.getId();
        // The header text is sent as the date, so its format follows whatever the header shows,
        // not the dayOfWeek string used for slots.
        String sel_date = date.getText().toString().trim();
        // If no slot was chosen since the last date change, this is the key of a freshly built
        // BookingSlot.
        String slot_time = timeSlot.getKey();
        String sel_cat_str=keyNameStr;
        String sel_ser_str=keyNameStrServices;
        String get_username = name.getText().toString().trim();
        String get_email = email.getText().toString().trim();
        String get_phone = phone.getText().toString().trim();
        String get_booking_notes = description.getText().toString().trim();
        String subject_propose=subject_detail.getText().toString().trim();

        // Checks run in order name, email, phone, subject, note; the first empty field gets an
        // error and focus, and nothing is sent.
        if (get_username.isEmpty()) {
            name.setError("Name is Required");
            name.requestFocus();
            return;
        }

        if (get_email.isEmpty()) {
            email.setError("Email is Required");
            email.requestFocus();
            return;
        }

        if (get_phone.isEmpty()) {
            phone.setError("Phone is Required");
            phone.requestFocus();
            return;
        }

        if (subject_propose.isEmpty()) {
            subject_detail.setError("Subject is Required");
            subject_detail.requestFocus();
            return;
        }

        if (get_booking_notes.isEmpty()) {
            description.setError("Booking note is Required");
            description.requestFocus();
            return;
        }


        // Every field has already passed the emptiness checks, so this branch is always taken.
        if (!TextUtils.isEmpty(get_username) || !TextUtils.isEmpty(get_email) || !TextUtils.isEmpty(get_phone) || !TextUtils.isEmpty(get_booking_notes) || !TextUtils.isEmpty(subject_propose)) {

            mRegProgress.setTitle("Booking Appointment");
            mRegProgress.setMessage("Please wait...");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();

            RetrofitClient.getInstance().getApi()
                    .UpdateAppointmentDetail(user_id,sel_cat_str,sel_ser_str,sel_date,slot_time,subject_propose,get_username,get_phone,get_email,"local",data_id,get_booking_notes)
                    .enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Dialog is dismissed on every outcome before any message is shown.
                            mRegProgress.dismiss();

                            if (!response.isSuccessful()) {
                                Toast.makeText(BookAppointmentActivity.this, "There is some Error sending your Appointment Information...",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }


                            AppUtils.showDialog(BookAppointmentActivity.this, "Thank you, We have received your appointment information.", null);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            mRegProgress.dismiss();
                            Toast.makeText(BookAppointmentActivity.this, "There is some Error sending your Appointment Information...",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }


    /**
     * Builds the slot callback. A 200 reply with a body hides the shimmer, re-enables submit and
     * shows the slots. Any other status shows an error dialog through onError. A network failure
     * disables submit until a later successful load.
     */
    public retrofit2.Callback<List<BookingSlot>> loadSlots() {
        return new retrofit2.Callback<List<BookingSlot>>() {
            @Override
            public void onResponse(Call<List<BookingSlot>> call, Response<List<BookingSlot>> response) {
                if (response.code() == 200) {
                        // A 200 reply with a null body leaves the shimmer visible and the submit
                        // state unchanged.
                        if (response.body()!=null) {
                            recyclerView.hideShimmerAdapter();
                            submit.setClickable(true);
                            recyclerView.setAdapter(new MakeAppointmentAdapter(BookAppointmentActivity.this, response.body(), false));
                        }
                        } else if (response.code() == 400) {
                            onError(Constants.Errors.APPOINTMENT_FAILED, "Some thing went wrong");
                        } else {
                            onError(Constants.Errors.APPOINTMENT_FAILED, "Some thing went wrong");
                        }

                }

            @Override
            public void onFailure(Call<List<BookingSlot>> call, Throwable t) {
                AppUtils.showDialog(BookAppointmentActivity.this,"No Slot Available." ,null);
                submit.setClickable(false);
            }
        };
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * function to hide progress
     */


    @Override
    protected void hideProgressDialog() {
        // Exceptions from the dialog are caught and printed so an error path cannot crash the
        // screen.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {

                progressDialog.dismiss();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * function to open Activity
     */


    @Override
    protected void openAcitivty(Bundle bundle, Class<?> activity) {
        // The bundle is nested under "data", the key Common_Provider_Activity reads its title
        // from; the flags clear any copy of the target above it in the back stack.
        Intent i = new Intent(this, activity);
        i.putExtra("data", bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

    }

    @Override
    public void onError(Constants.Errors errors, String message) {
        // The error kind is ignored; only the message is shown, after any progress dialog is
        // hidden.
        try {
            hideProgressDialog();
            AppUtils.showDialog(this, message, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onItemSelected(BookingSlot slot) {
        // Listener callback from the slot view holders; stores the choice for updateBooking.
        timeSlot=slot;
    }
}
