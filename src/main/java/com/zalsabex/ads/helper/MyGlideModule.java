package com.zalsabex.ads.helper;

import android.content.Context;

import com.a.a.d.a.b;
import com.a.a.e.c.d;
import com.a.a.g.a_2;
import com.a.a.g_2;
import com.a.a.h_2;
import com.e.a.u;
import com.e.a.v;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MyGlideModule implements a_2 {
    @Override
    public void applyOptions(Context context, h_2 builder) {
    }

    @Override
    public void registerComponents(Context context, g_2 registry) {

        u client = new u();
        client.a(Arrays.asList(v.HTTP_1_1));
        client.a(200L, TimeUnit.SECONDS);
        client.b(200L, TimeUnit.SECONDS);
        client.c(200L, TimeUnit.SECONDS);

        registry.a(d.class, InputStream.class,
                new b.a_2(client));
    }
}
