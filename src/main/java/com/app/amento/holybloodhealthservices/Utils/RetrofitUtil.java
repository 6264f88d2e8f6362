/*
 * Factories that turn Retrofit call results into calls on an onDataloadlistner. Each public method
 * returns a Callback to pass to Call.enqueue. On success that callback forwards the body to
 * exactly one listener method, such as onLatestProviderLoad or onBookingApprove. createProviderAPI
 * returns the Api held by the RetrofitClient singleton, so every call shares one client
 * configuration. The callbacks keep no state besides the listener, and a fresh one is built for
 * each call.
 */
package com.app.amento.holybloodhealthservices.Utils;

import com.app.amento.holybloodhealthservices.Interface.Api;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Interface.onDataloadlistner;
import com.app.amento.holybloodhealthservices.Model.ApiResponse;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitUtil {

    /**
     * Each call returns the Api from the RetrofitClient singleton, so requests share that client's
     * settings.
     */
    public static Api createProviderAPI() {
        return RetrofitClient.getInstance().getApi();
    }

    // hands a successful body to the listener, reports anything else as an error
    private abstract static class ListenerCallback<T> implements Callback<T> {
        private final onDataloadlistner listener;

        ListenerCallback(onDataloadlistner listener) {
            this.listener = listener;
        }

        /**
         * Called only on a successful response. The body can still be null, for example on an
         * empty 204 reply, so implementers must pass null on or check it.
         */
        abstract void onLoaded(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Any status from 200 to 299 counts as success; anything else, such as 404, reaches
            // onError as "Request failed (404)".
            if (response.isSuccessful()) {
                onLoaded(response.body());
            } else {
                // Every HTTP error maps to SERVER_ERROR, so the listener cannot tell statuses
                // apart except by parsing the message.
                listener.onError(Constants.Errors.SERVER_ERROR, "Request failed (" + response.code() + ")");
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            listener.onError(Constants.Errors.SERVER_ERROR, t.getMessage());
        }
    }

    public static Callback<List<ProviderModel>> getLatestProvider(final onDataloadlistner listener) {
        return new ListenerCallback<List<ProviderModel>>(listener) {
            void onLoaded(List<ProviderModel> body) {
                listener.onLatestProviderLoad(body);
            }
        };
    }

    public static Callback<List<ProviderModel>> providerCatList(final onDataloadlistner listener) {
        return new ListenerCallback<List<ProviderModel>>(listener) {
            void onLoaded(List<ProviderModel> body) {
                listener.onProviderCategoryLoad(body);
            }
        };
    }

    public static Callback<List<ProviderModel>> getTeamData(final onDataloadlistner listener) {
        return new ListenerCallback<List<ProviderModel>>(listener) {
            void onLoaded(List<ProviderModel> body) {
                listener.onTeamLoad(body);
            }
        };
    }

    public static Callback<ProviderModel> getUserProfile(final onDataloadlistner listener) {
        return new ListenerCallback<ProviderModel>(listener) {
            void onLoaded(ProviderModel body) {
                listener.onProfileLoaded(body);
            }
        };
    }

    public static Callback<ProviderModel> getprivacy(final onDataloadlistner listener) {
        return new ListenerCallback<ProviderModel>(listener) {
            void onLoaded(ProviderModel body) {
                listener.onPrivacyLoaded(body);
            }
        };
    }

    public static Callback<List<ProviderModel>> getFavourite(final onDataloadlistner listener) {
        return new ListenerCallback<List<ProviderModel>>(listener) {
            void onLoaded(List<ProviderModel> body) {
                listener.onFavouriteLoad(body);
            }
        };
    }

    /**
     * The response body is discarded, and the listener instead gets back the same model given
     * here. The caller can then see which provider changed, for example by calling setIsfav on it.
     */
    public static Callback<ApiResponse> updateUserFavorites(final ProviderModel model, final onDataloadlistner listener) {
        return new ListenerCallback<ApiResponse>(listener) {
            void onLoaded(ApiResponse body) {
                listener.onUpdateFavorites(model);
            }
        };
    }

    public static Callback<ProviderModel> RemoveFavUser(final onDataloadlistner listener) {
        return new ListenerCallback<ProviderModel>(listener) {
            void onLoaded(ProviderModel body) {
                listener.onDeleteFavourite(body);
            }
        };
    }

    public static Callback<BookingList> ApproveUser(final onDataloadlistner listener) {
        return new ListenerCallback<BookingList>(listener) {
            void onLoaded(BookingList body) {
                listener.onBookingApprove(body);
            }
        };
    }

    public static Callback<BookingList> cancleUserbooking(final onDataloadlistner listener) {
        return new ListenerCallback<BookingList>(listener) {
            void onLoaded(BookingList body) {
                listener.onBookingCancle(body);
            }
        };
    }

    public static Callback<ArticleListing> DeleteArticle(final onDataloadlistner listener) {
        return new ListenerCallback<ArticleListing>(listener) {
            void onLoaded(ArticleListing body) {
                listener.onArticleDelete(body);
            }
        };
    }
}
