/*
 * Lists the signed-in user's favourite providers and lets the user open, unfavourite or delete
 * them. onCreateView requests the favourites list, and onFavouriteLoad fills the list or shows the
 * empty message. Favourite toggles go to the server with the negated flag; onUpdateFavorites then
 * flips the local flag, refreshes the rows and hides the progress dialog. A confirmed delete calls
 * the remove API and rebuilds this fragment so the list loads again.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Activities.Deatil_featured_provider;
import com.app.amento.holybloodhealthservices.Adapter.FavouriteListingAdapter;
import com.app.amento.holybloodhealthservices.Interface.onDataloadlistner;
import com.app.amento.holybloodhealthservices.Model.MarkFavouriteParams;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

public class MyFavouriteFragment extends BaseFragment {
    private ShimmerRecyclerView recyclerView;
    private FavouriteListingAdapter manageServicesAdapter;
    private int user_id;
    private int favourite_id;
    private int uid;
    private TextView noData;
    /**
     * The provider most recently opened in the detail screen.
     */
    private ProviderModel provider;


    public static MyFavouriteFragment newInstance() {
        MyFavouriteFragment fragment = new MyFavouriteFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_my_favourite, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("My Favourite");


        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noData = view.findViewById(R.id.list_no_data);


        // Without a stored user no request is sent, and the list stays empty without the no-data
        // message.
        if (DatabaseUtil.getInstance().getUser() != null) {
            uid = DatabaseUtil.getInstance().getUser().getData().getID();


            RetrofitUtil.createProviderAPI().getFavouriteProvider(uid, "favorites").enqueue(RetrofitUtil.getFavourite(this));

        }



        return view;
    }

    @Override
    public void onFavouriteLoad(List<ProviderModel> body) {
        // A null or empty body clears the adapter and shows the no-data view.
        if (body != null && body.size() > 0) {
            manageServicesAdapter = new FavouriteListingAdapter(body,this);
            recyclerView.setAdapter(manageServicesAdapter);
        } else {
            recyclerView.setAdapter(null);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteFav(final ProviderModel item) {


        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to delete this favourite user")
                .setCancelable(false)
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        user_id = DatabaseUtil.getInstance().getUser().getData().getID();
                       // The id of the selected favourite entry is sent to the remove call
                       // together with the current user's id.
                       favourite_id  = item.getId();


                        // The hosting activity must implement onDataloadlistner, or this cast
                        // throws ClassCastException.
                        RetrofitUtil.createProviderAPI().Remove_fav(user_id,favourite_id).enqueue(RetrofitUtil.RemoveFavUser((onDataloadlistner) getActivity()));

                        // Recreating the view runs onCreateView again, which reloads the
                        // favourites from the server.
                        getFragmentManager().beginTransaction().detach(MyFavouriteFragment.this).attach(MyFavouriteFragment.this).commit();
                    }
                })
                .setNegativeButton(R.string.title_no, null)
                .show();

    }

    @Override
    public void onAllProviderListInteraction(ProviderModel item) {

        Intent intent = new Intent(getActivity(), Deatil_featured_provider.class);
        intent.putExtra("data", item);
        this.provider = item;
        // Request code 105 marks results that come back from the provider detail screen.
        startActivityForResult(intent, 105);
    }

    @Override
    public void notifyChange() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();

        }
    }



    @Override
    public void onUpdateFavorites(ProviderModel model) {
        // Runs once the server accepts the change and flips the local flag to match what was sent;
        // a model with isfav true was sent false and now becomes false.
        model.setIsfav(!model.isfav());
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        hideProgressDialog();
    }


    @Override
    public void onProviderFavorite(ProviderModel model) {
        showProgressDialog("Updating Favourite");

        // Sends the opposite of the current flag, so true asks the server to remove the favourite
        // and false asks it to add one.
        RetrofitUtil.createProviderAPI().updateFavourite(new MarkFavouriteParams(model.getId(),
                DatabaseUtil.getInstance().getUser().getData().getID(),
                !model.isfav())).enqueue(RetrofitUtil.updateUserFavorites(model, MyFavouriteFragment.this));


    }
}
