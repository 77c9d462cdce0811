// Stand-in for Umeng push (com.umeng.message), not served here: registration, aliases and notification clicks without Umeng.
package com.umeng.message.api;

/** The outcome of PushAgent.register. */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
