/*
 * Binds the eight views of a LatestProviderVerticalAdapter card, including the card itself, to the
 * fields of its row holder, and clears them in unbind. The holder's ButterKnife.bind call creates
 * this binding, and each lookup is by id within the inflated card_latest_provider_vertical view.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.amento.holybloodhealthservices.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class LatestProviderVerticalAdapter$LatestProviderVertical_ViewHolder_ViewBinding implements Unbinder {
  private LatestProviderVerticalAdapter.LatestProviderVertical_ViewHolder target;

  @UiThread
  public LatestProviderVerticalAdapter$LatestProviderVertical_ViewHolder_ViewBinding(
      LatestProviderVerticalAdapter.LatestProviderVertical_ViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is absent or the view is not of the
    // requested class, so every one of these ids must exist in the row layout. The quoted field
    // name appears in the exception message.
    target.Vertical_Latest_Provider_Card_View = Utils.findRequiredViewAsType(source, R.id.latest_provider_vertical_cardview, "field 'Vertical_Latest_Provider_Card_View'", CardView.class);
    target.Vertical_latest_provider_doc_image = Utils.findRequiredViewAsType(source, R.id.ui_latest_provider_vertical_image, "field 'Vertical_latest_provider_doc_image'", ImageView.class);
    target.Vertical_latest_provider_doc_name = Utils.findRequiredViewAsType(source, R.id.home_doc_vertical_name, "field 'Vertical_latest_provider_doc_name'", TextView.class);
    target.Vertical_latest_provider_doc_field_description = Utils.findRequiredViewAsType(source, R.id.ui_vertical_directory_type_latest, "field 'Vertical_latest_provider_doc_field_description'", TextView.class);
    target.mDoc_phone = Utils.findRequiredViewAsType(source, R.id.home_doc_phone_latest, "field 'mDoc_phone'", TextView.class);
    target.mDoc_email = Utils.findRequiredViewAsType(source, R.id.home_doc_email_latest, "field 'mDoc_email'", TextView.class);
    target.mDoc_like = Utils.findRequiredViewAsType(source, R.id.ui_likes_latest, "field 'mDoc_like'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.provider_rating_latest_provider, "field 'rating_bar'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestProviderVerticalAdapter.LatestProviderVertical_ViewHolder target = this.target;
    // unbind is allowed once. target is nulled first, so a second call throws
    // IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the holder keeps no references to its views after unbinding.
    target.Vertical_Latest_Provider_Card_View = null;
    target.Vertical_latest_provider_doc_image = null;
    target.Vertical_latest_provider_doc_name = null;
    target.Vertical_latest_provider_doc_field_description = null;
    target.mDoc_phone = null;
    target.mDoc_email = null;
    target.mDoc_like = null;
    target.rating_bar = null;
  }
}
