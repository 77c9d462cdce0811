// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the caller's inflated layout once, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
