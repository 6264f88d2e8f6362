/*
 * Shows providers as cards in a RecyclerView, filling each card from a ProviderModel and passing
 * taps to an OnListInteractionListener. onCreateViewHolder inflates card_latest_provider, the
 * holder binds its views through ButterKnife, and onBindViewHolder fills them for one position.
 * Only providers whose verified value is "on" are displayed. The others still count in
 * getItemCount, but their card is set to GONE. The constructor stores the caller's list itself, so
 * later changes to that list are what the adapter reads.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.NonNull;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class LatestProviderAdapter extends RecyclerView.Adapter<LatestProviderAdapter.LatestProviderViewHolder> {
    private final List<ProviderModel> latestProvider;
    private OnListInteractionListener mListener;

    public static class LatestProviderViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ProviderModel mItem;

        @BindView(R.id.latest_doc_image)
        ImageView doc_image;

        @BindView(R.id.latest_doc_field_name)
        TextView doc_field_name;

        @BindView(R.id.latest_doc_field_description)
        TextView doc_description;

        @BindView(R.id.provider_rating)
        MaterialRatingBar doc_rating;

        @BindView(R.id.provider_rating_votes)
        TextView doc_votes;

        @BindView(R.id.ui_doc_profile_image)
        CircleImageView doc_image_view;


        public LatestProviderViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }


    }

    public LatestProviderAdapter(List<ProviderModel> items, OnListInteractionListener listener) {
        latestProvider = items;
        mListener = listener;
    }

    @Override
    @NonNull
    public LatestProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_latest_provider, parent, false);
        return new LatestProviderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LatestProviderViewHolder holder, int position) {
        holder.mItem = latestProvider.get(position);
        // getVerified must be non-null. Any value other than exactly "on", including an empty
        // string, hides the card.
        if (holder.mItem.getVerified().equals("on")) {
            // VISIBLE is set explicitly because a recycled holder may have been hidden by an
            // earlier bind of an unverified provider.
            holder.mView.setVisibility(View.VISIBLE);

            // Picasso loads asynchronously: the banner goes into the wide image and the profile
            // picture into the circular image.
            Picasso.get()
                    .load(latestProvider.get(position).getBanner())
                    .into(holder.doc_image);

            Picasso.get()
                    .load(latestProvider.get(position).getImgUrl())
                    .into(holder.doc_image_view);

            holder.doc_field_name.setText(latestProvider.get(position).getName());
            holder.doc_description.setText(latestProvider.get(position).getAll().getUserAddress());
            // The rating arrives as a string and must parse as a float. For example, "4.5" sets
            // four and a half stars, while an empty or non-numeric string makes parseFloat throw
            // NumberFormatException.
            holder.doc_rating.setRating(Float.parseFloat(latestProvider.get(position).getRating()));

            // An empty likes string shows as "(0)". Any other value is wrapped as it is, so "12"
            // becomes "(12)".
            if(latestProvider.get(position).getLikes().equals("")) {

                holder.doc_votes.setText("(0)");

            } else {

                holder.doc_votes.setText("("+latestProvider.get(position).getLikes()+")");
            }


            // The listener reads holder.mItem at tap time instead of capturing position, so it
            // reports whichever provider the holder currently shows. With a null listener, taps do
            // nothing.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onAllProviderListInteraction(holder.mItem);
                    }
                }
            });
        }else {
            // Unverified providers keep their position in the list but take up no space on screen.
            holder.mView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return latestProvider.size();
    }


}
