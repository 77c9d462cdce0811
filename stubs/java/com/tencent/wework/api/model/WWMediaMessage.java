// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api.model;

/** A message to share. */
public abstract class WWMediaMessage extends BaseMessage {
    /** Shared content, with the sending app's identity. */
    public abstract static class WWMediaObject extends WWMediaMessage {
        public String appPkg;
        public String appName;
        public String appId;
        public String agentId;
    }
}
