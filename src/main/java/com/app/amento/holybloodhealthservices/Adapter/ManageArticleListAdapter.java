/*
 * Lists articles in card_artical_listing rows, each showing its title, an author line and a delete
 * icon. Only the delete icon has a click listener. It passes the row's ArticleListing to
 * OnListInteractionListener.onDeleteArticle, and this adapter has no method that removes items
 * itself. The list given to the constructor is stored as it is and read on each bind.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class ManageArticleListAdapter extends RecyclerView.Adapter<ManageArticleListAdapter.top_category_ViewHolder> {

    List<ArticleListing> TopCategoryItems;
    private OnListInteractionListener mListener;

    public static class top_category_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ui_posted_by)
        TextView article_posted_by;

        @BindView(R.id.ui_artical_title)
        TextView article_List_title;

        @BindView(R.id.ui_del_article)
        ImageView del_article;

        public final View mView;
        public ArticleListing mItem;

        public top_category_ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }

    public ManageArticleListAdapter(List<ArticleListing> items,
                                         OnListInteractionListener listener) {
        TopCategoryItems = items;
        mListener = listener;

    }

    @Override
    public top_category_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_artical_listing, parent, false);

        return new top_category_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final top_category_ViewHolder holder, int position) {
        // mItem is stored so the delete listener sends the article this holder shows at click
        // time.
        holder.mItem = TopCategoryItems.get(position);


        holder.article_List_title.setText(TopCategoryItems.get(position).getArticleTitle());

        // The author name is prefixed with "By: ", so "Sam" is shown as "By: Sam".
        holder.article_posted_by.setText("By: " + TopCategoryItems.get(position).getAuthorName());

        // Clicks elsewhere on the row have no handler here. With a null listener, the delete icon
        // does nothing.
        holder.del_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onDeleteArticle(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return TopCategoryItems.size();
    }

}
