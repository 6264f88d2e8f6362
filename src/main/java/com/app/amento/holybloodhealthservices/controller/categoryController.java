/*
 * Exposes the Retrofit instance held by the RetrofitClient singleton; the nested interface
 * declares no members.
 */
package com.app.amento.holybloodhealthservices.controller;

import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;

import retrofit2.Retrofit;

public class categoryController {

    public static Retrofit getRetrofitInstance() {
        return RetrofitClient.getInstance().getRetrofit();
    }

    public interface Infos {
    }
}
