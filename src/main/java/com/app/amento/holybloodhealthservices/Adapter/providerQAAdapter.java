/*
 * Lists questions (qa items) in item_question rows, showing each one's title and content. A tap
 * anywhere on a row goes to the listener's onViewAnswer with that row's question. The holder keeps
 * its current item so the tap reports the question the recycled row shows now.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.qa;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class providerQAAdapter extends RecyclerView.Adapter<providerQAAdapter.QA_ViewHolder> {
    private final List<qa> questionItems;
    /**
     * May be null; row taps then do nothing.
     */
    private OnListInteractionListener mListener;

    public providerQAAdapter(List<qa> items, OnListInteractionListener listener) {
        questionItems = items;
        mListener = listener;
    }

    @Override
    public QA_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);

        return new QA_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QA_ViewHolder holder, int position) {
        // Stored on the holder so the click listener, which captures the holder rather than the
        // position, reports the item bound most recently.
        holder.mItem = questionItems.get(position);
        holder.title.setText(questionItems.get(position).getTitle());
        holder.content.setText(questionItems.get(position).getContent());

        // The listener sits on the row's root view, so a tap anywhere in the row counts, and each
        // bind replaces the previous listener.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onViewAnswer(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionItems.size();
    }

    public static class QA_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated root, kept so the whole row can take the click listener.
         */
        public final View mView;
        TextView title;
        TextView content;
        public qa mItem;

        public QA_ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            title = itemView.findViewById(R.id.ui_question_title);
            content = itemView.findViewById(R.id.ui_question_content);
        }
    }
}
