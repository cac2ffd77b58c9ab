/*
 * Base for rewarded video ad wrappers. After the base init has created the AdBean, initTime fills
 * it on a new thread from the IP and app version code and then marks canShow. setAdListener keeps
 * only a WRewardVideoListener and logs any other type. showAd reports a click with mParam to that
 * listener when one is set and returns true in every case.
 */
package com.dalvilix.wd.wrapper;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.listener.WRewardVideoListener;
import com.dalvilix.wd.util.WdUtils;

public abstract class RewardVideoWrapper extends BaseAdWrapper {
    private  final static  String TAG = "RewardVideoWrapper";

    //广告监听器
    protected WRewardVideoListener mListener;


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
        if (listener instanceof WRewardVideoListener) {
            this.mListener = (WRewardVideoListener) listener;
        } else {
            LogUtils.e(TAG, "listener not instanceof WRewardVideoListener");
        }
    }

    @Override
    public boolean showAd() {
        if (null != mListener) {
            mListener.onAdClick(mParam);
        }
        return true;
    }
}
