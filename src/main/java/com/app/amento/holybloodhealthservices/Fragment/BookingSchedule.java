/*
 * Serves as a menu screen for booking schedules: it sets the action bar title and turns two layout
 * rows into navigation buttons. Each button swaps the ui_manage_booking_schedules container for a
 * new AddCategory or AddServices fragment through the activity's fragment manager. Each swap is
 * pushed onto the back stack, so Back returns here.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.amento.holybloodhealthservices.R;

public class BookingSchedule extends Fragment {

    private LinearLayout add_cat;
    private LinearLayout add_services;

    public BookingSchedule() {
        // Required empty public constructor
    }


    public static BookingSchedule newInstance() {
        return new BookingSchedule();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_booking_schedule,container,false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Booking Schedules");

        add_cat=view.findViewById(R.id.ui_add_cat);

        add_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddCategory mcat=new AddCategory();
                // The activity's fragment manager is used rather than a child manager, so
                // ui_manage_booking_schedules must be a container in the activity's view
                // hierarchy.
                FragmentTransaction mft= getActivity().getSupportFragmentManager().beginTransaction();
                mft.replace(R.id.ui_manage_booking_schedules,mcat);
                // The entry is added with a null name; pressing Back pops it and restores this
                // screen.
                mft.addToBackStack(null);
                mft.commit();


            }
        });

        add_services=view.findViewById(R.id.ui_add_services);

        add_services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same navigation as the category button, with a new AddServices instance on each
                // click.
                AddServices mservice=new AddServices();
                FragmentTransaction mft= getActivity().getSupportFragmentManager().beginTransaction();
                mft.replace(R.id.ui_manage_booking_schedules,mservice);
                mft.addToBackStack(null);
                mft.commit();

            }
        });

        return view;
    }
}
