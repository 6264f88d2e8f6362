/*
 * Binds the three views of a ManageArticleListAdapter row, namely author line, title and delete
 * icon, to the fields of its row holder, and clears them in unbind. The binding is created by
 * ButterKnife.bind in the holder's constructor.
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

public class ManageArticleListAdapter$top_category_ViewHolder_ViewBinding implements Unbinder {
  private ManageArticleListAdapter.top_category_ViewHolder target;

  @UiThread
  public ManageArticleListAdapter$top_category_ViewHolder_ViewBinding(
      ManageArticleListAdapter.top_category_ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from card_artical_listing or has another view class.
    // The string names the field in that error.
    target.article_posted_by = Utils.findRequiredViewAsType(source, R.id.ui_posted_by, "field 'article_posted_by'", TextView.class);
    target.article_List_title = Utils.findRequiredViewAsType(source, R.id.ui_artical_title, "field 'article_List_title'", TextView.class);
    target.del_article = Utils.findRequiredViewAsType(source, R.id.ui_del_article, "field 'del_article'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageArticleListAdapter.top_category_ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.article_posted_by = null;
    target.article_List_title = null;
    target.del_article = null;
  }
}
