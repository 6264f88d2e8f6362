/*
 * Lists Experience entries using ProviderAwardsAdapter's three-line row holder on the services row
 * layout. The title goes in the title line, the company in the rate line and the description
 * below.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.amento.holybloodhealthservices.Model.provider.Experience;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class providerExperienceAdapter extends RecyclerView.Adapter<ProviderAwardsAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied. Changes to the caller's list show on screen only after a
     * notify call, and the item count is read from its size each time.
     */
    private final List<Experience> mValues;

    public providerExperienceAdapter(List<Experience> items) {
        mValues = items;
    }

    @Override
    public ProviderAwardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_provider_services, parent, false);
        return new ProviderAwardsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProviderAwardsAdapter.ViewHolder holder, int position) {
        // Example: an entry with title "Staff Nurse" and company "City Clinic" shows "Staff Nurse"
        // on top and "City Clinic" in the rate slot.
        holder.rate.setText(mValues.get(position).getCompany());
        holder.title.setText(mValues.get(position).getTitle());
        holder.description.setText(mValues.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
