// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): sign-in, share and pay answered without WeChat.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the app's WeChat handle. WeChat counts as installed; each request is answered at once, the
 * way WeChat answers, by starting the app's entry activity with the answer in the Intent:
 * sign-in and share go to {@code <package>.wxapi.WXEntryActivity} (sign-in: errCode 0 and code
 * "wx-code-<n>"; share: errCode 0), pay goes to {@code <package>.wxapi.WXPayEntryActivity} (see
 * {@link WXPayStub}). {@link IWXAPI#handleIntent} reads the answer back and calls onResp.
 */
public class WXAPIFactory {
    private static final AtomicInteger authCodes = new AtomicInteger();

    /**
     * The appId is ignored here. In the real SDK the handle is tied to that app's registration
     * with WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    /**
     * checkSignature is ignored as well. The real SDK uses it to check the installed WeChat app's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // This is true on any device. The real SDK reports whether WeChat is actually
            // installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = "wx-code-" + authCodes.incrementAndGet();
                resp.state = ((SendAuth.Req) req).state;
                answer(req, resp, "WXEntryActivity");
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                answer(req, resp, "WXEntryActivity");
            } else if (req instanceof PayReq) {
                PayResp resp = new PayResp();
                resp.prepayId = ((PayReq) req).prepayId;
                if (WXPayStub.answerPaid) {
                    if (WXPayStub.onPaid != null) {
                        WXPayStub.onPaid.accept(resp.prepayId);
                    }
                    resp.errCode = BaseResp.ErrCode.ERR_OK;
                } else {
                    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                }
                answer(req, resp, "WXPayEntryActivity");
            } else {
                return false;
            }
            return true;
        }

        private void answer(BaseReq req, BaseResp resp, String activity) {
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + ".wxapi." + activity);
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type")) {
                case SendAuth.TYPE:
                    resp = new SendAuth.Resp();
                    break;
                case SendMessageToWX.TYPE:
                    resp = new SendMessageToWX.Resp();
                    break;
                case PayReq.TYPE:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
