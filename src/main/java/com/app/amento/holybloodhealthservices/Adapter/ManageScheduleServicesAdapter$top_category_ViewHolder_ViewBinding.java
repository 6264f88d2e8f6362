/*
 * Connects a schedule service row's holder to its price and title text views, and later clears
 * them. Both lookups are required, so a row missing either id, or holding a non-TextView there,
 * makes the constructor throw IllegalStateException. unbind nulls both fields and throws if called
 * again.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.amento.holybloodhealthservices.R;

public class ManageScheduleServicesAdapter$top_category_ViewHolder_ViewBinding implements Unbinder {
  private ManageScheduleServicesAdapter.top_category_ViewHolder target;

  @UiThread
  public ManageScheduleServicesAdapter$top_category_ViewHolder_ViewBinding(
      ManageScheduleServicesAdapter.top_category_ViewHolder target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.ui_add_price_service, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ui_add_title_service, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageScheduleServicesAdapter.top_category_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.title = null;
  }
}
