/*
 * Connects one booking row's view holder to the views in its inflated row layout, and later
 * disconnects them. The constructor looks up each view by resource id under the source view and
 * stores it in the matching holder field. unbind sets all those fields back to null. Binding must
 * happen before the holder's fields are read, and unbind may run at most once, since a second call
 * throws.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.amento.holybloodhealthservices.R;

public class ManageBookingListingAdapter$top_category_ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set from construction until unbind clears it, and
   * that null value is what marks the bindings as already cleared.
   */
  private ManageBookingListingAdapter.top_category_ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup here is required: findRequiredViewAsType throws
   * IllegalStateException if the id is absent under source or the view found is not of the given
   * class, and it uses the quoted field description in the message. A row layout lacking any of
   * these 27 ids therefore fails here rather than later with a null field.
   */
  @UiThread
  public ManageBookingListingAdapter$top_category_ViewHolder_ViewBinding(
      ManageBookingListingAdapter.top_category_ViewHolder target, View source) {
    this.target = target;

    // Seventeen text views come first. The title and tracking id fields read different ids, even
    // though the adapter writes the same booking code into both.
    target.booking_List_title = Utils.findRequiredViewAsType(source, R.id.ui_booking_title, "field 'booking_List_title'", TextView.class);
    target.booking_List_subject = Utils.findRequiredViewAsType(source, R.id.ui_booking_subject, "field 'booking_List_subject'", TextView.class);
    target.booking_List_phone = Utils.findRequiredViewAsType(source, R.id.ui_booking_phone, "field 'booking_List_phone'", TextView.class);
    target.booking_List_tracking_id = Utils.findRequiredViewAsType(source, R.id.ui_tracking_id, "field 'booking_List_tracking_id'", TextView.class);
    target.booking_List_service = Utils.findRequiredViewAsType(source, R.id.ui_service, "field 'booking_List_service'", TextView.class);
    target.booking_List_user_name = Utils.findRequiredViewAsType(source, R.id.ui_user_name, "field 'booking_List_user_name'", TextView.class);
    target.booking_List_appointment_date = Utils.findRequiredViewAsType(source, R.id.ui_appointment_date, "field 'booking_List_appointment_date'", TextView.class);
    target.booking_List_status = Utils.findRequiredViewAsType(source, R.id.ui_status, "field 'booking_List_status'", TextView.class);
    target.booking_List_appointment_fee = Utils.findRequiredViewAsType(source, R.id.ui_appointment_fee, "field 'booking_List_appointment_fee'", TextView.class);
    target.booking_List_category = Utils.findRequiredViewAsType(source, R.id.ui_category, "field 'booking_List_category'", TextView.class);
    target.booking_List_phone_view = Utils.findRequiredViewAsType(source, R.id.ui_phone, "field 'booking_List_phone_view'", TextView.class);
    target.booking_List_email = Utils.findRequiredViewAsType(source, R.id.ui_email, "field 'booking_List_email'", TextView.class);
    target.booking_List_meeting_time = Utils.findRequiredViewAsType(source, R.id.ui_meeting_time, "field 'booking_List_meeting_time'", TextView.class);
    target.booking_end_time = Utils.findRequiredViewAsType(source, R.id.ui_meeting_time_end, "field 'booking_end_time'", TextView.class);
    target.booking_List_payment_type = Utils.findRequiredViewAsType(source, R.id.ui_payment_type, "field 'booking_List_payment_type'", TextView.class);
    target.booking_List_payment_status = Utils.findRequiredViewAsType(source, R.id.ui_payment_status, "field 'booking_List_payment_status'", TextView.class);
    target.booking_List_notes = Utils.findRequiredViewAsType(source, R.id.ui_notes, "field 'booking_List_notes'", TextView.class);
    // The approve and cancel buttons. Their click handlers are set by the adapter on each bind,
    // not here.
    target.booing_approve = Utils.findRequiredViewAsType(source, R.id.ui_approve, "field 'booing_approve'", Button.class);
    target.booking_cancle = Utils.findRequiredViewAsType(source, R.id.ui_cancle, "field 'booking_cancle'", Button.class);
    // Four LinearLayouts: the status row, the tappable header, and the approved and cancelled
    // rows. ui_Cancle and ui_cancle are separate ids that differ only in case.
    target.booking_layout = Utils.findRequiredViewAsType(source, R.id.ui_status_booking, "field 'booking_layout'", LinearLayout.class);
    target.booking = Utils.findRequiredViewAsType(source, R.id.ui_booking, "field 'booking'", LinearLayout.class);
    target.booking_approved_text = Utils.findRequiredViewAsType(source, R.id.ui_approved, "field 'booking_approved_text'", LinearLayout.class);
    target.booking_cancle_text = Utils.findRequiredViewAsType(source, R.id.ui_Cancle, "field 'booking_cancle_text'", LinearLayout.class);
    // The collapsible detail panel, which the adapter hides on each bind and toggles from the
    // header click.
    target.relative_booking = Utils.findRequiredViewAsType(source, R.id.ui_layout_relative, "field 'relative_booking'", RelativeLayout.class);
    // The three status icons; the adapter shows exactly one of them for a recognised status.
    target.text_approve = Utils.findRequiredViewAsType(source, R.id.ui_text_approve, "field 'text_approve'", ImageView.class);
    target.text_cancle = Utils.findRequiredViewAsType(source, R.id.ui_text_Cancle, "field 'text_cancle'", ImageView.class);
    target.text_pending = Utils.findRequiredViewAsType(source, R.id.ui_text_pending, "field 'text_pending'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super, which is what clears the fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageBookingListingAdapter.top_category_ViewHolder target = this.target;
    // A second call finds null here and throws, so unbind cannot safely be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so after this call it holds no
    // link to the holder.
    this.target = null;

    // Each of the 27 fields is set to null in the same order they were bound, so the holder keeps
    // no references to the row's views.
    target.booking_List_title = null;
    target.booking_List_subject = null;
    target.booking_List_phone = null;
    target.booking_List_tracking_id = null;
    target.booking_List_service = null;
    target.booking_List_user_name = null;
    target.booking_List_appointment_date = null;
    target.booking_List_status = null;
    target.booking_List_appointment_fee = null;
    target.booking_List_category = null;
    target.booking_List_phone_view = null;
    target.booking_List_email = null;
    target.booking_List_meeting_time = null;
    target.booking_end_time = null;
    target.booking_List_payment_type = null;
    target.booking_List_payment_status = null;
    target.booking_List_notes = null;
    target.booing_approve = null;
    target.booking_cancle = null;
    target.booking_layout = null;
    target.booking = null;
    target.booking_approved_text = null;
    target.booking_cancle_text = null;
    target.relative_booking = null;
    target.text_approve = null;
    target.text_cancle = null;
    target.text_pending = null;
  }
}
