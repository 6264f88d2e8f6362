/*
 * Binds the six views of a LatestProviderAdapter card to the fields of its row holder and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by name and creates
 * it. The constructor looks up each view by id in the inflated card and casts it to the field's
 * type. unbind nulls the same six fields.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.amento.holybloodhealthservices.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class LatestProviderAdapter$LatestProviderViewHolder_ViewBinding implements Unbinder {
  private LatestProviderAdapter.LatestProviderViewHolder target;

  @UiThread
  public LatestProviderAdapter$LatestProviderViewHolder_ViewBinding(
      LatestProviderAdapter.LatestProviderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so removing one of these ids from the card fails as soon as the holder is built. The
    // quoted string names the field in that error.
    target.doc_image = Utils.findRequiredViewAsType(source, R.id.latest_doc_image, "field 'doc_image'", ImageView.class);
    target.doc_field_name = Utils.findRequiredViewAsType(source, R.id.latest_doc_field_name, "field 'doc_field_name'", TextView.class);
    target.doc_description = Utils.findRequiredViewAsType(source, R.id.latest_doc_field_description, "field 'doc_description'", TextView.class);
    target.doc_rating = Utils.findRequiredViewAsType(source, R.id.provider_rating, "field 'doc_rating'", MaterialRatingBar.class);
    target.doc_votes = Utils.findRequiredViewAsType(source, R.id.provider_rating_votes, "field 'doc_votes'", TextView.class);
    target.doc_image_view = Utils.findRequiredViewAsType(source, R.id.ui_doc_profile_image, "field 'doc_image_view'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestProviderAdapter.LatestProviderViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_image = null;
    target.doc_field_name = null;
    target.doc_description = null;
    target.doc_rating = null;
    target.doc_votes = null;
    target.doc_image_view = null;
  }
}
