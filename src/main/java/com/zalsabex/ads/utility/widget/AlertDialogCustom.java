/*
 * A modal dialog with a title and two text buttons that reports button clicks to a replaceable
 * listener. Window setup runs before the layout is set, and views are bound before any text is
 * written. The right button notifies the listener and then dismisses, while the left button only
 * notifies.
 */
package com.zalsabex.ads.utility.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsabex.ads.R;
import com.zalsabex.ads.utility.OptionalUtils;

public class AlertDialogCustom extends Dialog implements IAlertDialog {

    @BindView(R.id.leftButton)
    TextView mLeftButton;

    @BindView(R.id.rightButton)
    TextView mRightButton;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    private AlertDialogListener listener;
    /**
     * The cancel text goes on the left button; the right button keeps the text from the layout.
     */
    public AlertDialogCustom(Context context, String title, String cancel, AlertDialogListener listener) {
        super(context);
        init();
        setContentView(setAlertContentView());
        // Binding must follow setContentView so the annotated ids resolve to inflated views.
        ButterKnife.bind(this, this);
        mTitleTextView.setText(title);
        mLeftButton.setText(cancel);
        this.listener = listener;
    }

    public AlertDialogCustom(Context context, String title, String cancel, boolean hideLeftButton, AlertDialogListener listener) {
        super(context);
        init();
        setContentView(setAlertContentView());
        ButterKnife.bind(this, this);
        mTitleTextView.setText(title);
        // INVISIBLE keeps the left button's space in the layout, and the given text moves to the
        // right button.
        mLeftButton.setVisibility(View.INVISIBLE);
        mRightButton.setText(cancel);
        this.listener = listener;
    }

    /**
     * Must run before setContentView, because Android rejects window feature requests after
     * content is added.
     */
    private void init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close the dialog, so it closes through the right button or a
        // caller's dismiss.
        setCancelable(false);
    }

    @OnClick({R.id.rightButton})
    protected void close() {
        OptionalUtils.ifPresent(listener, l -> l.onRightClick());
        this.dismiss();
    }

    @OnClick({R.id.leftButton})
    protected void leftClick() {
        // This does not dismiss the dialog, so closing after a left click is up to the listener.
        OptionalUtils.ifPresent(listener, l -> l.onLeftClick());
    }

    @Override
    public int setAlertContentView() {
        return R.layout.alert_confirm_dialog_fragment;
    }

    /**
     * Replaces the listener set in the constructor.
     */
    public void setListener(AlertDialogListener listener) {
        this.listener = listener;
    }

    public interface AlertDialogListener {
        void onRightClick();

        void onLeftClick();
    }

}
