/*
 * Builds an add-favorite URL from a comic id and user id, sends it through HttpRequest, and hands
 * the parsed reply to a caller's Listener. The anonymous HttpRequestListener keeps shared state:
 * onCompletedInBackground parses the HttpResponse into a Response of Data and stores it, then
 * onCompleted passes that stored value on. The two callbacks must run in that order, or the
 * listener gets null.
 */
package com.zalsabex.ads.api.web;

import com.google.gson.annotations.SerializedName;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.HttpRequest;
import com.zalsabex.ads.api.HttpRequestListener;
import com.zalsabex.ads.api.HttpResponse;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;

public class AddFavoriteRequest {
    private static final String SUB_URL = "addFavorite/{comic_id}/{uid}";

    private static final String PARAM_COMIC = "{comic_id}";
    private static final String PARAM_UID = "{uid}";

    public static RequestCall request(int comicId, String uid, Listener listener) {
        HttpRequest.RequestData requestData = new HttpRequest.RequestData();
        // Placeholders are replaced in turn, so comicId 42 and uid "abc" give
        // "addFavorite/42/abc". A null uid makes replace throw NullPointerException.
        String url = SUB_URL.replace(PARAM_COMIC, String.valueOf(comicId)).replace(PARAM_UID, uid);
        requestData.setUrl(API.getMainUrl() + url);
        return HttpRequest.request(requestData, new HttpRequestListener() {
            Response<Data> response;

            @Override
            public void onCompleted(HttpResponse httpResponse) {
                if (listener != null) {
                    listener.onComplete(response);
                }
            }

            @Override
            public void onCompletedInBackground(HttpResponse httpResponse) {
                response = API.toResponse(Data.class, httpResponse);
            }
        });
    }

    public interface Listener {
        void onComplete(Response<Data> response);
    }

    public class Data {
        @SerializedName("comic_id")
        public int comicId;
        @SerializedName("favorite")
        public boolean isFavorite;
    }
}
