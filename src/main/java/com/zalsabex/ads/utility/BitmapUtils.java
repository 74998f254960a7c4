/*
 * Downloads images over HTTP into Bitmaps, scales bitmaps, and stores downloaded images as PNG
 * files in the app's external cache directory. saveBitmatToMemory fetches through getBitmapFromURL
 * and then compresses the result to disk. resizedBitmap caps height at 8192 px by passing a
 * proportionally scaled width to getResizedBitmap. Failures are reported by returning null.
 */
package com.zalsabex.ads.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
    private static final float MAX_HEIGHT = 8192.0f;

    /**
     * Returns null if opening, connecting or reading throws IOException, or if decodeStream cannot
     * decode the received data.
     */
    public static Bitmap getBitmapFromURL(String urlStr) {
        Bitmap bmp = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bmp = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Each axis is scaled separately, so the aspect ratio is kept only when the caller passes
     * proportional sizes; for example, 100x50 to 200x200 gives scaleW 2 and scaleH 4.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        // The float cast keeps downscaling ratios below 1 from truncating to 0 in integer
        // division.
        float scaleW = ((float) newWidth) / w;
        float scaleH = ((float) newHeight) / h;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleW, scaleH);
        // recreate the new Bitmap
        return Bitmap.createBitmap(bm, 0, 0, w, h, matrix, false);

    }

    public static Bitmap resizedBitmap(Bitmap bmp) {
        Bitmap resizedBitmap = bmp;
        // A bitmap at or below 8192 px tall is returned as the same instance.
        if (bmp.getHeight() > MAX_HEIGHT) {
            float ratio = MAX_HEIGHT / bmp.getHeight();
            // For a 1000x16384 bitmap, ratio is 0.5, so width is 500 and height 8192; the int cast
            // truncates any fractional width.
            int width = (int) (bmp.getWidth() * ratio);
            int height = (int) MAX_HEIGHT;
            resizedBitmap = getResizedBitmap(bmp, width, height);
        }
        return resizedBitmap;
    }

    /**
     * Returns only the file name, for example "promo" becomes "promo.png", or null when download,
     * decoding or writing fails; an existing file with that name is overwritten.
     */
    public static String saveBitmatToMemory(Context context, String urlImage, String nameFile) {
        String namePng = nameFile + ".png";
        Bitmap bmp = getBitmapFromURL(urlImage);
        if (bmp != null) {
            File file = new File(context.getExternalCacheDir(), namePng);
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(file);
                int quality = 80;
                bmp.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.close();
            } catch (IOException ex) {
                namePng = null;
                ex.printStackTrace();
            }
        } else {
            namePng = null;
        }

        return namePng;

    }
}
