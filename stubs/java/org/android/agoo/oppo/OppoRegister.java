// Stand-in for the Umeng push vendor channels (org.android.agoo), not served here: registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
