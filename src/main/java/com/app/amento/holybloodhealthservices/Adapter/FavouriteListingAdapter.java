/*
 * Favourites list that reuses featured_listing_adapter's row binding but inflates its own card
 * layout. Each row gets two extra controls: a star whose icon shows the item's favourite flag, and
 * a delete button. Both clicks go to the listener as onProviderFavorite and onDeleteFav. The
 * adapter itself changes no data, so the list only updates when the listener acts.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class FavouriteListingAdapter extends featured_listing_adapter {
    /**
     * Used by the two click handlers below. When it is null, both handlers do nothing.
     */
    private OnListInteractionListener mListener;

    public FavouriteListingAdapter(List<ProviderModel> items, OnListInteractionListener listener) {
        super(items, listener);
        mListener = listener;
    }

    @Override
    public featured_listing_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_favourite_listing, parent, false);

        return new featured_listing_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final featured_listing_ViewHolder holder, int position) {
        // The parent's binding runs first, and the favourite controls are set up on top of it.
        super.onBindViewHolder(holder, position);
        ImageView fav = (ImageView) holder.mView.findViewById(R.id.ui_fav_toggle);
        // The icon is set in both branches because row views are recycled. Setting it in only one
        // branch would leave a previous row's star visible.
        if (holder.mItem.isfav()) {
            fav.setImageResource(R.drawable.ic_fav_filled);
        } else {
            fav.setImageResource(android.R.drawable.btn_star);
        }

        // Listeners are set again on every bind and read holder.mItem when clicked, so a click
        // acts on whatever item the holder shows at that moment.
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onProviderFavorite(holder.mItem);
                }
            }
        });

        holder.mView.findViewById(R.id.ui_fav_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onDeleteFav(holder.mItem);
                }
            }
        });
    }
}
