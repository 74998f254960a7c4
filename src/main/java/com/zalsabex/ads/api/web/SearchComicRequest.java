/*
 * Searches comics by title. The title is percent-encoded into the `getSearch` path and the request
 * goes through `HttpRequest`. The reply's comic list is parsed in `onCompletedInBackground` and
 * delivered to the `Listener` from `onCompleted`.
 */
package com.zalsabex.ads.api.web;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.HttpRequest;
import com.zalsabex.ads.api.HttpRequestListener;
import com.zalsabex.ads.api.HttpResponse;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.model.Comic;

import java.util.List;

public class SearchComicRequest {
    private static final String SUB_URL = "getSearch/{title}";

    private static final String PARAM_PAGE = "{title}";

    public static RequestCall request(String title, Listener listener) {
        HttpRequest.RequestData requestData = new HttpRequest.RequestData();
        // `Uri.encode` keeps spaces and slashes in the title from breaking the path; for example,
        // "one piece" becomes "one%20piece". A null title encodes to null, which makes `replace`
        // throw.
        String url = SUB_URL.replace(PARAM_PAGE, Uri.encode(title));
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
                // The parsed reply is only stored here; the listener sees it later through
                // `onCompleted`.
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
    }
}
