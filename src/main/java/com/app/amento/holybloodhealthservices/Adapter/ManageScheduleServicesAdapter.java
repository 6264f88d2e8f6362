/*
 * Lists schedule services in a RecyclerView, showing each service's title and price.
 * onCreateViewHolder inflates the row, and the holder binds its two text views. onBindViewHolder
 * copies getTitle and getPrice into them for the entry at the given position.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.amento.holybloodhealthservices.Model.ScheduleService;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class ManageScheduleServicesAdapter extends
    RecyclerView.Adapter<ManageScheduleServicesAdapter.top_category_ViewHolder>
{

    /**
     * Held as passed in, not copied, so rows follow the caller's list once the adapter is notified
     * of changes.
     */
    List<ScheduleService> TopCategoryItems;
    private Context mListener;

    public ManageScheduleServicesAdapter(
        List<ScheduleService> items, Context listener)
    {
        TopCategoryItems = items;
        mListener = listener;
    }

    @Override
    public top_category_ViewHolder onCreateViewHolder(ViewGroup parent,
        int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.ui_manage_schedule_services_list, parent, false);
        return new top_category_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final top_category_ViewHolder holder,
        int position)
    {
        // Both views are overwritten on every bind, so recycled holders show only the current
        // service.
        holder.title
            .setText(TopCategoryItems.get(position).getTitle());

        holder.price
            .setText(TopCategoryItems.get(position).getPrice());
    }

    @Override
    public int getItemCount()
    {
        // An empty list shows no rows.
        return TopCategoryItems.size();
    }


    public static class top_category_ViewHolder extends RecyclerView.ViewHolder
    {

        public final View mView;

        public ScheduleService mItem;
        @BindView(R.id.ui_add_price_service)
        TextView price;
        @BindView(R.id.ui_add_title_service)
        TextView title;


        /**
         * ButterKnife.bind fills price and title and throws if either view is missing from the
         * row.
         */
        public top_category_ViewHolder(View view)
        {
            super(view);
            mView = view;
            ButterKnife.bind(this,view);
        }

    }

}
