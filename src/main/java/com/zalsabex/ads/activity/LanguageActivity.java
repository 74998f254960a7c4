/*
 * Entry screen for picking a language. If a language preference is already stored, it opens
 * MainActivity and closes itself; otherwise it shows LanguageFragment in the container. The base
 * context is wrapped by Calligraphy so that font attributes apply to this screen.
 */
package com.zalsabex.ads.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zalsabex.ads.R;
import com.zalsabex.ads.fragment.LanguageFragment;
import com.zalsabex.ads.model.Language;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LanguageActivity extends BaseAppActivity
{


    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_activity);
        ButterKnife.bind(this);

        // Any non-null stored language counts as chosen, and finish() removes this screen so
        // pressing Back from MainActivity does not return here.
        if (Language.pref().getLanguage() != null)
        {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        else
        {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Using replace rather than add means no earlier fragment stays stacked under the new
            // one in the container.
            fragmentTransaction.replace(R.id.container, LanguageFragment.newInstance());
            fragmentTransaction.commit();
        }


    }
}
