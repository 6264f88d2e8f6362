/*
 * Wires the views of a top-category row holder to its fields and later clears them. The
 * constructor looks up each view in the row by resource id, checks its type and stores it on the
 * holder. unbind drops the holder reference and then nulls those same fields, so it can run only
 * once per binding.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.amento.holybloodhealthservices.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopCategoryAdapter$top_category_ViewHolder_ViewBinding implements Unbinder {
  private TopCategoryAdapter.top_category_ViewHolder target;

  @UiThread
  public TopCategoryAdapter$top_category_ViewHolder_ViewBinding(
      TopCategoryAdapter.top_category_ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row or the view found is not of the given class.
    target.top_category_card_view = Utils.findRequiredViewAsType(source, R.id.ui_top_category_card, "field 'top_category_card_view'", RelativeLayout.class);
    target.top_category_image = Utils.findRequiredViewAsType(source, R.id.ui_top_category_image, "field 'top_category_image'", CircleImageView.class);
    target.top_categoty_title = Utils.findRequiredViewAsType(source, R.id.ui_top_title, "field 'top_categoty_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCategoryAdapter.top_category_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_category_card_view = null;
    target.top_category_image = null;
    target.top_categoty_title = null;
  }
}
