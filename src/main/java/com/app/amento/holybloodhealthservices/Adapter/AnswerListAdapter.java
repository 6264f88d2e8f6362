/*
 * Binds a list of Answer objects into item_answer rows, showing each answer's content and its
 * author name with a "By: " prefix.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Model.provider.Answer;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class AnswerListAdapter extends RecyclerView.Adapter<AnswerListAdapter.Answer_ViewHolder> {
    /**
     * Kept by reference, not copied; the item count follows this list's size.
     */
    private final List<Answer> answerItems;

    public AnswerListAdapter(List<Answer> items) {
        answerItems = items;
    }

    @Override
    public Answer_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer, parent, false);

        return new Answer_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Answer_ViewHolder holder, int position) {
        holder.content.setText(answerItems.get(position).getContent());
        // The prefix is added in code, so a name "Admin" shows as "By: Admin".
        holder.author.setText("By: " + answerItems.get(position).getAuthorName());
    }

    @Override
    public int getItemCount() {
        return answerItems.size();
    }

    /**
     * Looks up the two text views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    public static class Answer_ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView author;

        public Answer_ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ui_answer_content);
            author = itemView.findViewById(R.id.ui_answer_author);
        }
    }
}
