/*
 * Adapts an Android view click into a call on a shared Listener, tagging it with the integer id
 * fixed at construction so one listener can tell sources apart.
 */
package com.telralio.chatai.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {

        // Passes the stored id first, then the clicked view unchanged.
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
}
