// Stand-in for PLDroidPlayer (com.pili.pldroid.player), whose native decoder can't run here.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options by name. */
public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }
}
