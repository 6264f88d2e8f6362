/*
 * Lists schedule categories in a RecyclerView, one text row each. onCreateViewHolder inflates the
 * row, and the holder binds its title view. onBindViewHolder writes the category's getData text
 * into that view, and getItemCount reports the size of the list, which is held as passed in.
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

import com.app.amento.holybloodhealthservices.Model.ScheduleCategory;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class ManageScheduleCategoryAdapter extends
    RecyclerView.Adapter<ManageScheduleCategoryAdapter.top_category_ViewHolder>
{

    List<ScheduleCategory> TopCategoryItems;
    private Context mListener;

    public ManageScheduleCategoryAdapter(
        List<ScheduleCategory> items,  Context listener)
    {
        TopCategoryItems = items;
        mListener = listener;
    }

    @Override
    public top_category_ViewHolder onCreateViewHolder(ViewGroup parent,
        int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.ui_manage_schedule_category, parent, false);
        return new top_category_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final top_category_ViewHolder holder,
        int position)
    {
        // Each bind overwrites the title, so a recycled holder never shows the previous category's
        // text.
        holder.article_List_title
            .setText(TopCategoryItems.get(position).getData());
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

        public ScheduleCategory mItem;
        @BindView(R.id.ui_artical_title_cat)
        TextView article_List_title;


        /**
         * ButterKnife.bind fills article_List_title and throws if the row has no TextView with
         * that id.
         */
        public top_category_ViewHolder(View view)
        {
            super(view);
            mView = view;
            ButterKnife.bind(this,view);
        }

    }

}
