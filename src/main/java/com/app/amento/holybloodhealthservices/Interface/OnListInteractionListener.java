/*
 * A callback contract for list rows. The host implements it, and list code calls the method that
 * matches the kind of item tapped, passing that item: a category, provider, answer, booking,
 * article or gallery entry.
 */
package com.app.amento.holybloodhealthservices.Interface;

import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.TopCategories.TopCategory;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Model.provider.UserGallery;
import com.app.amento.holybloodhealthservices.Model.provider.qa;

public interface OnListInteractionListener {
    void onCategoryListInteraction(TopCategory item);
    void onAllProviderListInteraction(ProviderModel item);

    void onViewAnswer(qa answer);

    void onProviderFavorite(ProviderModel item);

    void onDeleteFav(ProviderModel item);

    /**
     * Approve and cancel both receive the whole BookingList row, so the host reads whatever ids it
     * needs from it.
     */
    void onApproveBooking(BookingList list);

    void onCancleBooking(BookingList list);

    void onDeleteArticle(ArticleListing item);

    void onGalleryListInteraction(UserGallery item);

}
