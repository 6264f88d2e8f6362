/*
 * Shows the signed-in user's articles in a shimmer list and lets the user add or delete them. Two
 * spinners pick the ordering and the listing type, and one shared listener sends both choices to
 * the article listing API. The shownOrder field remembers the last pair requested so repeated
 * selection events cause no duplicate fetch. Adding swaps in AddNewArtical. Deleting asks for
 * confirmation, calls the delete API and then detaches and re-attaches this fragment so the view
 * and list are rebuilt.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.ManageArticleListAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Interface.onDataloadlistner;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageArtical extends BaseFragment {

    private Spinner list_article;
    private Spinner order_listing;
    private TextView add_new_artical;
    private ShimmerRecyclerView article_recycler;
    List<ArticleListing> articles;
    private int user_id;
    /**
     * Current user's id, read once in onCreateView and sent with every listing request.
     */
    public int uid;
    private int article_id;
    /**
     * Key of the last spinner pair sent to the server, or null when the next selection must fetch
     * again; reset after a null body or a failed call so the same pair can be retried.
     */
    private String shownOrder;





    public static ManageArtical newInstance(){
        ManageArtical fragment = new ManageArtical();
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_manage_artical, container, false);


        add_new_artical = view.findViewById(R.id.ui_add_artical);
        // Replaces the container with AddNewArtical and adds the step to the back stack, so Back
        // returns to this list.
        add_new_artical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewArtical add_new_artical = new AddNewArtical();
                FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
                trans.replace(R.id.ui_manage_artical_layout,add_new_artical);
                trans.addToBackStack(null);
                trans.commit();
            }
        });


        article_recycler = view.findViewById(R.id.ui_article_list_recycler_view);
        article_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        article_recycler.setNestedScrollingEnabled(true);

        list_article = view.findViewById(R.id.ui_article_list_spnner);
        // Spinner entries come from string-array resources; their selected text is sent to the
        // server unchanged as the listing and order parameters.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Artical_Listing, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        list_article.setAdapter(adapter);


        order_listing = view.findViewById(R.id.ui_listing_order);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),
                R.array.order_Listing, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        order_listing.setAdapter(adapter1);

        // Needs a stored user here: getUser() is not checked for null before its id is read.
        uid = DatabaseUtil.getInstance().getUser().getData().getID();




        // Shared by both spinners, so a change in either one reloads the list with the current
        // value of both.
        AdapterView.OnItemSelectedListener reorder = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadArticles();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        // the spinners report their selection once laid out, and again when it changes
        list_article.setOnItemSelectedListener(reorder);
        order_listing.setOnItemSelectedListener(reorder);
        // Cleared on each view creation, so a rebuilt view (for example after a delete) always
        // fetches once.
        shownOrder = null;






        return view;
    }

    // lists the articles in the order the two spinners choose
    private void loadArticles() {
        // Builds the de-duplication key from both selections, order first; if the order spinner
        // shows X and the listing spinner shows Y the key is "X Y", and the second of the two
        // initial layout callbacks sees the same key and returns without a request.
        String order = order_listing.getSelectedItem() + " " + list_article.getSelectedItem();
        if (order.equals(shownOrder)) {
            return;
        }
        shownOrder = order;
        // Order text is passed before the listing text, matching the API method's parameter order.
        RetrofitClient.getInstance().getApi().getArticleListing(uid,order_listing.getSelectedItem().toString(),
                list_article.getSelectedItem().toString()).enqueue(new Callback<List<ArticleListing>>() {
            @Override
            public void onResponse(Call<List<ArticleListing>> call, Response<List<ArticleListing>> response) {
                List<ArticleListing> articles = response.body();
                // A null body clears the key but leaves the current adapter and rows on screen.
                if (articles == null) {
                    shownOrder = null;
                    return;
                }

                // A fresh adapter is built for every response, with this fragment as the listener
                // for row actions such as delete.
                ManageArticleListAdapter adapter = new ManageArticleListAdapter(articles,ManageArtical.this);
                article_recycler.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<List<ArticleListing>> call, Throwable t) {
                // Skips the toast when the fragment is no longer attached, since there is no
                // context to show it in.
                if (getActivity() == null) {
                    return;
                }
                shownOrder = null;
                Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDeleteArticle(final ArticleListing item) {


        // Not cancelable, so only Yes or No closes the dialog; No does nothing.
        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to Delete this Article?")
                .setCancelable(false)
                .setPositiveButton(R.string.title_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        user_id = DatabaseUtil.getInstance().getUser().getData().getID();
                        article_id = item.getId();

                        // The hosting activity must implement onDataloadlistner, or this cast
                        // throws ClassCastException.
                        RetrofitUtil.createProviderAPI().deleteArticle(user_id,article_id).enqueue(RetrofitUtil.DeleteArticle((onDataloadlistner) getActivity()));

                        // Detach and attach recreates the view, which runs onCreateView again and
                        // triggers a new listing fetch.
                        getFragmentManager().beginTransaction().detach(ManageArtical.this).attach(ManageArtical.this).commit();

                    }
                })
                .setNegativeButton(R.string.title_no, null)
                .show();


    }


}
