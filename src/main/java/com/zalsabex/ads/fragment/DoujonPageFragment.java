/*
 * Shows one image, whose path arrives as a fragment argument, with a progress bar that is hidden
 * once the image is ready. newInstance stores the path in the arguments. The content view is then
 * inflated and its views bound, and onActivityCreated starts the load through LoadImageHelper. The
 * load uses mDoujinImageView and mProgressBar, so the binding in onContentViewCreated has to have
 * run first.
 */
package com.zalsabex.ads.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.fragment.BaseFragment.BaseFragment;
import com.zalsabex.ads.helper.LoadImageHelper;

public class DoujonPageFragment extends BaseFragment {

    private static final String ARG_PATH = "path";

    @BindView(R.id.doujinImageView)
    ImageView mDoujinImageView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    public static DoujonPageFragment newInstance(String path) {
        DoujonPageFragment fragment = new DoujonPageFragment();
        // Sized for the single path entry.
        Bundle args = new Bundle(1);
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }	

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.doujin_page_fragment, container, false);
        return v;
    }

    @Override
    public void onContentViewCreated(View v, Bundle savedInstanceState) {
        super.onContentViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        // Keeps the same instance and its arguments across activity recreation; onActivityCreated
        // still runs for the new activity and starts the load again.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the path stored by newInstance; a fragment built another way has no arguments
        // here.
        LoadImageHelper.loadImage(this.getArguments().getString(ARG_PATH), this.mDoujinImageView, new LoadImageHelper.LoadImageLisener() {
            @Override
            public void onReady() {
                // Only the progress bar changes on completion; the helper is the one filling the
                // image view.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
