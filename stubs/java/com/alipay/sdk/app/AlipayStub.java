// Stand-in for the Alipay SDK (com.alipay.sdk.app): payment answered without Alipay.
package com.alipay.sdk.app;

import java.util.function.Consumer;

/**
 * Test-only switches of the Alipay stand-in; nothing outside src/test sets them. PayTask.payV2
 * answers cancelled ("6001") unless {@link #answerPaid} is true; then it answers paid ("9000"),
 * after telling {@link #onPaid} the order string it was given so the backend can mark it paid.
 */
public final class AlipayStub {
    public static volatile boolean answerPaid = false;
    public static volatile Consumer<String> onPaid;

    private AlipayStub() {
    }
}
