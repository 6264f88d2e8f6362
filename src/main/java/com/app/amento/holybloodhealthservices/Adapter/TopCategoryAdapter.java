package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.TopCategories.TopCategory;
import com.app.amento.holybloodhealthservices.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Shows top categories as cards. Tapping a card reports its TopCategory to the listener, if one
 * was given.
 */
public class TopCategoryAdapter extends RecyclerView.Adapter<TopCategoryAdapter.top_category_ViewHolder> {
    /**
     * Held by reference, not copied, so the row count and contents follow the caller's list. It
     * must not be null.
     */
    List<TopCategory> TopCategoryItems;
    private OnListInteractionListener mListener;

    public TopCategoryAdapter(List<TopCategory> topCategoryItems, OnListInteractionListener listener) {
        this.TopCategoryItems = topCategoryItems;
        mListener = listener;
    }

    @Override
    public top_category_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_top_category, parent, false);

        return new top_category_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(top_category_ViewHolder holder, int position) {
        // mItem is stored so the click handler reports whatever item the holder shows when tapped,
        // even after the holder is recycled.
        holder.mItem = TopCategoryItems.get(position);
        holder.top_categoty_title.setText(TopCategoryItems.get(position).getTitle());
        // Picasso replaces any pending load on this recycled image view, so an old image cannot
        // land on a new row.
        Picasso.get().load(TopCategoryItems.get(position).getImage()).into(holder.top_category_image);
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onCategoryListInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return TopCategoryItems.size();
    }

    public static class top_category_ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.ui_top_category_card)
        RelativeLayout top_category_card_view;
        @BindView(R.id.ui_top_category_image)
        CircleImageView top_category_image;
        @BindView(R.id.ui_top_title)
        TextView top_categoty_title;
        public TopCategory mItem;

        public top_category_ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // Fills the @BindView fields, so each id must exist in card_top_category.
            ButterKnife.bind(this, itemView);
        }
    }
}
