// Stand-in for the Umeng push vendor channels (org.android.agoo), not served here: registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
