// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): sign-in, share and pay answered without WeChat.
package com.tencent.mm.opensdk.openapi;

import java.util.function.Consumer;

/**
 * Test-only switches of the WeChat Pay stand-in; nothing outside src/test sets them. A PayReq
 * answers cancelled (errCode -2) unless {@link #answerPaid} is true; then it answers paid
 * (errCode 0), after telling {@link #onPaid} the trade's prepayId so the backend can mark it paid.
 */
public final class WXPayStub {
    public static volatile boolean answerPaid = false;
    public static volatile Consumer<String> onPaid;

    private WXPayStub() {
    }
}
