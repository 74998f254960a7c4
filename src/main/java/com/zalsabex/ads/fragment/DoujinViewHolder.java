/*
 * Holds the views of one comic item in a RecyclerView row, looked up once by ButterKnife when the
 * holder is constructed so later binding code can use the fields directly.
 */
package com.zalsabex.ads.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DoujinViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.zalsabex.ads.R.id.comicImageView)
    ImageView comicImageView;

    @BindView(com.zalsabex.ads.R.id.iconPlayLayout)
    View iconPlayLayout;

    @BindView(com.zalsabex.ads.R.id.titleTextView)
    TextView titleTextView;

    @BindView(com.zalsabex.ads.R.id.favoriteImageView)
    ImageView favoriteImageView;

    @BindView(com.zalsabex.ads.R.id.container)
    View container;

    @BindView(com.zalsabex.ads.R.id.progressBar)
    ProgressBar progressBar;

    public DoujinViewHolder(View itemView) {
        super(itemView);
        // Every annotated id must exist in itemView, because ButterKnife throws here if a required
        // view is missing.
        ButterKnife.bind(this, itemView);
    }
}
