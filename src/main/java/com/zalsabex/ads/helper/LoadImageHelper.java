/*
 * Loads an image URL into an ImageView as a center-cropped bitmap through Glide, and calls the
 * listener's onReady when the load ends, on success or on failure. What the URL contains picks one
 * of three paths: two host matches send Accept and Referer headers through a GlideUrl, and any
 * other URL is loaded as a plain string. For the second host a failed load is retried twice, each
 * time with a different host prefix swapped into the original URL, and each retry is started from
 * inside the previous request's onException.
 */
package com.zalsabex.ads.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class LoadImageHelper {
    /**
     * Callback for callers that need to know when loading has finished, whichever way it ended.
     */
    public interface LoadImageLisener{
        void onReady();
    }
    /**
     * The url must not be null, because isEmpty is called on it first, and the listener must not
     * be null, because every path calls it; an empty url fails both host checks and falls through
     * to the plain load.
     */
    public static void loadImage(String url, ImageView imageView, LoadImageLisener lisener){
        // The checks run in order, so a URL that contains both host substrings takes this first
        // branch.
        if(!url.isEmpty() && url.contains("mangafap")){
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                    .addHeader("Referer", "http://mangafap.com/")
                    .build();
            GlideUrl glideUrl = new GlideUrl(url, headers);
            // Each override calls super first, so the target shows the bitmap or runs its failure
            // handling before the listener is told.
            Glide.with(imageView.getContext()).load(glideUrl).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView){
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                    super.onResourceReady(bitmap, anim);
                    lisener.onReady();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    lisener.onReady();
                }
            });
        }
        else if(!url.isEmpty() && url.contains("hitomi")) {
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                    .addHeader("Referer", "https://hitomi.la/reader")
                    .build();
            GlideUrl glideUrl = new GlideUrl(url, headers);
            // Every callback here returns false, so Glide still applies its normal handling to the
            // ImageView; the listener only watches the outcome.
            Glide.with(imageView.getContext()).load(glideUrl).asBitmap().centerCrop().listener(new com.bumptech.glide.request.RequestListener<GlideUrl, Bitmap>() {
                @Override
                public boolean onException(Exception e, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                    // The new URL is built from the original url, not from the model; if the
                    // prefix literal is absent, replace returns the URL unchanged and the same
                    // address is requested again.
                    String url1 = url.replace("ba.hitomi.la", "aa.hitomi.la");
                    LazyHeaders headers = new LazyHeaders.Builder()
                            .addHeader("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                            .addHeader("Referer", "https://hitomi.la/reader")
                            .build();
                    GlideUrl glideUrl = new GlideUrl(url1, headers);
                    // Loading into the same ImageView replaces the request that just failed.
                    Glide.with(imageView.getContext()).load(glideUrl).asBitmap().centerCrop().listener(new com.bumptech.glide.request.RequestListener<GlideUrl, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            // This second retry is also derived from the original url, not from
                            // the first retry's URL, so the two retries try two different
                            // prefixes.
                            String url1 = url.replace("ba.hitomi.la", "atn.hitomi.la");
                            LazyHeaders headers = new LazyHeaders.Builder()
                                    .addHeader("Accept", "image/webp,image/apng,image/*,*/*;q=0.8")
                                    .addHeader("Referer", "https://hitomi.la/reader")
                                    .build();
                            GlideUrl glideUrl = new GlideUrl(url1, headers);
                            Glide.with(imageView.getContext()).load(glideUrl).asBitmap().centerCrop().listener(new com.bumptech.glide.request.RequestListener<GlideUrl, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                                    // The listener only learns of failure here, after all three
                                    // addresses have failed; the earlier onException callbacks
                                    // start a retry instead.
                                    lisener.onReady();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    lisener.onReady();
                                    return false;
                                }
                            }).into(imageView);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            lisener.onReady();
                            return false;
                        }
                    }).into(imageView);
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap resource, GlideUrl model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    lisener.onReady();
                    return false;
                }
            }).into(imageView);
        }
        else{
            // No headers are sent on this path, and an empty url still reaches Glide here.
            Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView){
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                    super.onResourceReady(bitmap, anim);
                    lisener.onReady();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    lisener.onReady();
                }
            });
        }
    }
}
