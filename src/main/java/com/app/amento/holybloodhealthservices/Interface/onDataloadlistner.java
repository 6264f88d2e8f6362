/*
 * A callback contract that data loading reports through, with one method per kind of result, each
 * receiving the parsed model or list. It also has onSuccess for plain messages and onError for
 * failures. An implementer must define every method, even if it only uses a few.
 */
package com.app.amento.holybloodhealthservices.Interface;

import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.Reviews.ReviewModel;
import com.app.amento.holybloodhealthservices.Model.catagories.Example;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Utils.Constants;

import java.util.List;

public interface onDataloadlistner {
    void onLatestProviderLoad(List<ProviderModel> latestProvider);

    void onSuccess(String message);

    /**
     * A failure carries a Constants.Errors value for the kind of error, along with a message
     * string.
     */
    void onError(Constants.Errors error, String message);

    void onProviderCategoryLoad(List<ProviderModel> list);

    void onCategoriesLoad(List<Example> catagories);

    void onAllProviderLoad(List<ProviderModel> searchResult);

    void onUpdateFavorites(ProviderModel favorites);

    void onProfileLoaded(ProviderModel profileDetails);

    void onTeamLoad(List<ProviderModel> team);

    void onPrivacyLoaded(ProviderModel profileDetails);

    void onReviewLoad(List<ReviewModel> reviewModelList);

    void onFavouriteLoad(List<ProviderModel> favouriteList);

    void onDeleteFavourite(ProviderModel fav);

    void onBookingApprove(BookingList item);

    void onBookingCancle(BookingList item);

    void onArticleDelete(ArticleListing item);
}
