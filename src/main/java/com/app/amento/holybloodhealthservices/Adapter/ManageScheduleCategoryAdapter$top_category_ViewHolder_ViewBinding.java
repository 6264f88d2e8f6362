/*
 * Connects a schedule category row's holder to its single title text view, and later clears it.
 * The constructor throws IllegalStateException if the row lacks ui_artical_title_cat or that view
 * is not a TextView. unbind nulls the field and throws if called a second time.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.amento.holybloodhealthservices.R;

public class ManageScheduleCategoryAdapter$top_category_ViewHolder_ViewBinding implements Unbinder {
  private ManageScheduleCategoryAdapter.top_category_ViewHolder target;

  @UiThread
  public ManageScheduleCategoryAdapter$top_category_ViewHolder_ViewBinding(
      ManageScheduleCategoryAdapter.top_category_ViewHolder target, View source) {
    this.target = target;

    target.article_List_title = Utils.findRequiredViewAsType(source, R.id.ui_artical_title_cat, "field 'article_List_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageScheduleCategoryAdapter.top_category_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.article_List_title = null;
  }
}
