/*
 * Adapts a list of Comic items to rows that show a title, a cover image, a favourite toggle and an
 * optional play icon. Each bound row forwards taps to the Listener given through setListener: the
 * heart icon triggers favourite or unfavourite, and the container triggers click and long click.
 * While the listener is null, no call is made. The progress bar stays visible until
 * LoadImageHelper's completion callback hides it.
 */
package com.zalsabex.ads.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.ads.R;
import com.zalsabex.ads.helper.LoadImageHelper;
import com.zalsabex.ads.helper.central.BaseDoujinViewAdapter;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.utility.OptionalUtils;

import java.util.List;

public class DoujinViewAdapter extends BaseDoujinViewAdapter {

    private List<Comic> mComicList;
    private Listener listener;

    /**
     * whether to show icon play
     */
    private boolean isShowIconPlay;

    public DoujinViewAdapter(List<Comic> comicList, boolean isShowIconPlay) {
        this.mComicList = comicList;
        this.isShowIconPlay = isShowIconPlay;
    }

    @Override
    public int getItemCount() {
        return mComicList.size();
    }

    @Override
    public void onBindViewHolder(DoujinViewHolder holder, int position) {

        // The click lambdas below capture this comic, so each listener call refers to the item
        // bound to this row.
        Comic comic = mComicList.get(position);

        holder.titleTextView.setText(mComicList.get(position).getTitle());

        // Both branches replace the click listener, so a recycled row never keeps the previous
        // item's favourite action. A favourited comic's icon sends unfavourite, and any other
        // comic's icon sends favourite.
        if (comic.isFavorite()) {
            holder.favoriteImageView.setImageResource(R.mipmap.ic_favorite);
            holder.favoriteImageView.setOnClickListener(view -> {
                OptionalUtils.ifPresent(listener, l -> l.onUnFavoriteClick(comic));
            });
        } else {
            holder.favoriteImageView.setImageResource(R.mipmap.ic_non_favorite);
            holder.favoriteImageView.setOnClickListener(view -> {
                OptionalUtils.ifPresent(listener, l -> l.onFavoriteClick(comic));
            });
        }

        holder.container.setOnLongClickListener(view -> {
            OptionalUtils.ifPresent(listener, l -> l.onContainLongClick(comic));
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return true;
        });

        holder.container.setOnClickListener(view -> {
            // Passes the whole list plus the position captured at bind time, not the holder's
            // current position.
            OptionalUtils.ifPresent(listener, l -> l.onContainClick(mComicList, position));
        });

        // The icon is only made visible here and never hidden. The flag is fixed when the adapter
        // is constructed.
        if (isShowIconPlay)
            holder.iconPlayLayout.setVisibility(View.VISIBLE);

        // The bar is reset on every bind because a recycled holder may still have it GONE from an
        // earlier load. The load callback hides it again.
        holder.progressBar.setVisibility(View.VISIBLE);

        LoadImageHelper.loadImage(comic.getImg(), holder.comicImageView, () -> holder.progressBar.setVisibility(View.GONE));
    }

    @Override
    public DoujinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doujin_item, null);
        DoujinViewHolder holder = new DoujinViewHolder(view);

        return holder;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onUnFavoriteClick(Comic comic);

        void onFavoriteClick(Comic comic);

        void onContainClick(List<Comic> comicList, int position);

        void onContainLongClick(Comic comic);
    }
}
