// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api.model;

/** Sign-in: the answer carries an auth code the backend trades for the user. */
public final class WWAuthMessage {
    private WWAuthMessage() {
    }

    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
    }

    /** errCode: 0 ok, 1 or -1 cancelled, 2 failed. */
    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
        public String state;
    }
}
