/*
 * Runs the main screen: it makes sure a language is chosen, then shows DoujinFragment in the
 * container with a search box above it. A chosen suggestion opens the first comic with that title
 * in DoujinActivity. The language check runs before the layout is inflated, so that path binds no
 * views. The update and suggestion refreshes run only once that check has passed.
 */
package com.zalsabex.ads.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.activity.comic.DoujinActivity;
import com.zalsabex.ads.fragment.DoujinFragment;
import com.zalsabex.ads.fragment.InterstitialDialogFragment;
import com.zalsabex.ads.helper.SuggestionAdapter;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.ForceUpdateUtils;
import com.zalsabex.ads.utility.SuggestionUtils;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends BaseAppActivity {

    @BindView(R.id.cancelTextView)
    TextView mCancelTextView;

    @BindView(R.id.searchEditText)
    AutoCompleteTextView mSearchEditText;

    @BindView(R.id.container)
    View mContainer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Language.setLanguage();
        // Returning straight after finish skips setContentView and ButterKnife.bind, so no bound
        // field is touched on this path.
        if (Language.language == null) {
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);

        // On a restore the fragment manager brings the fragment back itself, and replacing it here
        // would swap it for a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, DoujinFragment.newInstance()).commit();
        }
        ForceUpdateUtils.forceUpdate(this);
        SuggestionUtils.updateSuggestion(this);

        mSearchEditText.setAdapter(new SuggestionAdapter(this));
        // The listener reads the field's text, which the dropdown has just set to the chosen
        // suggestion, not the adapter item at position.
        mSearchEditText.setOnItemClickListener((parent, view, position, id) -> openComic(mSearchEditText.getText().toString()));
    }

    private void openComic(String title) {
        // Only the first match is opened, and an empty list does nothing, so an unknown title
        // leaves the user on this screen.
        List<Comic> comicList = Comic.findByTitle(title);
        if (!comicList.isEmpty()) {
            Intent intent = new Intent(this, DoujinActivity.class);
            intent.putExtra(DoujinActivity.ARG_COMIC_ID, comicList.get(0).getId());
            startActivity(intent);
        }
    }

    void cancelSearch() {
        mSearchEditText.setText("");
    }

    void focusSearch() {
        mSearchEditText.requestFocus();
    }

    void gotoNoAdsApp() {
        InterstitialDialogFragment.newInstance().show(getSupportFragmentManager(), InterstitialDialogFragment.class.getSimpleName());
    }
}
