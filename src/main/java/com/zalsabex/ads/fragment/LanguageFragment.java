/*
 * Shows the language list and, when a row is tapped, saves the chosen language value and restarts
 * the main screen. The content view is inflated in onCreateContentView and bound in
 * onContentViewCreated, and onActivityCreated then uses the bound recycler view, so the binding
 * must already have run by then. Positions from the adapter index the service language array,
 * which must line up entry for entry with the display array the adapter shows.
 */
package com.zalsabex.ads.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.MainActivity;
import com.zalsabex.ads.fragment.BaseFragment.BaseFragment;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.SuggestionUtils;

import dallador.android.library.database.DBTable;

public class LanguageFragment extends BaseFragment implements LanguageAdapter.OnContainClick {

    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;

    LanguageAdapter mAdapter;
    String language[];

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same order as the adapter's display array: position i gives the stored value for the
        // name shown in row i.
        language = getResources().getStringArray(R.array.service_language);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(mAdapter = new LanguageAdapter());
        mAdapter.setListener(this);
    }

    @Override
    public void onContainClick(int position) {
        Language.pref().setLanguage(language[position]);
        SuggestionUtils.download = false;
        // The download flag is reset and the Comic table emptied before the restart, so
        // MainActivity opens with no stored comics; finishing the current activity keeps it off
        // the back stack.
        DBTable.empty(Comic.class);
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, savedInstanceState);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.language_fragment, container, false);
    }
}
