/*
 * Contract for a rewarded video ad source: it reports through the connector it is given, loads on
 * request, answers readiness per placement id and presents the ad in an Activity.
 */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.LifecycleListener;
import com.sigmob.windad.WindAdRequest;

public abstract class WindRewardVideoAdAdapter implements LifecycleListener {

    public abstract void initWithWADRewardVideoAdConnector(WindRewardVideoAdConnector connector);

    public abstract void setup();

    public abstract void loadAd(WindAdRequest adRequest);

    public abstract boolean isReady(String placementId);

    public abstract void presentRewardVideoAd(Activity activity, WindAdRequest adRequest);

}
