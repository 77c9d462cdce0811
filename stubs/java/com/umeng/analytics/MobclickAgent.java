// Stand-in for Umeng common (com.umeng.commonsdk, com.umeng.analytics): no-ops that record nothing.
package com.umeng.analytics;

import android.content.Context;

/** Umeng analytics: nothing is sent or kept. */
public class MobclickAgent {
    public static void onKillProcess(Context context) {
    }
}
