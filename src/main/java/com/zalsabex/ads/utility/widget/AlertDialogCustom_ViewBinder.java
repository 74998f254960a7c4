package com.zalsabex.ads.utility.widget;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class AlertDialogCustom_ViewBinder implements c<AlertDialogCustom> {
    @Override
    public Unbinder bind(b finder, AlertDialogCustom target, Object source) {
        return new AlertDialogCustom_ViewBinding<>(target, finder, source);
    }
}
