/*
 * Shows a weekly opening-hours table built from a Schedules object. It reuses
 * ProviderAwardsAdapter's row holder and the services row layout, with the description line
 * hidden. There is one row per day, Monday first, and each row shows the start and end times or
 * "Closed".
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.Schedules;
import com.app.amento.holybloodhealthservices.R;

public class ProviderBusinessHoursAdapter extends RecyclerView.Adapter<ProviderAwardsAdapter.ViewHolder> {
    private final String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /**
     * One {start, end} pair per day, in the same Monday-first order as days, so a row position
     * picks both the label and its times.
     */
    private final String[][] hours;

    /**
     * All fourteen times are read once here, so later changes to the Schedules object do not reach
     * the table.
     */
    public ProviderBusinessHoursAdapter(Schedules s, OnListInteractionListener listener) {
        hours = new String[][]{
                {s.getMonStart(), s.getMonEnd()},
                {s.getTueStart(), s.getTueEnd()},
                {s.getWedStart(), s.getWedEnd()},
                {s.getThuStart(), s.getThuEnd()},
                {s.getFriStart(), s.getFriEnd()},
                {s.getSatStart(), s.getSatEnd()},
                {s.getSunStart(), s.getSunEnd()}};
    }

    @Override
    public ProviderAwardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_provider_services, parent, false);
        return new ProviderAwardsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProviderAwardsAdapter.ViewHolder holder, int position) {
        String start = hours[position][0];
        holder.title.setText(days[position]);
        // Example: start "09:00" and end "17:00" give "09:00 - 17:00". A null or empty start gives
        // "Closed", whatever the end holds.
        holder.rate.setText(start == null || start.isEmpty() ? "Closed" : start + " - " + hours[position][1]);
        // Hidden on every bind, so recycled rows show only the day and the hours.
        holder.description.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Always seven rows, however many days have hours.
        return days.length;
    }
}
