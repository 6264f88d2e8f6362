/*
 * Lists providers in card_latest_provider_vertical rows, showing name, directory type, likes,
 * rating and image for every item. Phone and email appear only when the provider's privacy
 * settings allow them. Unlike LatestProviderAdapter, no item is hidden for being unverified.
 * addLatestProviderPagination appends further pages to the same list the constructor received, and
 * row taps go to the OnListInteractionListener.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class LatestProviderVerticalAdapter extends RecyclerView.Adapter<LatestProviderVerticalAdapter.LatestProviderVertical_ViewHolder> {

    /**
     * This is the caller's list, held directly, and pagination appends into it, so it must be
     * mutable.
     */
    List<ProviderModel> LatestProviderVerticalItem;
    private OnListInteractionListener mListener;


    public static class LatestProviderVertical_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ui_latest_provider_vertical_image)
        ImageView Vertical_latest_provider_doc_image;

        @BindView(R.id.home_doc_vertical_name)
        TextView Vertical_latest_provider_doc_name;

        @BindView(R.id.ui_vertical_directory_type_latest)
        TextView Vertical_latest_provider_doc_field_description;

        @BindView(R.id.home_doc_phone_latest)
        TextView mDoc_phone;

        @BindView(R.id.home_doc_email_latest)
        TextView mDoc_email;

        @BindView(R.id.provider_rating_latest_provider)
        MaterialRatingBar rating_bar;

        @BindView(R.id.ui_likes_latest)
        TextView mDoc_like;

        @BindView(R.id.latest_provider_vertical_cardview)
        CardView Vertical_Latest_Provider_Card_View;

        public final View mView;
        public ProviderModel mItem;

        public LatestProviderVertical_ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }

    public LatestProviderVerticalAdapter(List<ProviderModel> items,
                                         OnListInteractionListener listener) {
        LatestProviderVerticalItem = items;
        mListener = listener;

    }

    @Override
    public LatestProviderVertical_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_latest_provider_vertical, parent, false);

        return new LatestProviderVertical_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LatestProviderVertical_ViewHolder holder, int position) {
        // mItem is stored so the click listener below reports the provider this holder currently
        // shows, not the one from when the listener was made.
        holder.mItem = LatestProviderVerticalItem.get(position);
        holder.Vertical_latest_provider_doc_name.setText(LatestProviderVerticalItem.get(position).getName());
        holder.Vertical_latest_provider_doc_field_description.setText(LatestProviderVerticalItem.get(position).getDirectoryTypeName());

        // Phone is shown only when the privacy phone flag is exactly "on". The else branch hides
        // it again because a recycled holder may still show the previous provider's number.
        // getAll, getPrivacy and getPhone must all return non-null values.
        if(LatestProviderVerticalItem.get(position).getAll().getPrivacy().getPhone().equals("on")) {

            holder.mDoc_phone.setVisibility(View.VISIBLE);
            holder.mDoc_phone.setText(LatestProviderVerticalItem.get(position).getPhone());

        } else {

            holder.mDoc_phone.setVisibility(View.GONE);
        }

        // Email follows the same rule as phone, using its own privacy flag.
        if(LatestProviderVerticalItem.get(position).getAll().getPrivacy().getEmail().equals("on")) {
            holder.mDoc_email.setVisibility(View.VISIBLE);
            holder.mDoc_email.setText(LatestProviderVerticalItem.get(position).getEmail());
        } else {

            holder.mDoc_email.setVisibility(View.GONE);
        }

        // An empty likes string shows as "(0)". Otherwise the value is wrapped, so "7" becomes
        // "(7)".
        if(LatestProviderVerticalItem.get(position).getLikes().equals("")) {

            holder.mDoc_like.setText("(0)");

        } else {

            holder.mDoc_like.setText("(" + LatestProviderVerticalItem.get(position).getLikes() + ")");
        }

        // getRating must hold a parseable float, such as "3.5". An empty or non-numeric value
        // makes parseFloat throw.
        holder.rating_bar.setRating(Float.parseFloat(LatestProviderVerticalItem.get(position).getRating()));

        Picasso.get()
                .load(LatestProviderVerticalItem.get(position).getImgUrl())
                .into(holder.Vertical_latest_provider_doc_image);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onAllProviderListInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return LatestProviderVerticalItem.size();
    }

    /**
     * Appends a page of items to the list this adapter displays. With an empty page nothing is
     * added, but the view is still refreshed.
     */
    public void addLatestProviderPagination(List<ProviderModel> items){
        for(ProviderModel model : items){
            LatestProviderVerticalItem.add(model);
        }
        // notifyDataSetChanged makes the RecyclerView rebind every visible row, including ones
        // already shown before this page.
        notifyDataSetChanged();
    }

}
