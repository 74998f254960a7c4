/*
 * Drives the story tab's paged comic list through the inherited adapter and endless scroll
 * listener, and keeps favorite state aligned with other screens. load fetches a page for the user
 * id, appends its comics, records the last page, and reports the outcome to the caller's callback.
 * Favorite taps go to the API; on success the comic is updated locally and posted on the bus.
 * alterFavorite receives those posts and copies the flag onto comics with the same id. Item taps
 * launch StoryActivity with the ordered list of ids.
 */
package com.zalsabex.ads.helper.central;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.squareup.otto.Subscribe;
import com.zalsabex.ads.activity.story.StoryActivity;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.api.ResponseType;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.utility.CollectorUtils;
import com.zalsabex.ads.utility.OptionalUtils;
import com.zalsabex.ads.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

public class StoryCentral extends MainDoujinCentral {
    /**
     * Most recent request handle; it is nulled once a story page answers, so cancel is a no-op
     * after that.
     */
    private RequestCall mRequest;
    public static String FROM_STORY="fromStory";

    public StoryCentral(Fragment fragment) {
        super(fragment);
        // Subscribes alterFavorite so favorite changes made on any registered screen reach this
        // list.
        bus.register(this);
    }


    @Override
    public void load(int lastPageFetch, Consumer<DoujinResponse> callback) {
        mRequest = API.getStory(lastPageFetch, Utils.getUID(mContext), response -> {
            mRequest = null;
            if (response.type == ResponseType.OK) {
                // An error flag or a missing comic list is reported as the response type alone, so
                // the caller sees no new comics and the adapter is left untouched.
                if (response.body.isError() || !OptionalUtils.map(response.body.getData(), d->d.comicList).isPresent()) {
                    callback.accept(new DoujinResponse(response.type));
                } else {
                        // The last page from the server lets the endless scroll listener stop
                        // asking for more pages.
                        endLessScollListener.setLastPage(response.body.getData().lastPage);
                         List<Comic> comics = response.body.getData().comicList;
                        // New comics are added after the existing ones, so earlier pages stay in
                        // place.
                        mAdapter.getItemList().addAll(comics);
                        mBaseAdapter.notifyDataSetChanged();
                        callback.accept(new DoujinResponse(response.type,comics));
                        }

            } else {
                callback.accept(new DoujinResponse(response.type));
            }
        });
    }

    @Override
    public void resume() {
        // Drops any earlier subscription before subscribing again, leaving a single one after
        // resume.
        bus.unregister(this);
        bus.register(this);
    }

    @Override
    public void cancel() {
        OptionalUtils.ifPresent(mRequest,r->r.cancel());
    }

    @Override
    public void retry() {

    }

    @Override
    public void onContainClick(List<Comic> chapterList, int position) {
        // The whole list's ids go along with the tap index; for example, ids 3, 7 and 8 with
        // position 2 start the story screen at comic 8.
        ArrayList<Integer> arr = StreamSupport.stream(chapterList).map(c -> c.getId()).collect(CollectorUtils.toArrayList());
        Intent intent = new Intent(fragment.getContext(), StoryActivity.class);
        // The "from" extra marks this tab as the origin for StoryActivity.
        intent.putExtra("from", FROM_STORY);
        intent.putExtra("position", position);
        intent.putIntegerArrayListExtra("comic_id", arr);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void onContainLongClick(Comic comic) {

    }

    @Override
    public void onFavoriteClick(Comic comic) {
        // Only an OK response marks the comic, refreshes the list and posts the comic for other
        // subscribers; failures leave the state as it was.
        mRequest = API.addFaovrite(comic.getId(), Utils.getUID(fragment.getContext()), response -> {
            if(response.type==ResponseType.OK){
                comic.setFavorite(true);
                notificationDataChange();
                bus.post(comic);
            }
        });
    }

    @Override
    public void onUnFavoriteClick(Comic comic) {
      // Mirrors the favorite path, setting the flag to false before notifying and posting.
      mRequest=API.removeFavorite(comic.getId(),Utils.getUID(fragment.getContext()), response -> {
            if(response.type==ResponseType.OK){
                comic.setFavorite(false);
                notificationDataChange();
                bus.post(comic);
            }
        });
    }
    @Subscribe
    public void alterFavorite(Comic comic) {
        // Matches on id rather than identity because the posted Comic may be another list's
        // object; each matching entry is updated and refreshes the adapter.
        StreamSupport.stream(mAdapter.getItemList()).forEach(c->{
            if(comic.getId()==c.getId()){
                c.setFavorite(comic.isFavorite());
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }
}
