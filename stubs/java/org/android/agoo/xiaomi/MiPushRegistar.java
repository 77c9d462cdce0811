// Stand-in for the Umeng push vendor channels (org.android.agoo), not served here: registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean isInternational) {
    }
}
