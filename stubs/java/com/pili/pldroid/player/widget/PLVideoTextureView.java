// Stand-in for PLDroidPlayer (com.pili.pldroid.player), whose native decoder can't run here.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

/**
 * A player without a decoder: it draws nothing (black), and its position advances with
 * SystemClock.uptimeMillis() times the play speed, from the last seek point, up to the duration.
 * The duration comes from the video URL's query parameter "duration" (milliseconds) if present,
 * else it is 10 minutes. setVideoPath reports "connected" (200); the first start after it reports
 * "rendering start" (3); while playing, a tick every {@link #TICK_MS} ms reports "frame rendered"
 * (10004) and, once the position reaches the duration, stops and calls onCompletion. pause reports
 * "paused" (30008). Events run on the main looper. No errors are ever reported.
 */
public class PLVideoTextureView extends FrameLayout {
    private static final long DEFAULT_DURATION_MS = 10 * 60 * 1000L;
    private static final long TICK_MS = 100;
    // the info codes reported, as the player view reads them
    private static final int INFO_VIDEO_RENDERING_START = 3;
    private static final int INFO_CONNECTED = 200;
    private static final int INFO_VIDEO_FRAME_RENDERING = 10004;
    private static final int INFO_PAUSED = 30008;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private PLOnInfoListener infoListener;
    private PLOnErrorListener errorListener;
    private PLOnCompletionListener completionListener;
    private AVOptions options;
    private int displayAspectRatio;
    private boolean bufferingEnabled;

    private String path;
    private long duration;
    private float speed = 1f;
    private boolean playing;
    private boolean renderingStarted;
    /** Position at {@link #baseTime}; while paused, the position itself. */
    private long basePosition;
    private long baseTime;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setBufferingEnabled(boolean enabled) {
        bufferingEnabled = enabled;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    /** Opens a video: stops the current one and reads the new one's duration from its URL. */
    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
        duration = DEFAULT_DURATION_MS;
        String value = Uri.parse(path).getQueryParameter("duration");
        if (value != null) {
            try {
                duration = Long.parseLong(value);
            } catch (NumberFormatException e) {
                // not a number: keep the default
            }
        }
        postInfo(INFO_CONNECTED, 0);
    }

    public void start() {
        if (path == null || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        baseTime = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            postInfo(INFO_VIDEO_RENDERING_START, 0);
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
        postInfo(INFO_PAUSED, 0);
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        path = null;
        duration = 0;
        playing = false;
        renderingStarted = false;
        basePosition = 0;
    }

    public void seekTo(long position) {
        basePosition = Math.max(0, Math.min(position, duration));
        baseTime = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long elapsed = (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        return Math.min(basePosition + elapsed, duration);
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaySpeed(float speed) {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        long position = getCurrentPosition();
        if (position >= duration) {
            basePosition = duration;
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
            return;
        }
        if (infoListener != null) {
            infoListener.onInfo(INFO_VIDEO_FRAME_RENDERING, 0);
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void postInfo(int what, int extra) {
        handler.post(() -> {
            if (infoListener != null) {
                infoListener.onInfo(what, extra);
            }
        });
    }
}
