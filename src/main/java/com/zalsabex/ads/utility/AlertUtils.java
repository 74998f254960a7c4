/*
 * Static helpers that put up dialogs. showAlert and showAlertOneButton build the custom
 * AlertDialogCustom, while showAlertDialog and showTwinButtonAlertDialog use the support-library
 * AlertDialog.Builder. Download prompt text comes from Thai or default string resources, chosen by
 * comparing the shared Language.language value with "thailand", so that field must be non-null
 * before those methods run. Callers pass their own click listeners, except showDownloadNoAds,
 * which wires its left button to Utils.gotoNoAdsApp.
 */
package com.zalsabex.ads.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalsabex.ads.R;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.widget.AlertDialogCustom;

public class AlertUtils {

    /**
     * Builds the four-argument custom dialog and shows it at once; the listener receives left and
     * right button clicks.
     */
    public static void showAlert(final Context context, String text, String but, AlertDialogCustom.AlertDialogListener listener) {
        AlertDialogCustom alertDialogCustom = new AlertDialogCustom(context, text, but, listener);
        alertDialogCustom.show();
    }

    public static void showDownloadNoAds(final Context context) {
        // Message and button label switch to the Thai resources only when Language.language is
        // exactly "thailand"; any other value, including other casing, gets the default strings.
        showAlert(context, Language.language.equals("thailand") ? context.getString(R.string.alert_download_th) : context.getString(R.string.alert_download), Language.language.equals("thailand") ? context.getString(R.string.download_th) : context.getString(R.string.download), new AlertDialogCustom.AlertDialogListener() {
            @Override
            public void onLeftClick() {
                Utils.gotoNoAdsApp(context);
            }

            // The right button performs no action of its own here.
            @Override
            public void onRightClick() {

            }
        });

    }

    public static void showAlertOneButton(final Context context, String text, String but, AlertDialogCustom.AlertDialogListener listener) {
        // Differs from showAlert only by the extra true argument passed to the AlertDialogCustom
        // constructor.
        AlertDialogCustom alertDialogCustom = new AlertDialogCustom(context, text, but, true, listener);
        alertDialogCustom.show();
    }

    public static void showAlertDialog(Context context, String word, DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A single neutral button, labelled with the platform's yes string, carries the caller's
        // listener.
        builder.setMessage(word).setNeutralButton(android.R.string.yes, dialogClickListener);
        builder.show();
    }

    public static void showTwinButtonAlertDialog(Context context, String word, DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String text = Language.language.equals("thailand") ? context.getString(R.string.download_th) : context.getString(R.string.download);
        // Cancel gets a null listener, so pressing it just closes the dialog; only the download
        // button reaches dialogClickListener.
        builder.setMessage(word).setPositiveButton(text, dialogClickListener).setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

}
