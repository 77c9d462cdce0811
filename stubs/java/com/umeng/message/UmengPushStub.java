// Stand-in for Umeng push (com.umeng.message), not served here: registration, aliases and notification clicks without Umeng.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The stand-in's own entries, for the device and tests: a notification click, and the aliases kept. */
public final class UmengPushStub {
    private UmengPushStub() {
    }

    /**
     * A click on a notification carrying {@code extra}: the click handler the app set (else the
     * default one) handles it as a go_app message, i.e. launchApp. Call on the main thread.
     */
    public static void click(Context context, Map<String, String> extra) {
        UMessage message = new UMessage();
        message.extra = new HashMap<>(extra);
        UmengNotificationClickHandler handler = PushAgent.getInstance(context).getNotificationClickHandler();
        if (handler == null) {
            handler = new UmengNotificationClickHandler();
        }
        handler.handleMessage(context, message);
    }

    /** The aliases added (and not deleted) of the given type. */
    public static Set<String> aliases(Context context, String type) {
        PushAgent agent = PushAgent.getInstance(context);
        synchronized (agent.aliases) {
            Set<String> set = agent.aliases.get(type);
            return set == null ? new HashSet<>() : new HashSet<>(set);
        }
    }
}
