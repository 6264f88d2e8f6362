/*
 * Feeds featured providers into a RecyclerView for a pager-style list, with one card per
 * ProviderModel. onCreateViewHolder inflates the card layout, and the holder binds its views
 * through ButterKnife. onBindViewHolder then copies name, contact details, directory type, rating,
 * like count and image from the item at that position. It also hooks a click that hands the item
 * to the listener. The item count always equals the size of the list given to the constructor.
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

public class featuredListingViewPagerAdapter extends RecyclerView.Adapter<featuredListingViewPagerAdapter.FeaturedListing_ViewHolder> {
    List<ProviderModel> featuredviewpagerItems;
    private final OnListInteractionListener mListener;

    public featuredListingViewPagerAdapter(List<ProviderModel> featuredviewpagerItems, OnListInteractionListener listener) {
        this.featuredviewpagerItems = featuredviewpagerItems;
        mListener = listener;
    }

    @Override
    public FeaturedListing_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; the RecyclerView adds
        // the card itself.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_featured_listing_viewpager, parent, false);

        return new FeaturedListing_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FeaturedListing_ViewHolder holder, int position) {
        // Storing the item on the holder lets the click handler read the provider bound at click
        // time, which stays correct after the holder is recycled for another position.
        holder.mItem = featuredviewpagerItems.get(position);
        holder.mDoc_name.setText(featuredviewpagerItems.get(position).getName());
        // The email row is shown only when the provider's email privacy flag is exactly "on"; any
        // other value hides it with GONE so its space collapses. A hidden row keeps the text of an
        // earlier bind, but it is not seen.
        if(featuredviewpagerItems.get(position).getAll().getPrivacy().getEmail().equals("on"))
        {
            holder.mDoc_email.setVisibility(View.VISIBLE);
            holder.mDoc_email.setText(featuredviewpagerItems.get(position).getEmail());
        }else
        {
            holder.mDoc_email.setVisibility(View.GONE);
        }
        if(featuredviewpagerItems.get(position).getAll().getPrivacy().getPhone().equals("on"))
        {
            holder.mDoc_phone.setVisibility(View.VISIBLE);
            holder.mDoc_phone.setText(featuredviewpagerItems.get(position).getPhone());
        }else
        {
            holder.mDoc_phone.setVisibility(View.GONE);
        }
        holder.mPost_Type.setText(featuredviewpagerItems.get(position).getDirectoryTypeName());
        holder.mDoc_address.setText(featuredviewpagerItems.get(position).getAddress());
        holder.mDoc_web.setText(featuredviewpagerItems.get(position).getWebsite());
        holder.mDoc_fax.setText(featuredviewpagerItems.get(position).getFax());
        // The rating string must parse as a float, for example "4.5" gives four and a half stars;
        // text that does not parse throws NumberFormatException from this bind.
        holder.rating_bar.setRating(Float.parseFloat(featuredviewpagerItems.get(position).getRating()));
        // An empty likes string shows "(0)"; otherwise the value is wrapped in brackets, so "12"
        // gives "(12)".
        if(featuredviewpagerItems.get(position).getLikes().equals(""))
        {
            holder.mLikes.setText("(0)");
        }else
        {
            holder.mLikes.setText("("+featuredviewpagerItems.get(position).getLikes()+")");
        }
        // Picasso fetches the image URL in the background and sets it on the image view when
        // loaded.
        Picasso.get().load(featuredviewpagerItems.get(position).getImgUrl()).into(holder.mDoc_image);
        // Each bind replaces the previous listener on the card; the null check lets the adapter be
        // built without a listener.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onAllProviderListInteraction(holder.mItem);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return featuredviewpagerItems.size();
    }

    public static class FeaturedListing_ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.viewpager_featured_listing_cardview)
        CardView featured_listing_card_view;

        @BindView(R.id.viewpager_doc_img)
        ImageView mDoc_image;
        @BindView(R.id.viewpager_home_doc_name)
        TextView mDoc_name;
        @BindView(R.id.viewpager_home_doc_phone)
        TextView mDoc_phone;
        @BindView(R.id.viewpager_home_doc_email)
        TextView mDoc_email;
        @BindView(R.id.viewpager_post_type)
        TextView mPost_Type;
        @BindView(R.id.viewpager_home_dec_address)
        TextView mDoc_address;
        @BindView(R.id.viewpager_home_doc_company_web)
        TextView mDoc_web;
        @BindView(R.id.viewpager_home_doc_office_phone)
        TextView mDoc_fax;
        @BindView(R.id.ui_likes_layout)
        TextView mLikes;
        @BindView(R.id.provider_rating_viewpager)
        MaterialRatingBar rating_bar;
        @BindView(R.id.ui_card_favourite)
        ImageView fav;

        public ProviderModel mItem;

        public FeaturedListing_ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
