// Stand-in for the Alipay SDK (com.alipay.sdk.app): payment answered without Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Pays an order string the backend signed; answers at once (see {@link AlipayStub}). */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result map: resultStatus ("9000" paid, "6001" cancelled), memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (AlipayStub.answerPaid) {
            if (AlipayStub.onPaid != null) {
                AlipayStub.onPaid.accept(orderInfo);
            }
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
