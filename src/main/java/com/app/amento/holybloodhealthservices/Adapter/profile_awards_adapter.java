/*
 * Shows the awards of the first provider in the list through ProviderAwardsAdapter. The list must
 * hold at least one provider, because get(0) throws on an empty list.
 */
package com.app.amento.holybloodhealthservices.Adapter;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;

import java.util.List;

// the awards of the one provider the profile shows
public class profile_awards_adapter extends ProviderAwardsAdapter {

    public profile_awards_adapter(List<ProviderModel> items, OnListInteractionListener listener) {
        super(items.get(0).getAll().getAwards(), listener);
    }
}
