/*
 * Adapts the Sigmob reward-video SDK to the WindAds reward-video adapter contract. setup
 * initialises the SDK and creates one RewardVideoAdManager, which is held in a static field and
 * shared by every instance. loadAd and presentRewardVideoAd drive that manager, and the SDK
 * answers through this class's RewardVideoAdListener methods, which forward each event to the
 * connector. Calls must come in this order: setup, then initWithWADRewardVideoAdConnector, then
 * loadAd, then show. The activity lifecycle hooks track the SDK's AdActivity so it can be closed
 * when another activity starts.
 */
package com.sigmob.windad.Adapter;

import android.app.Activity;

import com.sigmob.sdk.SdkInitializer;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.rewardVideoAd.RewardResult;
import com.sigmob.sdk.rewardVideoAd.RewardVideoAdListener;
import com.sigmob.sdk.rewardVideoAd.RewardVideoAdManager;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardVideoAdAdapter;
import com.sigmob.windad.rewardedVideo.WindRewardVideoAdConnector;

import java.util.Map;

public class SigmobRewardVideoAdAdapter extends WindRewardVideoAdAdapter implements RewardVideoAdListener {

    /**
     * Static, so a later setup call on any instance replaces the manager for all of them; it stays
     * null until setup has run.
     */
    private static RewardVideoAdManager rewardVideoAdManager;
    private WindRewardVideoAdConnector connector;
    private Activity activity;

    /**
     * Maps a Sigmob error to the WindAds constant of the same enum name, so ERROR_SIGMOB_REQUEST
     * maps to WindAdError.ERROR_SIGMOB_REQUEST. If no constant has that name, valueOf throws
     * IllegalArgumentException; a null error throws NullPointerException from name(). Both are
     * caught and fall back to ERROR_SIGMOB_REQUEST.
     */
    private WindAdError toWindAdError(SigmobError error) {
        try {
            return WindAdError.valueOf(error.name());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return WindAdError.ERROR_SIGMOB_REQUEST;
    }

    @Override
    public void initWithWADRewardVideoAdConnector(WindRewardVideoAdConnector connector) {
        // This connector is the only route for events back to the WindAds layer; loadAd refuses to
        // run while it is null.
        this.connector = connector;
        SigmobLog.debug(this.getClass().getName() + "initWithWADRewardVideoAdConnector Success");
    }

    @Override
    public boolean isReady(String placementId) {
        // Requires setup to have created the shared manager first.
        return rewardVideoAdManager.isAdReady(placementId);
    }

    @Override
    public void loadAd(WindAdRequest adRequest) {
        if (connector == null) {
            throw new IllegalArgumentException("load ,WindRewardVideoAdConnector is Null");
        }

        // Copies user id, placement id and options from the WindAds request into the SDK's own
        // request type.
        LoadAdRequest sigmobAdRequest = new LoadAdRequest(adRequest.getUserId(), adRequest.getPlacementId(), adRequest.getOptions());

        try {
            // The listener is set before every load because the manager is shared: the adapter
            // that loaded most recently receives all later SDK callbacks.
            rewardVideoAdManager.setAdListener(this);
            rewardVideoAdManager.loadAd(sigmobAdRequest);

        } catch (Throwable e) {
            // Any failure thrown while starting the load is reported as a load failure for the
            // request's placement, so the caller still gets a callback instead of the exception.
            e.printStackTrace();
            //发生客户端请求错误
            connector.adapterDidFailToLoadRewardVideoAd(this, toWindAdError(SigmobError.ERROR_SIGMOB_REQUEST), adRequest.getPlacementId());
        }
    }

    @Override
    public void onCreate(Activity activity) {
        // Only the SDK's AdActivity is remembered; other activities passing through the lifecycle
        // hooks leave the field unchanged.
        if (activity instanceof AdActivity) {
            this.activity = activity;
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (activity instanceof AdActivity) {
            this.activity = null;
        }
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
        // When a different activity starts while an AdActivity is still remembered, that ad
        // activity is finished. The identity check stops the ad activity from finishing itself on
        // its own onStart.
        if (this.activity != null && this.activity != activity)
            this.activity.finish();
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onVideoAdClicked(String placementId) {
        if (connector != null)
            connector.adapterDidAdClick(this, placementId);
        SigmobLog.debug("onVideoAdClicked() called with: placementId = [" + placementId + "]");

    }

    @Override
    public void onVideoAdClosed(RewardResult info, String placementId) {
        // Repackages the SDK result (ad, ad id and whether the reward was earned) into a
        // WindRewardInfo for the connector.
        if (connector != null)
            connector.adapterDidCloseRewardVideoAd(this, new WindRewardInfo(info.getAd(), info.getAdId(), info.isRewarded()), placementId);
        SigmobLog.debug("onVideoAdClosedWithInfo() called with: info = [" + info + "], placementId = [" + placementId + "]");

    }


    @Override
    public void onVideoAdLoadError(SigmobError error, String placementId) {
        if (connector != null)
            connector.adapterDidFailToLoadRewardVideoAd(this, toWindAdError(error), placementId);
        SigmobLog.error("onVideoAdLoadError() called with: error = [" + error + "], placementId = [" + placementId + "]");

    }


    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        if (connector != null)
            connector.adapterDidLoadAdSuccessRewardVideoAd(this, placementId);
        SigmobLog.debug("onVideoAdLoadSuccess() called with: placementId = [" + placementId + "]");

    }


    @Override
    public void onVideoAdPlayComplete(String placementId) {
        if (connector != null)
            connector.adapterDidPlayCompleteRewardVideoAd(this, placementId);
        SigmobLog.debug("onVideoAdPlayComplete() called with: placementId = [" + placementId + "]");
    }


    @Override
    public void onVideoAdPlayEnd(String placementId) {
        if (connector != null)
            connector.adapterDidPlayEndRewardVideoAd(this, placementId);
        SigmobLog.debug("onVideoAdPlayEnd() called with: placementId = [" + placementId + "]");

    }


    @Override
    public void onVideoAdPlayError(SigmobError error, String placementId) {
        if (connector != null)
            connector.adapterDidFailToPlayingRewardVideoAd(this, toWindAdError(error), placementId);
        SigmobLog.error("onVideoAdPlayError() called with: error = [" + error + "], placementId = [" + placementId + "]");

    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        if (connector != null)
            connector.adapterDidStartPlayingRewardVideoAd(this, placementId);
        SigmobLog.debug("onVideoAdPlayStart() called with: placementId = [" + placementId + "]");

    }

    @Override
    public void onVideoAdPreLoadFail(SigmobError error, String placementId) {
        // The connector receives only the placement id; the Sigmob error is not passed on.
        if (connector != null)
            connector.adapterDidPreLoadFailRewardVideoAd(this, placementId);
        SigmobLog.debug("onVideoAdLoadReceived() called with: placementId = [" + placementId + "]");
    }

    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {
        if (connector != null)
            connector.adapterDidPreLoadSuccessRewardVideoAd(this, placementId);
        SigmobLog.debug("onVideoAdLoadReceived() called with: placementId = [" + placementId + "]");
    }

    @Override
    public void presentRewardVideoAd(Activity activity, WindAdRequest adRequest) {

        Map<String, Object> options = null;
        String placementId = null;
        // With a null request, both options and placementId stay null and are passed to showAd as
        // such.
        if (adRequest != null) {
            options = adRequest.getOptions();
            placementId = adRequest.getPlacementId();
        }

        rewardVideoAdManager.showAd(options, placementId, activity);


    }


    @Override
    public void setup() {
        // The app id and context come from the shared WindAds instance, so WindAds must be
        // configured before setup runs.
        SdkInitializer.initialize(WindAds.sharedAds().getOptions().getAppId(), WindAds.sharedAds().getContext());
        rewardVideoAdManager = new RewardVideoAdManager();
        SigmobLog.debug(this.getClass().getName() + "setup Success");
    }
}
