/*
 * Fetches one page of comics for a user and hands the parsed page, with its paging counters, to a
 * Listener. The URL is filled in from the page number and uid, then HttpRequest runs it.
 * onCompletedInBackground stores the parsed Response of Data in a field of the anonymous listener,
 * and onCompleted passes that field on, so the value is set only once the background step has run.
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

public class GetStoryRequest {
    private static final String SUB_URL = "getStory/{page}/{uid}";

    private static final String PARAM_PAGE = "{page}";
    private static final String PARAM_UID = "{uid}";

    public static RequestCall request(int page, String uid, Listener listener) {
        HttpRequest.RequestData requestData = new HttpRequest.RequestData();
        // For page 2 and uid "abc" the path is "getStory/2/abc". A null uid throws
        // NullPointerException.
        String url = SUB_URL.replace(PARAM_PAGE, String.valueOf(page)).replace(PARAM_UID, uid);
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
        @SerializedName("comic")
        public List<Comic> comicList;
        public int lastPage;
        public int nextPage;
        public int limit;
        public int page;
        public int totalItems;
    }
}
