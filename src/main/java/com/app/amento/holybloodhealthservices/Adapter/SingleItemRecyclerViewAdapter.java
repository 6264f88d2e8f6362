/*
 * Shows a list of plain strings, one per item_single_text row, in the order given.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class SingleItemRecyclerViewAdapter extends RecyclerView.Adapter<SingleItemRecyclerViewAdapter.ViewHolder> {
    /**
     * Kept by reference; the row count is its size at the time the RecyclerView asks.
     */
    private final List<String> mValues;

    public SingleItemRecyclerViewAdapter(List<String> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each string is shown as it is; TextView treats a null entry as empty text.
        holder.text.setText(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the single text view so rebinding a recycled row only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.ui_single_item);
        }
    }
}
