/*
 * Lists the education entries of one provider as rows in a RecyclerView. Only the first
 * ProviderModel of the given list is read. The row count is the size of its education list, and
 * row n shows entry n's institute, title and description, each parsed as HTML. Rows reuse a
 * services layout and find their views with plain findViewById.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Activities.Qualification;
import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class profile_education_adapter extends RecyclerView.Adapter<profile_education_adapter.ViewHolder>  {
    private final List<ProviderModel> mValues;
    private final OnListInteractionListener mListener;

    public profile_education_adapter(List<ProviderModel> items, OnListInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_provider_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The guard skips binding for an empty list, though getItemCount already returns 0 in that
        // case, so no rows are requested.
        if (mValues != null && mValues.size() != 0) {
            // The view named rate carries the institute. Example: a first provider with three
            // education entries yields positions 0 to 2, and position 1 reads education.get(1).
            holder.rate.setText(Html.fromHtml(mValues.get(0).getAll().getEducation().get(position).getInstitute()));
            holder.title.setText(Html.fromHtml(mValues.get(0).getAll().getEducation().get(position).getTitle()));
            holder.description.setText(Html.fromHtml(mValues.get(0).getAll().getEducation().get(position).getDescription()));
        }
    }

    @Override
    public int getItemCount() {
        return mValues.isEmpty() ? 0 : mValues.get(0).getAll().getEducation().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView rate,title, description;
        public Qualification mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            rate = view.findViewById(R.id.service_rate);
            title = view.findViewById(R.id.service_title);
            description = view.findViewById(R.id.service_detail);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + title.getText() + "'";
        }
    }
}
