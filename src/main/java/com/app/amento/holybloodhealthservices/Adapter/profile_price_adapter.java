package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.ScheduleService;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class profile_price_adapter extends RecyclerView.Adapter<profile_price_adapter.ViewHolder> {
    private final List<ProviderModel> mValues;

    public profile_price_adapter(List<ProviderModel> items, OnListInteractionListener listener) {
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
        ScheduleService item = mValues.get(0).getAll().getPricesList().get(position);
        holder.rate.setText(Html.fromHtml(item.getPrice()));
        holder.title.setText(Html.fromHtml(item.getTitle()));
        holder.description.setText(Html.fromHtml(item.getDescription()));
    }

    @Override
    public int getItemCount() {
        return mValues.get(0).getAll().getPricesList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView rate, title, description;

        public ViewHolder(View view) {
            super(view);
            rate = (TextView) view.findViewById(R.id.service_rate);
            title = (TextView) view.findViewById(R.id.service_title);
            description = (TextView) view.findViewById(R.id.service_detail);
        }
    }
}
