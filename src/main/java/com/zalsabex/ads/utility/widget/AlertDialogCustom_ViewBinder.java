/*
 * Implements ButterKnife's ViewBinder for AlertDialogCustom: bind builds the binding that wires
 * the dialog's views and returns it as the Unbinder.
 */
package com.zalsabex.ads.utility.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlertDialogCustom_ViewBinder implements ViewBinder<AlertDialogCustom> {
    @Override
    public Unbinder bind(Finder finder, AlertDialogCustom target, Object source) {
        return new AlertDialogCustom_ViewBinding<>(target, finder, source);
    }
}
