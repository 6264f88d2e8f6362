/*
 * Lists Award entries in rows inflated from activity_provider_services. Each award's date goes
 * into the rate view, its name into the title view and its description into the detail view. Its
 * ViewHolder is public and static so ProviderPricesAdapter can bind the same row layout through
 * it.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.Award;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class ProviderAwardsAdapter extends RecyclerView.Adapter<ProviderAwardsAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size, so it must not be null.
     */
    private final List<Award> mValues;

    public ProviderAwardsAdapter(List<Award> items, OnListInteractionListener listener) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_provider_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This row's rate slot holds the award's date, so the shared layout needs no separate date
        // view.
        holder.rate.setText(mValues.get(position).getDate());
        holder.title.setText(mValues.get(position).getName());
        holder.description.setText(mValues.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    // row of activity_provider_services, shared by the other provider list adapters
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView rate, title, description;

        /**
         * Looks up the three views once per inflated row; the ids must exist in any layout built
         * with this holder, or the fields stay null.
         */
        public ViewHolder(View view) {
            super(view);
            rate = view.findViewById(R.id.service_rate);
            title = view.findViewById(R.id.service_title);
            description = view.findViewById(R.id.service_detail);
        }
    }
}
