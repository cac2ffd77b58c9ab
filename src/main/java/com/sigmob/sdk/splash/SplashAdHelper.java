/*
 * What the splash view needs of its ad unit, kept in the AdTrackingInfo that holds the splash
 * file path: the kind of image the file holds, and the ad tracking and view events that the view
 * fires. View events are broadcast with the hash of the unit's request id, the identifier that the
 * loader's SplashAdBroadcastReceiver listens for.
 */
package com.sigmob.sdk.splash;

import android.content.Context;

import com.sigmob.sdk.base.common.AdTrackingInfo;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class SplashAdHelper extends AdTrackingInfo {

    private long broadcastIdentifier;

    static SplashAdHelper fromAdUnit(BaseAdUnit adUnit) {
        SplashAdHelper helper = new SplashAdHelper();
        helper.loadSplashFilePath(adUnit);
        helper.setAdType(AdType.SPLASH);
        helper.setCreativeId(adUnit.getCrid());
        helper.broadcastIdentifier = adUnit.getRequestId().hashCode();
        return helper;
    }

    /**
     * Tells the kind of the splash file by its first bytes; ImageTypeUnknow when it can't be read.
     */
    ImageType getImageType() {
        byte[] head = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(getSplashFilePath())) {
            n = in.read(head);
        } catch (IOException e) {
            return ImageType.ImageTypeUnknow;
        }
        if (n >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return ImageType.ImageTypeGIF;
        } else if (n >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ImageType.ImageTypePNG;
        } else if (n >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return ImageType.ImageTypeJPEG;
        } else if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return ImageType.SMImageTypeWEBP;
        }
        return ImageType.ImageTypeUnknow;
    }

    void broadcastAction(Context context, String action) {
        BaseBroadcastReceiver.broadcastAction(context, broadcastIdentifier, action);
    }

    /**
     * A click of the ad reached its target: tracked, and broadcast to the loader's receiver.
     */
    void onClick(Context context, BaseAdUnit adUnit) {
        trackAdClick(context, 0, adUnit);
        broadcastAction(context, BaseBroadcastReceiver.ACTION_SPLASH_CLICK);
    }

    /**
     * A deep link of the ad opened: the click has reached its target.
     */
    void onDeepLinkSuccess(Context context, int messageCode, BaseAdUnit adUnit) {
        trackDeeplinkOpen(context, messageCode, adUnit);
        onClick(context, adUnit);
    }
}
