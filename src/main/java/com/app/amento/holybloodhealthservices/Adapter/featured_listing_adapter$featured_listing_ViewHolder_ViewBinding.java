/*
 * Binds eight views of a featured-listing result card to its holder fields and clears them on
 * unbind. The lookups run in the constructor against the card's root view. Each must find a view
 * of the stated class under its id, or construction fails with an exception naming the field.
 * unbind can run once; a second call throws because the stored holder is already null.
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

public class featured_listing_adapter$featured_listing_ViewHolder_ViewBinding implements Unbinder {
  private featured_listing_adapter.featured_listing_ViewHolder target;

  @UiThread
  public featured_listing_adapter$featured_listing_ViewHolder_ViewBinding(
      featured_listing_adapter.featured_listing_ViewHolder target, View source) {
    this.target = target;

    // These ids differ from the ones used by the pager card binding, so each holder needs its own
    // layout.
    target.featured_listing_card_view = Utils.findRequiredViewAsType(source, R.id.featured_listing_cardview, "field 'featured_listing_card_view'", CardView.class);
    target.mDoc_image = Utils.findRequiredViewAsType(source, R.id.doc_img, "field 'mDoc_image'", ImageView.class);
    target.mDoc_name = Utils.findRequiredViewAsType(source, R.id.home_doc_name, "field 'mDoc_name'", TextView.class);
    target.mDoc_phone = Utils.findRequiredViewAsType(source, R.id.home_doc_phone, "field 'mDoc_phone'", TextView.class);
    target.mDoc_email = Utils.findRequiredViewAsType(source, R.id.home_doc_email, "field 'mDoc_email'", TextView.class);
    target.mDoc_like = Utils.findRequiredViewAsType(source, R.id.ui_likes, "field 'mDoc_like'", TextView.class);
    target.mDoc_directory_type = Utils.findRequiredViewAsType(source, R.id.ui_directory_type, "field 'mDoc_directory_type'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.provider_rating_featured_provider, "field 'rating_bar'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    featured_listing_adapter.featured_listing_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set above releases the views even while the holder object itself is
    // still referenced.
    target.featured_listing_card_view = null;
    target.mDoc_image = null;
    target.mDoc_name = null;
    target.mDoc_phone = null;
    target.mDoc_email = null;
    target.mDoc_like = null;
    target.mDoc_directory_type = null;
    target.rating_bar = null;
  }
}
