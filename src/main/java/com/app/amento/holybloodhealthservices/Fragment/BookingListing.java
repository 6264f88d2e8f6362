/*
 * Shows the signed-in user's bookings in a shimmer list and lets the user approve or cancel each
 * one. onCreateView builds the view and wires a calendar picker that writes a chosen date into the
 * text field. It then fetches the booking list for the stored user id and hands the result to
 * ManageBookingListingAdapter together with this fragment. onApproveBooking and onCancleBooking
 * each ask for confirmation, send the action with the user id and the booking id, then detach and
 * reattach the fragment so that onCreateView runs again and fetches the list anew.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.ManageBookingListingAdapter;
import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Interface.onDataloadlistner;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingListing extends BaseFragment {

    private ShimmerRecyclerView booking_listing;
    private int user_id,id;
    private int uid;

    OnListInteractionListener listner;

    private EditText edit_date;
    private TextView cal;
    Calendar c;
    DatePickerDialog dpd;

    public BookingListing() {
        // Required empty public constructor
    }

    public static BookingListing newInstance() {
        return new BookingListing();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_booking_listing,container,false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Booking Lists");


        booking_listing=view.findViewById(R.id.ui_booking_listing_recycler_view);
        booking_listing.setLayoutManager(new LinearLayoutManager(getActivity()));
        booking_listing.setNestedScrollingEnabled(true);


        edit_date = view.findViewById(R.id.ui_lang_edit);
        cal = view.findViewById(R.id.ui_Calender_filter);

        cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int day,month,year;
                // A fresh Calendar on each click makes the picker open on the current date.
                c=Calendar.getInstance();
                day=c.get(Calendar.DAY_OF_MONTH);
                month=c.get(Calendar.MONTH);
                year=c.get(Calendar.YEAR);

                dpd =  new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so the month is shifted by one:
                        // picking day 5 with month value 2 writes 5/3/ followed by the year.
                        edit_date.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                },year,month,day);
                dpd.show();
            }
        });

        // The user id comes from the locally stored user. The request is sent on every view
        // creation, and that is how the detach/attach refresh reloads the list.
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        RetrofitClient.getInstance().getApi().getBookingList(uid)
                .enqueue(new Callback<List<BookingList>>() {
                    @Override
                    public void onResponse(Call<List<BookingList>> call, Response<List<BookingList>> response) {
                        List<BookingList> mdata=response.body();
                        // A null body, such as from an unsuccessful HTTP status, leaves the list
                        // without an adapter and shows no message.
                        if (mdata == null) {
                            return;
                        }

                        // The adapter gets this fragment as its second argument, and each
                        // successful load replaces any previous adapter with a new one.
                        ManageBookingListingAdapter adapter=new ManageBookingListingAdapter(mdata,BookingListing.this);
                        booking_listing.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Call<List<BookingList>> call, Throwable t) {
                        // The callback can arrive after the fragment is detached; with no host
                        // activity there is no context for the Toast, so it returns silently.
                        if (getActivity() == null) {
                            return;
                        }
                        t.printStackTrace();
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                });

        return view;

    }

    @Override
    public void onApproveBooking(final BookingList item) {

        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to Approve this Booking?")

                .setCancelable(false)
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // The stored user id identifies who performs the action. It is read when
                        // the user confirms, not when the dialog opens.
                        user_id = DatabaseUtil.getInstance().getUser().getData().getID();

                        // This local uid is the booking's id and shadows the uid field, which
                        // holds the user id.
                        final int uid=item.getId();


                        // The completion callback comes from RetrofitUtil.ApproveUser and needs
                        // the host activity to implement onDataloadlistner; any other host throws
                        // a ClassCastException here.
                        RetrofitUtil. createProviderAPI().ApproveBooking(user_id,uid,"approve")
                                .enqueue(RetrofitUtil
                                        .ApproveUser((onDataloadlistner) getActivity()));

                        // Detaching and reattaching destroys and rebuilds this fragment's view,
                        // which reruns onCreateView and its list request. The transaction is
                        // committed right after the call is enqueued, without waiting for the
                        // approve call to finish.
                        getFragmentManager().beginTransaction()
                                .detach(BookingListing.this).attach(BookingListing.this)
                                .commit();

                    }
                })
                .setNegativeButton(R.string.title_no, null)
                .show();
    }

    @Override
    public void onCancleBooking(final BookingList item) {


        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to Cancle this Booking?")

                .setCancelable(false)
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        user_id = DatabaseUtil.getInstance().getUser().getData().getID();

                        final int uid=item.getId();


                        // Same flow as approval, but it sends "cancel" through RemoveBooking and
                        // reports through RetrofitUtil.cancleUserbooking; the host must again
                        // implement onDataloadlistner.
                        RetrofitUtil. createProviderAPI().RemoveBooking(user_id,uid,"cancel")
                                .enqueue(RetrofitUtil
                                        .cancleUserbooking((onDataloadlistner) getActivity()));

                        // Reloads the list the same way as after approval.
                        getFragmentManager().beginTransaction()
                                .detach(BookingListing.this).attach(BookingListing.this)
                                .commit();

                    }
                })
                .setNegativeButton(R.string.title_no, null)
                .show();

    }
}
