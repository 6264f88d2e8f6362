/*
 * Shows booking time slots as checkable rows and tracks which are selected, in single or multi
 * selection mode. Each SlotsViewHolder is given this adapter as its OnItemSelectedListener, so
 * selections made in a row arrive at onItemSelected here. In single mode that method clears the
 * other slots before forwarding the slot to the listener from the constructor. Selection state is
 * held on the BookingSlot objects, and onBindViewHolder copies it to each row.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.amento.holybloodhealthservices.Model.BookingSlot;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.ViewHolders.SlotsViewHolder;

import java.util.List;

public class MakeAppointmentAdapter extends RecyclerView.Adapter implements SlotsViewHolder.OnItemSelectedListener {

    private final List<BookingSlot> mValues;
    SlotsViewHolder.OnItemSelectedListener listener;
    /**
     * This value is fixed at construction and decides the check mark style, the view type and
     * whether other selections are cleared.
     */
    private boolean isMultiSelectionEnabled = false;

    public MakeAppointmentAdapter(SlotsViewHolder.OnItemSelectedListener listener,List<BookingSlot> items,
                                  boolean is_multi_select) {
        this.listener = listener;
        isMultiSelectionEnabled=is_multi_select;
        mValues = items;

    }

    @Override
    public SlotsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.appointment_slot_item, parent, false);
        return new SlotsViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SlotsViewHolder holder1 = (SlotsViewHolder) holder;
        final BookingSlot slot=mValues.get(position);
        String slotTime=slot.getSlotTime();
        holder1.slotTime.setText(slotTime);
        // The check mark is resolved from the current theme to a drawable resource id:
        // listChoiceIndicatorMultiple in multi mode, listChoiceIndicatorSingle otherwise.
        if (isMultiSelectionEnabled){
            TypedValue value = new TypedValue();
            holder1.view.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true);
            holder1.slotTime.setCheckMarkDrawable(value.resourceId);
        }
        else {
            TypedValue value = new TypedValue();
            holder1.view.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, value, true);
            holder1.slotTime.setCheckMarkDrawable(value.resourceId);
        }
        holder1.mItem=slot;
        // The checked state is reapplied from the slot on every bind because row views are reused
        // for other slots.
        holder1.setChecked(holder1.mItem.isSelected());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 in multi mode and 1 otherwise. onCreateViewHolder ignores viewType and
        // inflates the same layout for both values.
        return (isMultiSelectionEnabled?2:1);
    }


    @Override
    public void onItemSelected(BookingSlot item) {
        // In single mode, every other selected slot is cleared, and slots are matched with
        // BookingSlot.equals. For example, if A is selected and B is then selected, A becomes
        // unselected and B stays selected. If item arrives unselected, no slot ends up selected.
        if (!isMultiSelectionEnabled) {

            for (BookingSlot slot : mValues) {
                if (!slot.equals(item)) {

                    if (slot.isSelected()) {
                        slot.setSelected(false);
                    }

                } else if ((slot.equals(item))) {

                    if (item.isSelected()) {
                        slot.setSelected(true);
                    }
                }
            }
            // Rebinding all rows makes the cleared check marks update on screen.
            notifyDataSetChanged();
        }

        // Both modes forward the item. Multi mode skips the clearing above.
        listener.onItemSelected(item);
    }
}
