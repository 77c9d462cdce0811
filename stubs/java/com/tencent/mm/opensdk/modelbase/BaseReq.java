// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): sign-in, share and pay answered without WeChat.
package com.tencent.mm.opensdk.modelbase;

/** A request the app sends to WeChat. */
public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
