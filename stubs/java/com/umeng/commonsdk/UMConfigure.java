// Stand-in for Umeng common (com.umeng.commonsdk, com.umeng.analytics): no-ops that record nothing.
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng set-up: nothing is sent or kept. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
