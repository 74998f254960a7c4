/*
 * Requests one picture for a comic, tagged with a hard-coded version code, and delivers the parsed
 * reply to a Listener. As in the other request classes, onCompletedInBackground converts the
 * HttpResponse into a Response of Data and keeps it in the anonymous listener's field. onCompleted
 * forwards that field, which is still null if the parse step has not run.
 */
package com.zalsabex.ads.api.web;

import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.HttpRequest;
import com.zalsabex.ads.api.HttpRequestListener;
import com.zalsabex.ads.api.HttpResponse;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.model.Picture;

public class GetPictureRequest {
    private static final String SUB_URL = "getPicture/{comic_id}/{version}";

    private static final String PARAM_COMIC_ID = "{comic_id}";
    private static final String PARAM_VERSION = "{version}";

    /**
     * This value is separate from the copy in ForceUpdateRequest. Both are 19, so a version change
     * must update each one.
     */
    private static final int versionCode = 19;

    public static RequestCall request(int comicId, Listener listener) {
        HttpRequest.RequestData requestData = new HttpRequest.RequestData();
        // With comicId 7 the path becomes "getPicture/7/19".
        String url = SUB_URL.replace(PARAM_COMIC_ID, String.valueOf(comicId))
                .replace(PARAM_VERSION, String.valueOf(versionCode));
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
        public Picture picture;
    }
}
