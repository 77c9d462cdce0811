// Stand-in for Umeng push (com.umeng.message), not served here: registration, aliases and notification clicks without Umeng.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message: what a click on it opens, and the app's extra key/values. */
public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";

    /** {@link #NOTIFICATION_GO_APP} or {@link #NOTIFICATION_GO_ACTIVITY}. */
    public String after_open = NOTIFICATION_GO_APP;
    /** The activity class a go_activity click opens. */
    public String activity;
    public Map<String, String> extra = new HashMap<>();
}
