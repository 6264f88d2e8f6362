/*
 * Shows UserGallery images, one per item_gallery_image row, loading each image's URL with Picasso.
 * A tap on an image is passed to the OnListInteractionListener given to the constructor, along
 * with that row's UserGallery item.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.UserGallery;
import com.app.amento.holybloodhealthservices.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private final List<UserGallery> mValues;
    /**
     * May be null; taps on images are then ignored.
     */
    private final OnListInteractionListener mListener;

    public GalleryAdapter(List<UserGallery> items, OnListInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is stored on the holder so the click listener reads whatever the recycled
        // holder shows now, not the item from an earlier bind.
        holder.mItem = mValues.get(position);
        // Picasso loads in the background, and a new request into a reused ImageView replaces any
        // request still pending for that view.
        Picasso.get().load(holder.mItem.getUrl()).into(holder.image);
        // Each bind sets a new listener and replaces the old one; the listener reads the item
        // through the holder rather than capturing the position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onGalleryListInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public UserGallery mItem;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ui_gallery_image);
        }
    }
}
