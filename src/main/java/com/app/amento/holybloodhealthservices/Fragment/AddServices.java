/*
 * Lets the logged-in user add a service with a title, price and description, and lists that user's
 * existing services. onCreateView binds the views, reads the stored user's ID into uid and starts
 * the first list load. The add button runs addService, which checks the three fields and sends
 * them with uid. On success it clears the form and calls loadServices again, so the list shows the
 * new entry. Both server calls are asynchronous Retrofit calls whose callbacks run later, possibly
 * after the fragment has left its activity.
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

import com.app.amento.holybloodhealthservices.Adapter.ManageScheduleServicesAdapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.ScheduleService;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServices extends BaseFragment {

    private EditText service_title;
    private EditText service_price;
    private EditText service_desc;
    private RecyclerView service_list;
    /**
     * Stored user's ID, set once in onCreateView and sent with both the list request and the add
     * request.
     */
    private int uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_services, container, false);

        service_title = view.findViewById(R.id.ui_service_title);
        service_price = view.findViewById(R.id.ui_service_price);
        service_desc = view.findViewById(R.id.ui_service_desc);
        service_list = view.findViewById(R.id.ui_service_list);
        // Without a layout manager the RecyclerView would lay out no rows.
        service_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        view.findViewById(R.id.ui_service_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addService();
            }
        });

        // Expects a stored user, since getUser uses findFirst, which returns null when none is
        // saved. uid must be set here before loadServices reads it.
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        loadServices();
        return view;
    }

    private void loadServices() {
        RetrofitClient.getInstance().getApi().getScheduleServices(uid)
                .enqueue(new Callback<List<ScheduleService>>() {
                    @Override
                    public void onResponse(Call<List<ScheduleService>> call, Response<List<ScheduleService>> response) {
                        if (response.isSuccessful()) {
                            // Each successful load replaces the whole adapter rather than updating
                            // the old one.
                            service_list.setAdapter(new ManageScheduleServicesAdapter(response.body(), getActivity()));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ScheduleService>> call, Throwable t) {
                        // getActivity is null once the fragment is detached, and a Toast needs a
                        // context, so the callback returns quietly in that case.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "There is some Error ...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void addService() {
        String title = service_title.getText().toString().trim();
        String price = service_price.getText().toString().trim();
        String desc = service_desc.getText().toString().trim();

        // Checks run in field order and stop at the first empty field, so only that field gets the
        // error and focus. Input is trimmed first, so whitespace alone counts as empty.
        if (title.isEmpty()) {
            service_title.setError("Title is Required");
            service_title.requestFocus();
            return;
        }
        if (price.isEmpty()) {
            service_price.setError("Price is Required");
            service_price.requestFocus();
            return;
        }
        if (desc.isEmpty()) {
            service_desc.setError("Description is Required");
            service_desc.requestFocus();
            return;
        }

        // The dialog stays up until one of the two callbacks hides it.
        showProgressDialog("Please wait...");
        RetrofitClient.getInstance().getApi().UpdateServices(uid, title, price, desc)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // When detached, the callback leaves the dialog alone, and
                        // BaseFragment.onDestroy hides it when the fragment is destroyed.
                        if (getActivity() == null) {
                            return;
                        }
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), "Service added", Toast.LENGTH_SHORT).show();
                            service_title.getText().clear();
                            service_price.getText().clear();
                            service_desc.getText().clear();
                            // Reloading fetches the list from the server again instead of adding
                            // the new service locally.
                            loadServices();
                        } else {
                            Toast.makeText(getActivity(), "Service could not be added", Toast.LENGTH_SHORT).show();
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
