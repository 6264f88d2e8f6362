/*
 * Shared base for the app's screens. It keeps one progress dialog, opens other activities with a
 * Bundle under the "data" extra, and offers a login prompt. It implements both listener interfaces
 * with empty bodies, so each subclass overrides only the callbacks it needs. onError is the one
 * callback with default behaviour: it closes the progress dialog and then shows the message as a
 * short toast.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

public class BaseActivity extends AppCompatActivity implements OnListInteractionListener, onDataloadlistner {

    /**
     * Created on the first showProgressDialog call and reused after that, so showing it again only
     * changes its message.
     */
    private ProgressDialog baseProgressDialog;

    /**
     * Wraps the whole bundle as one extra named "data", which the target reads back with
     * getBundleExtra("data"), as the list screens do. With CLEAR_TOP, if the target already runs
     * in the task, the activities above it are closed instead of a second copy being stacked.
     */
    protected void openAcitivty(Bundle bundle, Class<?> className) {
        Intent intent = new Intent(this, className);
        intent.putExtra("data", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Calling this again while the dialog is visible just updates the text on the same dialog.
     */
    protected void showProgressDialog(String message) {
        if (baseProgressDialog == null) {
            baseProgressDialog = new ProgressDialog(this);
        }
        baseProgressDialog.setMessage(message);
        baseProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so it can be called
     * without checking first.
     */
    protected void hideProgressDialog() {
        if (baseProgressDialog != null && baseProgressDialog.isShowing()) {
            baseProgressDialog.dismiss();
        }
    }

    // asks a visitor to log in; the login screen answers with RESULT_OK for request code 100
    void showDialogSignedUp(String message, Context context) {
        // The dialog is shown on the passed context. Log in starts the login screen from
        // BaseActivity.this, so the result comes back to this activity, and cancel only dismisses
        // the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(BaseActivity.this, Login_Activity.class), 100);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Hides the dialog before showing the toast, so a failed load that opened the dialog does not
     * leave it showing.
     */
    @Override
    public void onError(Constants.Errors error, String message) {
        hideProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * From here down every callback is empty. BaseActivity is not abstract, so a method added to
     * either interface needs a body here.
     */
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
