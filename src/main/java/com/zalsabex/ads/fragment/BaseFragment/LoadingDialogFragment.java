/*
 * Shows a fullscreen loading dialog that cannot be cancelled and can carry a message. The
 * newInstance overloads store either a literal string or a string resource id in the arguments.
 * The display overloads create an instance, show it with the shared TAG, and return it so the
 * caller can dismiss it later. onCreateView captures the message TextView, and onActivityCreated,
 * which runs afterwards, fills it in from the arguments.
 */
package com.zalsabex.ads.fragment.BaseFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.ads.R;

import dallador.android.library.fragment.FullscreenDialogFragment;

public class LoadingDialogFragment extends FullscreenDialogFragment {
    /**
     * Every display overload shows its dialog under this same tag, so tag lookups cannot tell
     * concurrent instances apart.
     */
    public static final String TAG = LoadingDialogFragment.class.getSimpleName();
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_STRING_RESOURCE = "string_resource";
    private TextView mMessageTextView;

    public static LoadingDialogFragment display(FragmentManager fragmentManager) {
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.show(fragmentManager, TAG);
        return loadingDialogFragment;
    }

    public static LoadingDialogFragment display(FragmentManager fragmentManager, int resId) {
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(resId);
        loadingDialogFragment.show(fragmentManager, TAG);
        return loadingDialogFragment;
    }

    public static LoadingDialogFragment display(FragmentManager fragmentManager, String message) {
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(message);
        loadingDialogFragment.show(fragmentManager, TAG);
        return loadingDialogFragment;
    }

    /**
     * With no arguments set, onActivityCreated leaves the message text as the layout defines it.
     */
    public static LoadingDialogFragment newInstance() {
        final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        return loadingDialogFragment;
    }

    /**
     * resId must be a string resource, because onActivityCreated passes it to the setText(int)
     * overload, which resolves resources.
     */
    public static LoadingDialogFragment newInstance(int resId) {
        final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STRING_RESOURCE, resId);
        loadingDialogFragment.setArguments(args);
        return loadingDialogFragment;
    }

    public static LoadingDialogFragment newInstance(String message) {
        final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        loadingDialogFragment.setArguments(args);
        return loadingDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The literal message is checked first. The factories set only one of the two keys, so
        // this order matters only for arguments built elsewhere.
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_MESSAGE)) {
                mMessageTextView.setText(getArguments().getString(ARG_MESSAGE));
            } else if (getArguments().containsKey(ARG_STRING_RESOURCE)) {
                mMessageTextView.setText(getArguments().getInt(ARG_STRING_RESOURCE));
            }
        }
        // With cancelable set to false, back presses and outside touches do not dismiss the
        // dialog, so it closes only through an explicit dismiss.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Clearing the key listener drops any listener already set on the dialog, whether by the
        // superclass or anything else.
        dialog.setOnKeyListener(null);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loading_dialog_fragment, container, false);
        // The field is set here and read in onActivityCreated, which the fragment lifecycle runs
        // after onCreateView.
        mMessageTextView = view.findViewById(R.id.messageTextView);
        return view;
    }
}
