// Stand-in for Umeng push (com.umeng.message), not served here: registration, aliases and notification clicks without Umeng.
package com.umeng.message;

/** Alias tracking. */
public class UTrack {
    private UTrack() {
    }

    /** The outcome of an alias call. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
