/*
 * Process-wide holder for one Retrofit instance with a Gson converter. getInstance creates it
 * lazily under the class lock, so concurrent first calls build it only once. getApi asks Retrofit
 * for a new Api implementation on every call.
 */
package com.app.amento.holybloodhealthservices.Interface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    // the site the app talks to; the "api.base_url" setting points it at another server
    private static final String BASE_URL = System.getProperty("api.base_url", Api.BASE_URL);
    private static RetrofitClient mInstance;
    private final Retrofit retrofit;

    /**
     * BASE_URL is read once when the class loads, so setting the property later has no effect.
     * Retrofit's builder rejects a base URL that does not end in "/".
     */
    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Api getApi() {
        return retrofit.create(Api.class);
    }
}
