/*
 * Drives a comic list screen for a fragment: load fetches a page of comics for the device's user
 * id, appends it to the shared adapter list and reports the outcome to the caller's callback.
 * Favorite and unfavorite clicks send a request and, on an OK response, flip the comic's flag,
 * refresh the view and post the comic on the event bus. There onFavoriteChange, in this instance
 * and in any other registered one, syncs matching items. Taps open the story screen with the ids
 * of the whole list.
 */
package com.zalsabex.ads.helper.central;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.squareup.otto.Subscribe;
import com.zalsabex.ads.activity.story.StoryActivity;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.Response;
import com.zalsabex.ads.api.ResponseType;
import com.zalsabex.ads.api.web.AddFavoriteRequest;
import com.zalsabex.ads.api.web.GetComicRequest;
import com.zalsabex.ads.api.web.RemoveFavoriteRequest;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.utility.CollectorUtils;
import com.zalsabex.ads.utility.OptionalUtils;
import com.zalsabex.ads.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

public class DoujinCentral extends MainDoujinCentral {

    /**
     * Value of the "from" extra, which tells the story screen that it was opened from this list.
     */
    public static String FROM_DOUJIN = "fromDoujin";

    /**
     * Latest request started by load or a favorite click. Each call overwrites it, and load sets
     * it back to null once its response arrives, so cancel then does nothing.
     */
    private RequestCall mRequest;

    public DoujinCentral(Fragment fragment) {
        super(fragment);
        // Registration is needed for onFavoriteChange to receive the Comic events posted on the
        // bus.
        bus.register(this);
    }

    @Override
    public void onFavoriteClick(final Comic comic) {
        mRequest = API.addFaovrite(comic.getId(), Utils.getUID(fragment.getContext()), new AddFavoriteRequest.Listener() {
            @Override
            public void onComplete(Response response) {
                if (response.type == ResponseType.OK) {
                    comic.setFavorite(true);
                    notificationDataChange();
                    bus.post(comic);
                }
            }
        });
    }

    @Override
    public void onUnFavoriteClick(final Comic comic) {
        mRequest = API.removeFavorite(comic.getId(), Utils.getUID(fragment.getContext()), new RemoveFavoriteRequest.Listener() {
            @Override
            public void onComplete(Response response) {
                if (response.type == ResponseType.OK) {
                    comic.setFavorite(false);
                    notificationDataChange();
                    bus.post(comic);
                }
            }
        });
    }

    // Bus subscriber: mirrors favorite state changes posted by other screens
    @Subscribe
    public void onFavoriteChange(Comic comic) {
        // Scans every loaded item rather than stopping at the first match, so each entry with the
        // posted id gets the new flag. For example, favoriting id 7 on another screen marks the
        // id-7 item here and redraws the list.
        StreamSupport.stream(mAdapter.getItemList()).forEach(item -> {
            if (comic.getId() == item.getId()) {
                item.setFavorite(comic.isFavorite());
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onContainClick(List<Comic> comicList, int position) {
        // Passes the ids of the whole list in order plus the tapped index. For ids 4, 9 and 12 at
        // position 1, the story screen receives [4, 9, 12] and starts at the second one.
        ArrayList<Integer> comicId = StreamSupport.stream(comicList).map(l -> l.getId()).collect(CollectorUtils.toArrayList());

        Intent intent = new Intent(fragment.getContext(), StoryActivity.class);
        intent.putExtra("from", FROM_DOUJIN);
        intent.putExtra("position", position);
        intent.putIntegerArrayListExtra("comic_id", comicId);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void onContainLongClick(Comic comic) {

    }

    @Override
    public void cancel() {
        OptionalUtils.ifPresent(mRequest, RequestCall::cancel);
    }

    @Override
    public void retry() {
    }

    @Override
    public void load(int page, Consumer<DoujinResponse> onDataReady) {
        mRequest = API.getComic(page, Utils.getUID(mContext), new GetComicRequest.Listener() {
            @Override
            public void onComplete(Response response) {
                mRequest = null;

                if (response.type == ResponseType.OK) {
                    // Data is used only when the response is OK, the body reports no error and its
                    // data holds a comic list. In every other case the callback gets just the
                    // response type and no comics.
                    if (!response.body.isError() && OptionalUtils.map(response.body.getData(), d -> ((GetComicRequest.Data) d).comicList).isPresent()) {
                        endLessScollListener.setLastPage(((GetComicRequest.Data) response.body.getData()).lastPage);

                        List<Comic> comicList = ((GetComicRequest.Data) response.body.getData()).comicList;

                        mAdapter.getItemList().addAll(comicList);
                        mBaseAdapter.notifyDataSetChanged();
                        onDataReady.accept(new DoujinResponse(response.type, comicList));
                    } else {
                        onDataReady.accept(new DoujinResponse(response.type));
                    }
                } else {
                    onDataReady.accept(new DoujinResponse(response.type));
                }
            }
        });
    }

    @Override
    public void resume() {
        // The constructor already registered this instance, so unregistering before registering
        // again leaves a single registration.
        bus.unregister(this);
        bus.register(this);
    }
}
