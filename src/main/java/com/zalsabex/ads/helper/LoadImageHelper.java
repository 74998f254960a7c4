package com.zalsabex.ads.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a.a.e.c.d;
import com.a.a.e.c.j;
import com.a.a.g_2;
import com.a.a.i.a.c;
import com.a.a.i.b.b;

public class LoadImageHelper {
    public interface LoadImageLisener{
        void onReady();
    }
    public static void loadImage(String url, ImageView imageView, LoadImageLisener lisener){
        if(!url.isEmpty() && url.contains("mangafap")){
            j headers = new j.a_2()
                    .a("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                    .a("Referer", "http://mangafap.com/")
                    .a();
            d glideUrl = new d(url, headers);
            g_2.b(imageView.getContext()).a(glideUrl).h().a().a(new b(imageView){
                @Override
                public void onResourceReady(Bitmap bitmap, c anim) {
                    super.onResourceReady(bitmap, anim);
                    lisener.onReady();
                }
            });
        }
        else if(!url.isEmpty() && url.contains("hitomi")) {
            j headers = new j.a_2()
                    .a("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                    .a("Referer", "https://hitomi.la/reader")
                    .a();
            d glideUrl = new d(url, headers);
            g_2.b(imageView.getContext()).a(glideUrl).h().a().a(new com.a.a.i.d<d, Bitmap>() {
                @Override
                public boolean onException(Exception e, d model, com.a.a.i.b.j<Bitmap> target, boolean isFirstResource) {
                    String url1 = url.replace("ba.hitomi.la", "aa.hitomi.la");
                    j headers = new j.a_2()
                            .a("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                            .a("Referer", "https://hitomi.la/reader")
                            .a();
                    d glideUrl = new d(url1, headers);
                    g_2.b(imageView.getContext()).a(glideUrl).h().a().a(new com.a.a.i.d<d, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, d model, com.a.a.i.b.j<Bitmap> target, boolean isFirstResource) {
                            String url1 = url.replace("ba.hitomi.la", "atn.hitomi.la");
                            j headers = new j.a_2()
                                    .a("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                                    .a("Referer", "https://hitomi.la/reader")
                                    .a();
                            d glideUrl = new d(url1, headers);
                            g_2.b(imageView.getContext()).a(glideUrl).h().a().a(new com.a.a.i.d<d, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, d model, com.a.a.i.b.j<Bitmap> target, boolean isFirstResource) {
                                    lisener.onReady();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, d model, com.a.a.i.b.j<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    lisener.onReady();
                                    return false;
                                }
                            }).a(imageView);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, d model, com.a.a.i.b.j<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            lisener.onReady();
                            return false;
                        }
                    }).a(imageView);
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap resource, d model, com.a.a.i.b.j<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    lisener.onReady();
                    return false;
                }
            }).a(imageView);
        }
        else{
            g_2.b(imageView.getContext()).a(url).h().a().a(new b(imageView){
                @Override
                public void onResourceReady(Bitmap bitmap, c anim) {
                    super.onResourceReady(bitmap, anim);
                    lisener.onReady();
                }
            });
        }
    }
}
