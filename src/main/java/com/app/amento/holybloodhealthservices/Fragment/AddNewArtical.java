/*
 * A form for posting an article with a title, detail and tags for the signed-in user. Only the
 * title is required; detail and tags may be sent as empty strings. On success it pops itself off
 * the back stack and forces any ManageArtical fragment in the same manager to rebuild. On failure
 * it stays open and shows a toast.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewArtical extends BaseFragment {

    private EditText article_title;
    private EditText article_detail;
    private EditText article_tags;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_artical, container, false);

        article_title = view.findViewById(R.id.ui_article_title);
        article_detail = view.findViewById(R.id.ui_article_detail);
        article_tags = view.findViewById(R.id.ui_article_tags);

        view.findViewById(R.id.ui_article_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addArticle();
            }
        });
        return view;
    }

    /**
     * Reads the user ID and the three trimmed fields on each tap; only an empty title stops the
     * request, by marking that field with an error and giving it focus.
     */
    private void addArticle() {
        int uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String title = article_title.getText().toString().trim();
        String detail = article_detail.getText().toString().trim();
        String tags = article_tags.getText().toString().trim();

        if (title.isEmpty()) {
            article_title.setError("Title is Required");
            article_title.requestFocus();
            return;
        }

        showProgressDialog("Please wait...");
        // The second argument selects the "add" action; the empty string and three nulls after the
        // tags fill the parameters this form does not supply.
        RetrofitClient.getInstance().getApi().Add_Article(uid, "add", title, detail, tags, "", null, null, null)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The dialog is hidden before the detach check, so it is dismissed even
                        // when the fragment has already gone.
                        hideProgressDialog();
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), "Article added", Toast.LENGTH_SHORT).show();
                            // the form sits inside ManageArtical's view: close it, then rebuild that view to reload the list
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            // popBackStack is asynchronous: the pop is queued on the manager and
                            // runs after this callback returns, not before the loop below.
                            fm.popBackStack();
                            // getFragments returns the fragments currently added to this manager;
                            // each ManageArtical among them is rebuilt.
                            for (Fragment f : fm.getFragments()) {
                                if (f instanceof ManageArtical) {
                                    // Detaching and then attaching in one transaction destroys the
                                    // fragment's view and runs onCreateView again; commit only
                                    // schedules this, after the queued pop.
                                    fm.beginTransaction().detach(f).attach(f).commit();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Article could not be added", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgressDialog();
                        if (getActivity() == null) {
                            return;
                        }
                        // A network or conversion error leaves the form filled and on screen, so
                        // the user can submit again.
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
