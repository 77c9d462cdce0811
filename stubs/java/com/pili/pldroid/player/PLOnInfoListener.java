// Stand-in for PLDroidPlayer (com.pili.pldroid.player), whose native decoder can't run here.
package com.pili.pldroid.player;

/** Player events: see PLVideoTextureView for the codes it reports. */
public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
