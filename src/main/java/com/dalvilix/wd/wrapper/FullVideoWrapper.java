/*
 * Base for full-screen video ad wrappers. initTime runs at the end of the base init and starts a
 * thread that looks up the IP and app version. That thread fills the shared AdBean through
 * WdUtils.newAdBean and only then sets canShow. A listener that is not a WFullVideoListener is
 * logged and ignored, and any earlier listener stays in place. showAd passes mParam to onAdClick
 * and returns true even when no listener is set.
 */
package com.dalvilix.wd.wrapper;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.listener.WFullVideoListener;
import com.dalvilix.wd.util.WdUtils;

public abstract class FullVideoWrapper extends BaseAdWrapper {
    private  final static  String TAG = "FullVideoWrapper";

    //广告监听器
    protected WFullVideoListener mListener;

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
        if (listener instanceof WFullVideoListener) {
            this.mListener = (WFullVideoListener) listener;
        } else {
            LogUtils.e(TAG, "listener not instanceof WFullVideoListener");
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
