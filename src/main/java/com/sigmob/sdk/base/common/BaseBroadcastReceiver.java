package com.sigmob.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the events of an ad's screen back to the code that showed it. The screen broadcasts each
 * event with the broadcast identifier of its ad; a receiver consumes only the events that carry its
 * own identifier.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_REWARDED_VIDEO_PLAY = "com.sigmob.action.rewardedvideo.play";
    public static final String ACTION_REWARDED_VIDEO_PLAY_END = "com.sigmob.action.rewardedvideo.playend";
    public static final String ACTION_REWARDED_VIDEO_COMPLETE = "com.sigmob.action.rewardedvideo.complete";
    public static final String ACTION_REWARDED_VIDEO_PLAY_FAIL = "com.sigmob.action.rewardedvideo.playfail";
    public static final String ACTION_REWARDED_VIDEO_CLICK = "com.sigmob.action.rewardedvideo.click";
    /**
     * Its data holds {@link AdConstants#PLAY_PROCESS_KEY}, the share of the video that was played.
     */
    public static final String ACTION_REWARDED_VIDEO_CLOSE = "com.sigmob.action.rewardedvideo.close";
    public static final String ACTION_SPLASH_SHOW = "com.sigmob.action.splash.show";
    public static final String ACTION_SPLASH_CLICK = "com.sigmob.action.splash.click";
    public static final String ACTION_SPLASH_CLOSE = "com.sigmob.action.splash.close";

    private final long broadcastIdentifier;
    private Context context;

    public BaseBroadcastReceiver(long broadcastIdentifier) {
        this.broadcastIdentifier = broadcastIdentifier;
    }

    public static void broadcastAction(Context context, long broadcastIdentifier, String action) {
        broadcastAction(context, broadcastIdentifier, null, action);
    }

    /**
     * The data travels as a HashMap under {@link AdConstants#DATA_KEY}, so its values must be
     * serializable.
     */
    public static void broadcastAction(Context context, long broadcastIdentifier, Map<String, Object> data, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AdConstants.BROADCAST_IDENTIFIER_KEY, broadcastIdentifier);
        if (data != null) {
            intent.putExtra(AdConstants.DATA_KEY, new HashMap<>(data));
        }
        context.sendBroadcast(intent);
    }

    public abstract IntentFilter getIntentFilter();

    public void register(BroadcastReceiver receiver, Context context) {
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, getIntentFilter());
        }
    }

    public void unregister(BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
    }

    /**
     * True only for an event of this receiver's ad.
     */
    public boolean shouldConsumeBroadcast(Intent intent) {
        return intent.getLongExtra(AdConstants.BROADCAST_IDENTIFIER_KEY, -1) == broadcastIdentifier;
    }
}
