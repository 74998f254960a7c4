/*
 * Fetches comic suggestions for a given comic id and passes the parsed `Response<Data>` to the
 * `Listener`. Inside the same background callback, right after parsing, it copies the four ad text
 * lines of each usable reply into the static `AdsLine` holder. `AdsLine` therefore reflects the
 * most recent usable suggestion reply.
 */
package com.zalsabex.ads.api.web;

import com.google.gson.annotations.SerializedName;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.HttpRequest;
import com.zalsabex.ads.api.HttpRequestListener;
import com.zalsabex.ads.api.HttpResponse;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.model.Comic;

import java.util.List;

public class GetSuggestionRequest {

    private static final String SUB_URL = "getSuggestion/{currentID}";

    private static final String PARAM_CURRENT_ID = "{currentID}";

    public static RequestCall request(int currentId, Listener listener) {
        HttpRequest.RequestData requestData = new HttpRequest.RequestData();
        // Only the id is substituted, so 42 yields "getSuggestion/42"; no uid is sent.
        String url = SUB_URL.replace(PARAM_CURRENT_ID, String.valueOf(currentId));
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
                // Keep the latest ad lines available app-wide
                if(response!=null&&response.isPresent()){
                    AdsLine.adsLine1 = response.body.getData().adsLine1;
                    AdsLine.adsLine2 = response.body.getData().adsLine2;
                    AdsLine.adsLine3 = response.body.getData().adsLine3;
                    AdsLine.adsLine4 = response.body.getData().adsLine4;
                }
            }
        });
    }

    /**
     * These fields are static, so their values outlive a single request and are shared by every
     * caller. Each is null until the first usable reply arrives, and a usable reply that lacks a
     * line sets that line to null.
     */
    public static class AdsLine{
        public static String adsLine1;
        public static String adsLine2;
        public static String adsLine3;
        public static String adsLine4;
    }

    public interface Listener {
        void onComplete(Response<Data> response);
    }

    public class Data {
        @SerializedName(value = "comic")
        public List<Comic> comicList;
        @SerializedName(value = "isUpdate")
        public boolean isUpdate;
        public String adsLine1;
        public String adsLine2;
        public String adsLine3;
        public String adsLine4;
    }
}
