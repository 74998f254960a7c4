/*
 * Lets a caller cancel an okhttp Call even before that Call exists. If cancel runs first, it
 * records a pending flag, and setCall cancels the Call as soon as it is attached. The completed
 * flag is set from outside, and clear resets all three fields so the object can be reused.
 */
package com.zalsabex.ads.api;

import com.squareup.okhttp.Call;

public class RequestCall {
    private boolean mIsCompleted;
    private boolean mWillCancel;
    private Call mCall;

    protected RequestCall() {
    }

    /**
     * Returns false if a cancel is already pending, or the attached Call is already canceled or
     * completed.
     */
    public boolean cancel() {
        boolean result = true;
        if (mCall == null && !mWillCancel) {
            mWillCancel = true;
        } else if (mCall != null && !mCall.isCanceled() && !mIsCompleted) {
            mCall.cancel();
        } else {
            result = false;
        }
        return result;
    }

    protected void clear() {
        mCall = null;
        mIsCompleted = false;
        mWillCancel = false;
    }

    public boolean isCanceled() {
        return mWillCancel || mCall != null && mCall.isCanceled();
    }

    public boolean isCompleted() {
        return mIsCompleted;
    }

    protected void setCall(Call call) {
        mCall = call;
        if (mWillCancel) {
            mWillCancel = false;
            mCall.cancel();
        }
    }

    protected void setCompleted(boolean completed) {
        mIsCompleted = completed;
    }
}
