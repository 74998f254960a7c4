package com.zalsabex.ads.activity;

import android.os.Bundle;
import android.support.v7.app.d;

public class BaseAppActivity extends d
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }


    protected void setStatusBar()
    {

    }
}
