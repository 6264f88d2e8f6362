/*
 * Shows a list of bookings in a RecyclerView, one expandable card per booking, and reports approve
 * or cancel taps to a listener. onCreateViewHolder inflates the row, and its holder binds the
 * row's views through ButterKnife. onBindViewHolder then copies the booking's fields into text
 * views, picks which status views to show from the status text, collapses the detail panel and
 * attaches click handlers. The handlers share the listener and read the holder's current item when
 * tapped, so a recycled holder reports the booking it now shows.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.R;

import java.util.List;

public class ManageBookingListingAdapter extends RecyclerView.Adapter<ManageBookingListingAdapter.top_category_ViewHolder>
{

    /**
     * Kept as passed in, not copied, so the count and rows follow that list. Changes to it appear
     * only after the owner notifies the adapter.
     */
    private final List<BookingList> TopCategoryItems ;
    /**
     * May be null, in which case approve and cancel taps do nothing.
     */
    private OnListInteractionListener mListener;

    public ManageBookingListingAdapter(List<BookingList> items, OnListInteractionListener listener)
    {
        TopCategoryItems = items;
        mListener = listener;

    }

    @NonNull
    @Override
    public top_category_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are read against it.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.ui_manage_booking_list, parent, false);
        return new top_category_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final top_category_ViewHolder holder, int position)
    {
        // Stored on the holder so the click handlers, which may fire long after this bind, read
        // the booking now shown instead of a captured position.
        holder.mItem = TopCategoryItems.get(position);
        // The booking code goes into both the title and the tracking id views. Subject and phone
        // get text labels, while the other fields are shown as they are.
        holder.booking_List_title.setText(TopCategoryItems.get(position).getBkCode());
        holder.booking_List_subject.setText("Subject: "+TopCategoryItems.get(position).getBkSubject());
        holder.booking_List_phone.setText("Phone: "+TopCategoryItems.get(position).getBkPhone());
        holder.booking_List_tracking_id.setText(TopCategoryItems.get(position).getBkCode());
        holder.booking_List_notes.setText(TopCategoryItems.get(position).getNotes());
        holder.booking_List_service.setText(TopCategoryItems.get(position).getBkService());
        holder.booking_List_user_name.setText(TopCategoryItems.get(position).getUserName());
        holder.booking_List_appointment_date.setText(TopCategoryItems.get(position).getBookingDate());
        holder.booking_List_status.setText(TopCategoryItems.get(position).getStatus());

        // The status text just set picks one of three layouts. Approved hides the status row and
        // shows the approved row and its icon; cancelled does the same with the cancelled row and
        // icon; pending shows the status row with the pending icon. The comparison is exact, so
        // for example "Approved" matches none of them. A status matching none of the three leaves
        // each of these six views at whatever visibility it already had.
        if (holder.booking_List_status.getText().equals("approved"))
        {
            holder.booking_layout.setVisibility(View.GONE);
            holder.booking_cancle_text.setVisibility(View.GONE);
            holder.booking_approved_text.setVisibility(View.VISIBLE);
            holder.text_approve.setVisibility(View.VISIBLE);
            holder.text_pending.setVisibility(View.GONE);
            holder.text_cancle.setVisibility(View.GONE);
        }
        else if (holder.booking_List_status.getText().equals("cancelled"))
        {
            holder.booking_layout.setVisibility(View.GONE);
            holder.booking_approved_text.setVisibility(View.GONE);
            holder.booking_cancle_text.setVisibility(View.VISIBLE);
            holder.text_cancle.setVisibility(View.VISIBLE);
            holder.text_approve.setVisibility(View.GONE);
            holder.text_pending.setVisibility(View.GONE);
        }
        else if (holder.booking_List_status.getText().equals("pending"))
        {
            holder.booking_layout.setVisibility(View.VISIBLE);
            holder.booking_approved_text.setVisibility(View.GONE);
            holder.booking_cancle_text.setVisibility(View.GONE);
            holder.text_pending.setVisibility(View.VISIBLE);
            holder.text_cancle.setVisibility(View.GONE);
            holder.text_approve.setVisibility(View.GONE);

        }
        holder.booking_List_appointment_fee.setText(TopCategoryItems.get(position).getAppointmentFee());
        holder.booking_List_category.setText(TopCategoryItems.get(position).getBkCategory());
        holder.booking_List_phone_view.setText(TopCategoryItems.get(position).getBkPhone());
        holder.booking_List_email.setText(TopCategoryItems.get(position).getBkUseremail());
        holder.booking_List_meeting_time.setText(TopCategoryItems.get(position).getStartTime());
        holder.booking_end_time.setText(TopCategoryItems.get(position).getEndTime());
        holder.booking_List_payment_type.setText(TopCategoryItems.get(position).getPaymentType());
        holder.booking_List_payment_status.setText(TopCategoryItems.get(position).getPaymentStatus());
        // The detail panel starts collapsed on every bind, so a recycled holder never carries over
        // a panel left open for another booking.
        holder.relative_booking.setVisibility(View.GONE);
        // A new listener replaces the old one on each bind. Tapping the header flips the panel
        // between VISIBLE and GONE.
        holder.booking.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                holder.relative_booking.setVisibility(holder.relative_booking.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Passes holder.mItem rather than the list entry at position, so the tap reports whichever
        // booking the holder shows when clicked.
        holder.booing_approve.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(null != mListener)
                {
                    mListener.onApproveBooking(holder.mItem);
                }
            }
        });
        // Works like approve, but reports through onCancleBooking.
        holder.booking_cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(null != mListener)
                {
                    mListener.onCancleBooking(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Reads the list's current size; a null list passed to the constructor would throw here.
        return TopCategoryItems.size();
    }

    /**
     * Holds one row's views. It is static, so it keeps no reference to the adapter.
     */
    public static class top_category_ViewHolder extends RecyclerView.ViewHolder
    {

        public final View mView;

        /**
         * Set by onBindViewHolder and read by the click handlers; null until the first bind.
         */
        public BookingList mItem;
        @BindView(R.id.ui_booking)
        LinearLayout booking;
        @BindView(R.id.ui_layout_relative)
        RelativeLayout relative_booking;
        @BindView(R.id.ui_status_booking)
        LinearLayout booking_layout;
        @BindView(R.id.ui_Cancle)
        LinearLayout booking_cancle_text;
        @BindView(R.id.ui_approved)
        LinearLayout booking_approved_text;
        @BindView(R.id.ui_booking_title)
        TextView booking_List_title;
        @BindView(R.id.ui_booking_subject)
        TextView booking_List_subject;
        @BindView(R.id.ui_booking_phone)
        TextView booking_List_phone;
        @BindView(R.id.ui_tracking_id)
        TextView booking_List_tracking_id;
        @BindView(R.id.ui_service)
        TextView booking_List_service;
        @BindView(R.id.ui_user_name)
        TextView booking_List_user_name;
        @BindView(R.id.ui_appointment_date)
        TextView booking_List_appointment_date;
        @BindView(R.id.ui_status)
        TextView booking_List_status;
        @BindView(R.id.ui_appointment_fee)
        TextView booking_List_appointment_fee;
        @BindView(R.id.ui_category)
        TextView booking_List_category;
        @BindView(R.id.ui_phone)
        TextView booking_List_phone_view;
        @BindView(R.id.ui_email)
        TextView booking_List_email;
        @BindView(R.id.ui_meeting_time)
        TextView booking_List_meeting_time;
        @BindView(R.id.ui_meeting_time_end)
        TextView booking_end_time;
        @BindView(R.id.ui_payment_type)
        TextView booking_List_payment_type;
        @BindView(R.id.ui_payment_status)
        TextView booking_List_payment_status;
        @BindView(R.id.ui_notes)
        TextView booking_List_notes;
        @BindView(R.id.ui_approve)
        Button booing_approve;
        @BindView(R.id.ui_cancle)
        Button booking_cancle;
        @BindView(R.id.ui_text_approve)
        ImageView text_approve;
        @BindView(R.id.ui_text_pending)
        ImageView text_pending;
        @BindView(R.id.ui_text_Cancle)
        ImageView text_cancle;



        public top_category_ViewHolder(View view)
        {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }


    }

}
