// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/** The app's handle on WeWork. */
public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
