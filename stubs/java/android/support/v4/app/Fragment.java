// Stand-in for support-v4's Fragment (android.support.v4.app), which arouter-compiler and arouter-api name.
package android.support.v4.app;

import android.os.Bundle;

/** Only the type and the setArguments call that arouter-api makes on a routed fragment. */
public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
