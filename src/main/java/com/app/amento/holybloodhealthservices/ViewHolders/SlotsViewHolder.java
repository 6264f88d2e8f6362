/*
 * Row holder for a booking slot. Tapping the row toggles the slot's selected flag, shows it on the
 * CheckedTextView and reports the slot to the listener.
 */
package com.app.amento.holybloodhealthservices.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import com.app.amento.holybloodhealthservices.Model.BookingSlot;
import com.app.amento.holybloodhealthservices.R;

public class SlotsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final View view;
    public final CheckedTextView slotTime;
    public BookingSlot mItem;
    private final OnItemSelectedListener listener;

    public SlotsViewHolder(View itemView, OnItemSelectedListener listener) {
        super(itemView);
        view = itemView;
        slotTime = itemView.findViewById(R.id.ui_slot_time);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        slotTime.setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        // mItem must be assigned before the first click. The flag is flipped first so that the
        // check mark and the listener both see the new state.
        mItem.setSelected(!mItem.isSelected());
        setChecked(mItem.isSelected());
        listener.onItemSelected(mItem);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BookingSlot item);
    }
}
