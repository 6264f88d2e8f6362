/*
 * Team list that adds nothing to featured_listing_adapter and passes items and listener straight
 * through, so it has the same rows and callbacks under its own type name.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;

import java.util.List;

public class TeamListRecyclerViewAdapter extends featured_listing_adapter {

    public TeamListRecyclerViewAdapter(List<ProviderModel> items, OnListInteractionListener listener) {
        super(items, listener);
    }
}
