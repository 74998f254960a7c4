package com.zalsabex.ads.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DoujinViewHolder extends RecyclerView.w {

    @BindView
    ImageView comicImageView;

    @BindView
    View iconPlayLayout;

    @BindView
    TextView titleTextView;

    @BindView
    ImageView favoriteImageView;

    @BindView
    View container;

    @BindView
    ProgressBar progressBar;

    public DoujinViewHolder(View itemView) {
        super(itemView);
        ButterKnife.a(this, itemView);
    }
}
