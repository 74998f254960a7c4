/*
 * Declares one int-returning method for an alert dialog's content view.
 */
package com.zalsabex.ads.utility.widget;

public interface IAlertDialog {
    int setAlertContentView();
}
