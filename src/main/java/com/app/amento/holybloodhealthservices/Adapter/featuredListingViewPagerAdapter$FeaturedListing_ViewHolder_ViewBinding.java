/*
 * Binds the twelve views of a featured-listing pager card to the matching fields of its holder,
 * and releases them again. The constructor runs with the card's root view as source, and every
 * field is filled by a typed lookup of one resource id, so a layout missing any of these ids
 * cannot be bound. unbind swaps the stored holder for null before clearing the fields, which makes
 * a second call fail instead of silently clearing nothing.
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

public class featuredListingViewPagerAdapter$FeaturedListing_ViewHolder_ViewBinding implements Unbinder {
  private featuredListingViewPagerAdapter.FeaturedListing_ViewHolder target;

  @UiThread
  public featuredListingViewPagerAdapter$FeaturedListing_ViewHolder_ViewBinding(
      featuredListingViewPagerAdapter.FeaturedListing_ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails; the
    // id and the class decide what is found.
    target.featured_listing_card_view = Utils.findRequiredViewAsType(source, R.id.viewpager_featured_listing_cardview, "field 'featured_listing_card_view'", CardView.class);
    target.mDoc_image = Utils.findRequiredViewAsType(source, R.id.viewpager_doc_img, "field 'mDoc_image'", ImageView.class);
    target.mDoc_name = Utils.findRequiredViewAsType(source, R.id.viewpager_home_doc_name, "field 'mDoc_name'", TextView.class);
    target.mDoc_phone = Utils.findRequiredViewAsType(source, R.id.viewpager_home_doc_phone, "field 'mDoc_phone'", TextView.class);
    target.mDoc_email = Utils.findRequiredViewAsType(source, R.id.viewpager_home_doc_email, "field 'mDoc_email'", TextView.class);
    target.mPost_Type = Utils.findRequiredViewAsType(source, R.id.viewpager_post_type, "field 'mPost_Type'", TextView.class);
    target.mDoc_address = Utils.findRequiredViewAsType(source, R.id.viewpager_home_dec_address, "field 'mDoc_address'", TextView.class);
    target.mDoc_web = Utils.findRequiredViewAsType(source, R.id.viewpager_home_doc_company_web, "field 'mDoc_web'", TextView.class);
    target.mDoc_fax = Utils.findRequiredViewAsType(source, R.id.viewpager_home_doc_office_phone, "field 'mDoc_fax'", TextView.class);
    target.mLikes = Utils.findRequiredViewAsType(source, R.id.ui_likes_layout, "field 'mLikes'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.provider_rating_viewpager, "field 'rating_bar'", MaterialRatingBar.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.ui_card_favourite, "field 'fav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    featuredListingViewPagerAdapter.FeaturedListing_ViewHolder target = this.target;
    // Reading the field into a local first lets the method both detect an earlier unbind and still
    // reach the holder after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here mirror the ones set in the constructor; a field added there must
    // also be cleared here, or the holder keeps that view referenced after unbind.
    target.featured_listing_card_view = null;
    target.mDoc_image = null;
    target.mDoc_name = null;
    target.mDoc_phone = null;
    target.mDoc_email = null;
    target.mPost_Type = null;
    target.mDoc_address = null;
    target.mDoc_web = null;
    target.mDoc_fax = null;
    target.mLikes = null;
    target.rating_bar = null;
    target.fav = null;
  }
}
