/*
 * Shows one comic's pictures in a ViewPager. The comic id arrives as an intent extra,
 * API.getPicture fetches the picture data, and the callback sets a DoujinPageAdapter built from
 * the returned path. The request is kept in mRequest so that onDestroy can cancel it.
 */
package com.zalsabex.ads.activity.comic;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.BaseAppActivity;
import com.zalsabex.ads.api.API;
import com.zalsabex.ads.api.RequestCall;
import com.zalsabex.ads.fragment.DownloadAPKDialogFragment;
import com.zalsabex.ads.utility.OptionalUtils;

public class DoujinActivity extends BaseAppActivity {
    public static final String ARG_COMIC_ID = "comic_id";

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private RequestCall mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doujin_activity);
        ButterKnife.bind(this);

        // A missing extra gives id 0, which is still sent to the API.
        mRequest = API.getPicture(getIntent().getIntExtra(ARG_COMIC_ID, 0), response -> {
            // A response without a value leaves the pager with no adapter, so the screen stays
            // empty.
            if (response.isPresent()) {
                mViewPager.setAdapter(new DoujinPageAdapter(getSupportFragmentManager(), response.body.getData().picture.getPath()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request started in onCreate may still be pending, and it is cancelled through
        // OptionalUtils.ifPresent.
        OptionalUtils.ifPresent(mRequest, RequestCall::cancel);
    }

    void gotoNoads() {
        DownloadAPKDialogFragment.newInstance().show(getSupportFragmentManager(), DownloadAPKDialogFragment.class.getSimpleName());
    }
}
