/*
 * Asks the server whether the app must be updated and acts on the reply in a callback. When the
 * reply is present, of type OK and has forceUpdate set, a custom dialog shows the server's alert
 * text. Its right button opens the store page for the returned bundle id, and both buttons finish
 * the activity. Any OK reply also copies the returned count into Language.count and the server
 * address into API.SERVER, which are static fields.
 */
package com.zalsabex.ads.utility;

import android.app.Activity;
import android.database.ContentObserver;

import com.zalsabex.ads.R;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.api.ResponseType;
import com.zalsabex.ads.api.web.ForceUpdateRequest;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.widget.AlertDialogCustom;

public class ForceUpdateUtils {
    private Activity activity;
    private ContentObserver observer;
    private boolean isDownload;

    /**
     * Returns the RequestCall from API.ForceUpdate so the caller holds the pending request; the
     * listener captures the activity and uses it when the reply arrives.
     */
    public static RequestCall forceUpdate(final Activity activity) {
        return API.ForceUpdate(new ForceUpdateRequest.Listener() {
            @Override
            public void onComplete(final Response<ForceUpdateRequest.Data> response) {
                // Checks for a null response, an empty body and a non-OK type before any body data
                // is read.
                if (response != null && response.isPresent() && response.type == ResponseType.OK) {
                    if (response.body.getData().forceUpdate) {
                        AlertUtils.showAlertOneButton(activity, response.body.getData().textAlert, activity.getString(R.string.download), new AlertDialogCustom.AlertDialogListener() {
                            @Override
                            public void onLeftClick() {
                                // The left button also finishes the activity, so the user leaves
                                // this screen whichever button is pressed.
                                activity.finish();
                            }

                            @Override
                            public void onRightClick() {
                                // bundleId is read from the same response at click time.
                                Utils.gotoGooglePlayApp(activity, response.body.getData().bundleId);
                                activity.finish();
                            }
                        });
                    }

                }
                if (response != null && response.isPresent() && response.type == ResponseType.OK) {
                    if (response.body.getData().forceUpdate) {
                        AlertUtils.showAlertOneButton(activity, response.body.getData().textAlert, activity.getString(R.string.download), new AlertDialogCustom.AlertDialogListener() {
                            @Override
                            public void onLeftClick() {
                                activity.finish();
                            }

                            @Override
                            public void onRightClick() {
                                Utils.gotoGooglePlayApp(activity, response.body.getData().bundleId);
                                activity.finish();
                            }
                        });
                    }
                }

                // These static updates run on every OK reply, whether or not forceUpdate is set,
                // after any dialog has been requested.
                if (response != null && response.isPresent() && response.type == ResponseType.OK) {
                    Language.count = response.body.getData().count;
                    API.SERVER = response.body.getData().server;
                }
            }
        });
    }
}
