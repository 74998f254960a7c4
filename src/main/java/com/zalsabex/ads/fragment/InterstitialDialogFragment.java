/*
 * Shows a full-screen dialog from the interstitial layout that fills two language-dependent text
 * lines, shows or hides four ad lines taken from the static GetSuggestionRequest.AdsLine fields,
 * animates the download view and handles two buttons. Binding happens in onViewCreated and filling
 * in onActivityCreated, and the lifecycle order guarantees that the views exist before they are
 * used. The close button calls close(), and the download view hands the activity to
 * Utils.gotoNoAdsApp.
 */
package com.zalsabex.ads.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsabex.ads.R;
import com.zalsabex.ads.api.web.GetSuggestionRequest;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.Utils;

public class InterstitialDialogFragment extends BaseFullscreenDialogFragment {

    @BindView(R.id.line1TextView)
    TextView mLine1TextView;

    @BindView(R.id.line2TextView)
    TextView mLine2TextView;

    @BindView(R.id.line3TextView)
    TextView mLine3TextView;

    @BindView(R.id.line4TextView)
    TextView mLine4TextView;

    @BindView(R.id.text1)
    TextView mTextView1;

    @BindView(R.id.text2)
    TextView mTextView2;

    @BindView(R.id.gotoNoAdsTextView)
    View mDownload;

    /**
     * Needs no arguments, because the dialog reads its content from static fields when it is
     * shown.
     */
    public static InterstitialDialogFragment newInstance() {
        return new InterstitialDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.interstitial, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, rather than in onCreateView, gives the fields values before
        // onActivityCreated reads them.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The comparison is exact and case-sensitive, so "Thailand" falls back to the default
        // strings. A null Language.language would throw here.
        String text1 = Language.language.equals("thailand") ? getString(R.string.interstitial_text_1_th) : getString(R.string.interstitial_text_1);
        String text2 = Language.language.equals("thailand") ? getString(R.string.interstitial_text_2_th) : getString(R.string.interstitial_text_2);
        mTextView1.setText(text1);
        mTextView2.setText(text2);
        // An ad line that is null or empty becomes GONE; otherwise its text is set and its
        // visibility is left as the layout defines it. For example, only adsLine4 set means three
        // hidden lines and one shown.
        if (TextUtils.isEmpty(GetSuggestionRequest.AdsLine.adsLine1))
            mLine1TextView.setVisibility(View.GONE);
        else
            mLine1TextView.setText(GetSuggestionRequest.AdsLine.adsLine1);
        if (TextUtils.isEmpty(GetSuggestionRequest.AdsLine.adsLine2))
            mLine2TextView.setVisibility(View.GONE);
        else
            mLine2TextView.setText(GetSuggestionRequest.AdsLine.adsLine2);
        if (TextUtils.isEmpty(GetSuggestionRequest.AdsLine.adsLine3))
            mLine3TextView.setVisibility(View.GONE);
        else
            mLine3TextView.setText(GetSuggestionRequest.AdsLine.adsLine3);
        if (TextUtils.isEmpty(GetSuggestionRequest.AdsLine.adsLine4))
            mLine4TextView.setVisibility(View.GONE);
        else
            mLine4TextView.setText(GetSuggestionRequest.AdsLine.adsLine4);
        // Runs after the text is filled, so the download view animates regardless of which ad
        // lines are visible.
        Animation scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_infinite);
        mDownload.startAnimation(scaleAnim);
    }

    @OnClick({R.id.closeImageView})
    void closeDialog() {
        close();
    }

    @OnClick({R.id.gotoNoAdsTextView})
    void gotoNoAds() {
        // The target app is chosen by Utils.gotoNoAdsApp from the current activity.
        Utils.gotoNoAdsApp(this.getActivity());
    }
}
