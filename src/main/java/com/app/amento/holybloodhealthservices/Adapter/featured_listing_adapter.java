/*
 * Shows featured providers as result cards in a RecyclerView and can grow the list page by page.
 * Binding follows the same steps as the pager adapter, but with its own layout and ids. Privacy
 * flags decide whether email and phone appear, likes and rating are formatted from strings, and a
 * click passes the bound provider to the listener. addFeaturedProviderPagination appends a further
 * page to the same list and asks for a full redraw.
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

public class featured_listing_adapter extends RecyclerView.Adapter<featured_listing_adapter.featured_listing_ViewHolder> {
    /**
     * The list is held by reference to the caller's list, and pagination adds to it. It must
     * therefore support add, and the caller sees the appended items too.
     */
    private final List<ProviderModel> featuredItems;
    private OnListInteractionListener mListener;
    public featured_listing_adapter(List<ProviderModel> items, OnListInteractionListener listener) {
        featuredItems = items;
        mListener = listener;
    }

    @Override
    public featured_listing_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_featured_listing_result, parent, false);

        return new featured_listing_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final featured_listing_ViewHolder holder, int position) {
        // Keeping the item on the holder lets the click handler read the provider shown at click
        // time, not one captured by position.
        holder.mItem = featuredItems.get(position);
        holder.mDoc_name.setText(featuredItems.get(position).getName());
        if(featuredItems.get(position).getAll().getPrivacy().getEmail().equals("on"))
        {
            holder.mDoc_email.setVisibility(View.VISIBLE);
            holder.mDoc_email.setText(featuredItems.get(position).getEmail());
        }else
        {
            holder.mDoc_email.setVisibility(View.GONE);
        }
        // The phone row follows the same rule as email: it is visible only for the exact value
        // "on" and otherwise GONE.
        if(featuredItems.get(position).getAll().getPrivacy().getPhone().equals("on"))
        {
            holder.mDoc_phone.setVisibility(View.VISIBLE);
            holder.mDoc_phone.setText(featuredItems.get(position).getPhone());
        }else
        {
            holder.mDoc_phone.setVisibility(View.GONE);
        }
        // An empty likes string shows "(0)", and any other value is bracketed, so "7" becomes
        // "(7)".
        if(featuredItems.get(position).getLikes().equals(""))
        {
            holder.mDoc_like.setText("(0)");
        }else
        {
            holder.mDoc_like.setText("("+featuredItems.get(position).getLikes()+")");
        }
        holder.mDoc_directory_type.setText(featuredItems.get(position).getDirectoryTypeName());
        // The rating text must parse as a float such as "3.5"; otherwise parseFloat throws
        // NumberFormatException.
        holder.rating_bar.setRating(Float.parseFloat(featuredItems.get(position).getRating()));
        Picasso.get().load(featuredItems.get(position).getImgUrl()).into(holder.mDoc_image);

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
        return featuredItems.size();
    }

    public static class featured_listing_ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.featured_listing_cardview)
        CardView featured_listing_card_view;
        @BindView(R.id.doc_img)
        ImageView mDoc_image;
        @BindView(R.id.home_doc_name)
        TextView mDoc_name;
        @BindView(R.id.home_doc_phone)
        TextView mDoc_phone;
        @BindView(R.id.home_doc_email)
        TextView mDoc_email;
        @BindView(R.id.ui_likes)
        TextView mDoc_like;
        @BindView(R.id.ui_directory_type)
        TextView mDoc_directory_type;
        @BindView(R.id.provider_rating_featured_provider)
        MaterialRatingBar rating_bar;

        public ProviderModel mItem;
        public featured_listing_ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends each provider of the next page in order, then signals a full data change. An empty
     * page adds nothing but still rebinds every visible card.
     */
    public void addFeaturedProviderPagination(List<ProviderModel> providerModel)
    {
        for(ProviderModel p : providerModel)
        {
            featuredItems.add(p);
        }
        notifyDataSetChanged();
    }
}
