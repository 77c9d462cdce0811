// Stand-in for the Umeng push vendor channels (org.android.agoo), not served here: registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
