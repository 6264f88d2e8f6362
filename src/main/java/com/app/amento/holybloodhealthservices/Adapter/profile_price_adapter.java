package com.app.amento.holybloodhealthservices.Adapter;

import com.app.amento.holybloodhealthservices.Interface.OnListInteractionListener;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;

import java.util.List;

// the price list of the one provider the profile shows
public class profile_price_adapter extends ProviderPricesAdapter {

    public profile_price_adapter(List<ProviderModel> items, OnListInteractionListener listener) {
        super(items.get(0).getAll().getPricesList(), listener);
    }
}
