/*
 * Guesses a file's MIME type from the extension in its file URI.
 */
package com.zalsabex.ads.helper;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileHelper {

    public static String getMimeType(File f) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
        // The result is null when no extension is found or the extension has no known type.
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return type;
    }
}
