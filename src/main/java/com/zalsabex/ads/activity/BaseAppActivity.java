/*
 * Base activity that calls an overridable status-bar hook right after the standard creation step.
 */
package com.zalsabex.ads.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseAppActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }


    /**
     * Does nothing here; an override runs inside super.onCreate, so it runs before a subclass sets
     * its layout.
     */
    protected void setStatusBar()
    {

    }
}
