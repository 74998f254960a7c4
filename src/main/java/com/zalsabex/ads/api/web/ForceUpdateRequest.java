/*
 * Asks the server whether the app, identified by a fixed version code, must update, and passes the
 * parsed Data to a Listener. Parsing happens in onCompletedInBackground, which stores the result
 * in a field that onCompleted later hands over. The listener sees null if onCompleted runs before
 * the parse step.
 */
package com.zalsabex.ads.api.web;

import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.HttpRequest;
import com.zalsabex.ads.api.HttpRequestListener;
import com.zalsabex.ads.api.HttpResponse;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;

public class ForceUpdateRequest {
    private static final int versionCode = 19;

    /**
     * The path is built once at class load: with versionCode 19 it is "forceUpdateNew/19", so
     * changing the version means editing that constant.
     */
    private static final String SUB_URL = "forceUpdateNew/" + String.valueOf(versionCode);

    public static RequestCall request(Listener listener) {
        HttpRequest.RequestData requestData = new HttpRequest.RequestData();
        String url = SUB_URL;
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
        public boolean forceUpdate;
        public String link;
        public String titleDownloadLink;
        public boolean downloadLink;
        public String textAlert;
        public String[] server;
        public int count;
        public String bundleId;
    }
}
