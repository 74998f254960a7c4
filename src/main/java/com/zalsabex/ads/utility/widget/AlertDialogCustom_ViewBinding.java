/*
 * Finds the dialog's title text and two buttons in the source, stores them on the target, and
 * attaches debounced click handlers: the left button calls leftClick and the right button calls
 * close. unbind reverses all of this once; because it nulls the target, a second call throws
 * IllegalStateException.
 */
package com.zalsabex.ads.utility.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalsabex.ads.R;

public class AlertDialogCustom_ViewBinding<T extends AlertDialogCustom> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the left button's listener; the right button's view below is held
     * the same way.
     */
    private View view2131689607;

    private View view2131689608;

    public AlertDialogCustom_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mTitleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error.
        view = finder.findRequiredView(source, R.id.leftButton, "field 'mLeftButton' and method 'leftClick'");
        target.mLeftButton = finder.castView(view, R.id.leftButton, "field 'mLeftButton'", TextView.class);
        view2131689607 = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, so rapid taps
        // trigger leftClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rightButton, "field 'mRightButton' and method 'close'");
        target.mRightButton = finder.castView(view, R.id.rightButton, "field 'mRightButton'", TextView.class);
        view2131689608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextView = null;
        target.mLeftButton = null;
        target.mRightButton = null;

        // Clearing the listeners drops the anonymous handlers, which each hold the target.
        view2131689607.setOnClickListener(null);
        view2131689607 = null;
        view2131689608.setOnClickListener(null);
        view2131689608 = null;

        this.target = null;
    }
}
