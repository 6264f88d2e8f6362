/*
 * Lists the signed-in user's schedule categories and adds new ones. onCreateView reads the user ID
 * once into uid, which both requests then use, and starts the first load. addCategory checks the
 * title, posts it, and on success clears the field and reloads the list so the new category
 * appears. Each load replaces the RecyclerView's adapter with a new ManageScheduleCategoryAdapter
 * over the server's list.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.ManageScheduleCategoryAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.ScheduleCategory;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCategory extends BaseFragment {

    private EditText category_title;
    private RecyclerView category_list;
    /**
     * Set in onCreateView before the first load, and reused by every load and add after that.
     */
    private int uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_category, container, false);

        category_title = view.findViewById(R.id.ui_category_title);
        category_list = view.findViewById(R.id.ui_category_list);
        // A RecyclerView draws nothing until it has a layout manager; this gives a vertical list.
        category_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        view.findViewById(R.id.ui_category_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCategory();
            }
        });

        // Must be set before loadCategories runs, since the request is built from it at once.
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        loadCategories();
        return view;
    }

    private void loadCategories() {
        RetrofitClient.getInstance().getApi().getScheduleCategories(uid)
                .enqueue(new Callback<List<ScheduleCategory>>() {
                    @Override
                    public void onResponse(Call<List<ScheduleCategory>> call, Response<List<ScheduleCategory>> response) {
                        // On a non-2xx response nothing changes, so the categories shown last stay
                        // on screen.
                        if (response.isSuccessful()) {
                            category_list.setAdapter(new ManageScheduleCategoryAdapter(response.body(), getActivity()));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ScheduleCategory>> call, Throwable t) {
                        // The callback can arrive after the fragment has detached; getActivity is
                        // then null and there is no context for a Toast.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void addCategory() {
        String title = category_title.getText().toString().trim();
        if (title.isEmpty()) {
            category_title.setError("Title is Required");
            category_title.requestFocus();
            return;
        }

        // Shown until one of the callbacks below hides it, so the add button can't fire twice
        // while a request runs.
        showProgressDialog("Please wait...");
        RetrofitClient.getInstance().getApi().AddScheduleCategory(uid, title)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // If the fragment has detached, the callback returns before touching the
                        // dialog or the views.
                        if (getActivity() == null) {
                            return;
                        }
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), "Category added", Toast.LENGTH_SHORT).show();
                            // Cleared only after the server accepts the category; a failed add
                            // keeps the typed title for another try.
                            category_title.getText().clear();
                            // Reloads from the server instead of adding the row locally, so the
                            // list shows what the server stored.
                            loadCategories();
                        } else {
                            Toast.makeText(getActivity(), "Category could not be added", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        hideProgressDialog();
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
