package com.zalsabex.ads.api;

import com.e.a.e;

public class RequestCall {
    private boolean mIsCompleted;
    private boolean mWillCancel;
    private e mCall;

    protected RequestCall() {
    }

    public boolean cancel() {
        boolean result = true;
        if (mCall == null && !mWillCancel) {
            mWillCancel = true;
        } else if (mCall != null && !mCall.c() && !mIsCompleted) {
            mCall.b();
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
        return mWillCancel || mCall != null && mCall.c();
    }

    public boolean isCompleted() {
        return mIsCompleted;
    }

    protected void setCall(e call) {
        mCall = call;
        if (mWillCancel) {
            mWillCancel = false;
            mCall.b();
        }
    }

    protected void setCompleted(boolean completed) {
        mIsCompleted = completed;
    }
}
