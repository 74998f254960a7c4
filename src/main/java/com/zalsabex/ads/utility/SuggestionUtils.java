/*
 * Fetches comic suggestions from the server and stores them locally. The request carries the value
 * BaseDBTable.getMaxID returns for Comic. When the reply is present and marked isUpdate, the
 * static download flag is raised. Each returned comic is then stamped with the current
 * Language.language and committed on a background thread.
 */
package com.zalsabex.ads.utility;

import android.app.Activity;
import android.util.Log;

import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.api.web.GetSuggestionRequest;
import com.zalsabex.ads.model.BaseDBTable;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;

import java.util.List;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

import dallador.android.library.concurrent.Async;

public class SuggestionUtils {
    /**
     * Shared flag that is set to true when an update reply arrives; nothing in this class resets
     * it.
     */
    public static boolean download = false;

    public static void updateSuggestion(Activity activity) {
        API.getSuggestion(BaseDBTable.getMaxID(Comic.class), new GetSuggestionRequest.Listener() {
            @Override
            public void onComplete(Response<GetSuggestionRequest.Data> response) {
                if (response != null && response.isPresent() && response.body.getData().isUpdate) {
                    final List<Comic> comicList = response.body.getData().comicList;
                    // Set before the background commits start, so it shows that an update arrived,
                    // not that the comics are already stored.
                    download = true;
                    // Commits run off the callback thread; comicList is final so the runnable can
                    // capture it.
                    Async.background(new Runnable() {
                        @Override
                        public void run() {
                            StreamSupport.stream(comicList).forEach(new Consumer<Comic>() {
                                @Override
                                public void accept(Comic comic) {
                                    Log.d("Comic commit", String.valueOf(comic.getId()));
                                    // Language.language is read at commit time, so a change
                                    // between the reply and the commit affects the stored value.
                                    comic.setLanguage(Language.language);
                                    comic.commit();
                                }
                            });
                        }
                    });

                }

            }
        });
    }
}
