package com.dalvilix.wd;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.wrapper.RewardVideoWrapper;
import com.dalvilix.wd.wrapper.SigmobRewardVideoWrapper;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

/**
 * The platform class that WdUtils.getBase hands to WdSDKProxy. It plays its ads through the ad SDK
 * (WindAds): rewarded video, and the splash shown as an interstitial. The ad kinds whose factories
 * it does not override keep the base's logged answer.
 */
public class WdSDKWrapper extends BaseWdSDKWrapper {

    private static final String TAG = "WdSDKWrapper";

    /** Manifest meta-data holding the app id on the ad server. */
    public static final String APP_ID_KEY = "sigmob_app_id";

    /** Manifest meta-data holding the splash placement that showSplashAd shows. */
    public static final String SPLASH_ID_KEY = "sigmob_splash_id";

    /** Seconds the splash may take to reach the screen. */
    private static final int SPLASH_FETCH_DELAY = 5;

    @Override
    public String getSdkVersion() {
        return PLD_WD_SDK_VERSION;
    }

    /**
     * Starts the ad SDK with the app id of the manifest.
     */
    @Override
    protected void initSDKApplication(Application application, boolean debug) {
        String appId = AppUtils.getApplicationMetaData(application, APP_ID_KEY);
        WindAds.sharedAds().startWithOptions(application, new WindAdOptions(appId));
        LogUtils.e(TAG, "WindAds start---appId:" + appId);
        super.initSDKApplication(application, debug);
    }

    @Override
    public RewardVideoWrapper getRewardVideoWrapper(Activity activity, String adId, String openId, int param,
                                                    int limit, WBaseListener listener) {
        RewardVideoWrapper wrapper = new SigmobRewardVideoWrapper();
        wrapper.setAdListener(listener);
        wrapper.init(activity, adId, openId, limit, param);
        return wrapper;
    }

    /**
     * Shows the splash placement of the manifest over the whole activity, with no container.
     */
    @Override
    public void showSplashAd(Activity activity) {
        String placementId = AppUtils.getApplicationMetaData(activity, SPLASH_ID_KEY);
        if (TextUtils.isEmpty(placementId)) {
            LogUtils.e(TAG, "showSplashAd---'" + SPLASH_ID_KEY + "' 未配置");
            return;
        }
        new WindSplashAD(activity, new WindAdRequest(placementId, null, null), new WindSplashADListener() {
            @Override
            public void onSplashAdSuccessPresentScreen() {
                LogUtils.e(TAG, "onSplashAdSuccessPresentScreen");
            }

            @Override
            public void onSplashAdClicked() {
                LogUtils.e(TAG, "onSplashAdClicked");
            }

            @Override
            public void onSplashClosed() {
                LogUtils.e(TAG, "onSplashClosed");
            }

            @Override
            public void onSplashAdFailToPresent(WindAdError error, String info) {
                LogUtils.e(TAG, "onSplashAdFailToPresent---error:" + error + ", placementId:" + info);
            }
        }, SPLASH_FETCH_DELAY, null, null);
    }
}
