// Stand-in for PLDroidPlayer (com.pili.pldroid.player), whose native decoder can't run here.
package com.pili.pldroid.player;

/** Called when playback reaches the end. */
public interface PLOnCompletionListener {
    void onCompletion();
}
