/*
 * Base for the app's fragments: it gives them one shared progress dialog and no-op bodies for the
 * OnListInteractionListener and onDataloadlistner callbacks. The dialog is made on first use and
 * then reused. It is hidden on destroy and in onError. The callbacks other than onError do nothing
 * here, so a subclass overrides only the events it handles.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Interface.onDataloadlistner;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.Reviews.ReviewModel;
import com.app.amento.holybloodhealthservices.Model.TopCategories.TopCategory;
import com.app.amento.holybloodhealthservices.Model.catagories.Example;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Model.provider.UserGallery;
import com.app.amento.holybloodhealthservices.Model.provider.qa;
import com.app.amento.holybloodhealthservices.Utils.Constants;

import java.util.List;

public class BaseFragment extends Fragment implements OnListInteractionListener, onDataloadlistner {

    /**
     * Created lazily by showProgressDialog and kept for the fragment's life; it stays null until
     * then.
     */
    private ProgressDialog progressDialog;

    public void notifyChange() {
    }

    /**
     * Needs the fragment to be attached, since the intent is built from getActivity().
     */
    void openAcitivty(Class<?> className) {
        startActivity(new Intent(getActivity(), className));
    }

    void showProgressDialog(String message) {
        // The dialog is bound to the activity seen on the first call; later calls only change its
        // message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void hideProgressDialog() {
        // Does nothing if no dialog was ever made or it is already hidden, so callers may call it
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Hiding here keeps a dialog from staying on screen after the fragment that showed it is
        // gone.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onError(Constants.Errors error, String message) {
        // The dialog is hidden before the attach check, so it goes away even when no message can
        // be shown.
        hideProgressDialog();
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onLatestProviderLoad(List<ProviderModel> latestProvider) {
    }

    @Override
    public void onProviderCategoryLoad(List<ProviderModel> list) {
    }

    @Override
    public void onCategoriesLoad(List<Example> catagories) {
    }

    @Override
    public void onAllProviderLoad(List<ProviderModel> searchResult) {
    }

    @Override
    public void onUpdateFavorites(ProviderModel favorites) {
    }

    @Override
    public void onProfileLoaded(ProviderModel profileDetails) {
    }

    @Override
    public void onTeamLoad(List<ProviderModel> team) {
    }

    @Override
    public void onPrivacyLoaded(ProviderModel profileDetails) {
    }

    @Override
    public void onReviewLoad(List<ReviewModel> reviewModelList) {
    }

    @Override
    public void onFavouriteLoad(List<ProviderModel> favouriteList) {
    }

    @Override
    public void onDeleteFavourite(ProviderModel fav) {
    }

    @Override
    public void onBookingApprove(BookingList item) {
    }

    @Override
    public void onBookingCancle(BookingList item) {
    }

    @Override
    public void onArticleDelete(ArticleListing item) {
    }

    @Override
    public void onCategoryListInteraction(TopCategory item) {
    }

    @Override
    public void onAllProviderListInteraction(ProviderModel item) {
    }

    @Override
    public void onViewAnswer(qa answer) {
    }

    @Override
    public void onProviderFavorite(ProviderModel item) {
    }

    @Override
    public void onDeleteFav(ProviderModel item) {
    }

    @Override
    public void onApproveBooking(BookingList list) {
    }

    @Override
    public void onCancleBooking(BookingList list) {
    }

    @Override
    public void onDeleteArticle(ArticleListing item) {
    }

    @Override
    public void onGalleryListInteraction(UserGallery item) {
    }
}
