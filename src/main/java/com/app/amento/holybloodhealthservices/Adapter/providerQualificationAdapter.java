/*
 * Lists Education entries in the shared three-line row: institute in the rate line, title and
 * description in the others. Each text is parsed as HTML, so markup from the server shows as
 * formatting, not as literal tags.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.Education;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class providerQualificationAdapter extends RecyclerView.Adapter<ProviderAwardsAdapter.ViewHolder> {
    private final List<Education> mValues;

    public providerQualificationAdapter(List<Education> items, OnListInteractionListener listener) {
        // Only the list is kept, by reference and not copied.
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
        // Html.fromHtml turns markup such as "<b>MD</b>" into bold text and "&amp;" into "&". A
        // newline in the source does not become a line break; only a <br> tag does.
        holder.rate.setText(Html.fromHtml(mValues.get(position).getInstitute()));
        holder.title.setText(Html.fromHtml(mValues.get(position).getTitle()));
        holder.description.setText(Html.fromHtml(mValues.get(position).getDescription()));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
