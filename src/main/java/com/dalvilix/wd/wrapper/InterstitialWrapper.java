/*
 * Base for interstitial ad wrappers that accepts only a WInterstitialListener, logging and
 * ignoring any other listener type. The base init ends by calling initTime, which fetches the IP
 * and version code off the calling thread. That thread completes the AdBean through
 * WdUtils.newAdBean before it sets canShow. showAd only forwards mParam to the listener's
 * onAdClick and always returns true.
 */
package com.dalvilix.wd.wrapper;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.listener.WInterstitialListener;
import com.dalvilix.wd.util.WdUtils;

public abstract class InterstitialWrapper extends BaseAdWrapper {
    private final static String TAG = "InterstitialWrapper";

    //广告监听器
    protected WInterstitialListener mListener;

    @Override
    public void initTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ip = WdUtils.getIp();
                int version = AppUtils.getVersionCode(mActivity.get());
                WdUtils.newAdBean(mAdBean,mOpenId,version,ip);
                canShow = true;
            }
        }).start();
    }

    @Override
    public void setAdListener(WBaseListener listener) {
        if (listener instanceof WInterstitialListener) {
            this.mListener = (WInterstitialListener) listener;
        } else {
            LogUtils.e(TAG, "listener not instanceof WInterstitialAdListener");
        }
    }

    @Override
    public boolean showAd() {
        if (mListener != null) {
            mListener.onAdClick(mParam);
        }
        return true;
    }
}
