// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the app's WeWork handle. WeWork counts as installed. A sign-in request is answered on the
 * main looper through the handler passed with it: errCode 0 and code "ww-code-<n>". A share is
 * taken as sent (true), with no answer.
 */
public class WWAPIFactory {
    private static final AtomicInteger authCodes = new AtomicInteger();

    public static IWWAPI createWWAPI(Context context) {
        return new Api();
    }

    private static class Api implements IWWAPI {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public boolean registerApp(String schema) {
            return true;
        }

        @Override
        public boolean isWWAppInstalled() {
            return true;
        }

        @Override
        public boolean sendMessage(BaseMessage message) {
            return sendMessage(message, null);
        }

        @Override
        public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
            if (message == null) {
                return false;
            }
            if (message instanceof WWAuthMessage.Req && handler != null) {
                WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
                resp.errCode = 0;
                resp.code = "ww-code-" + authCodes.incrementAndGet();
                resp.state = ((WWAuthMessage.Req) message).state;
                mainHandler.post(() -> handler.handleResp(resp));
            }
            return true;
        }
    }
}
