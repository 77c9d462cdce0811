// Stand-in for PLDroidPlayer (com.pili.pldroid.player), whose native decoder can't run here.
package com.pili.pldroid.player;

/** Player errors; returns whether the error was handled. */
public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
