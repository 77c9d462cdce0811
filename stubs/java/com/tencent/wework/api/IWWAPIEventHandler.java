// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/** Gets WeWork's answer to a message. */
public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
