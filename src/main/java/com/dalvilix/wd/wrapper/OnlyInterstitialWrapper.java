/*
 * Base for an interstitial wrapper that serves several placements from one instance, each
 * described by an OnlyOne entry stored under its param. Entries are registered with addOnlyOne.
 * showAd(int) then loads that entry's openId, param and AdBean into the wrapper fields and calls
 * showAd(), which passes mParam to the WInterstitial2Listener's onAdClick. Whether an ad is hidden
 * is also asked per param.
 */
package com.dalvilix.wd.wrapper;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.bean.AdBean;
import com.dalvilix.wd.bean.OnlyOne;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.listener.WInterstitial2Listener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class OnlyInterstitialWrapper extends BaseAdWrapper {
    private  final static  String TAG = "OnlyInterstitialWrapper";

    //广告监听器
    protected WInterstitial2Listener mListener;

    /**
     * Keys are the decimal text of OnlyOne.getParam(), so param 3 is stored and looked up as "3".
     */
    protected Map<String,OnlyOne> _Map = new HashMap<>();

    /**
     * 只有一个广告相关信息
     */
    public void addOnlyOne(OnlyOne onlyOne){
        if (onlyOne != null)
        {
            String key = onlyOne.getParam() + "";
            // The first entry for a param is kept, and any later entry with the same param is
            // logged and dropped.
            if (!_Map.containsKey(key)){
                _Map.put(key,onlyOne);
            } else {
                LogUtils.e(TAG,"addOnlyOne---onlyOne已经存在");
            }
        } else {
            LogUtils.e(TAG,"addOnlyOne---onlyOne参数为空");
        }
    }

    /**
     * Unlike the base init, this sets neither free nor hide on the AdBean and does not call
     * initTime. No background fill runs, and canShow is not set here.
     */
    @Override
    public void init(Activity activity, @NonNull String adId, String openId, int showLimit, int param) {
        this.mActivity = new WeakReference<>(activity);
        this.mAdId = adId;
        this.mOpenId = openId;
        this.mParam = param;

        mAdBean = new AdBean();
        //设置展示条件
        mAdBean.setShowLimit(showLimit);
    }

    public boolean isAdHide(int param) {
        String key = param + "";
        if (_Map.containsKey(key)) {
            OnlyOne onlyOne = _Map.get(key);
            if (onlyOne != null){
                AdBean adBean = onlyOne.getAdBean();
                return adBean != null && adBean.isHide();
            } else {
                LogUtils.e(TAG,"isAdHide---onlyOne为空---param："+param);
            }
        } else {
          LogUtils.e(TAG,"isAdHide---onlyOne不存在---param："+param);
        }
        // Unknown params and null entries both count as not hidden.
        return false;
    }

    @Override
    public void setAdListener(WBaseListener listener) {
        if (listener instanceof WInterstitial2Listener) {
            this.mListener = (WInterstitial2Listener) listener;
        } else {
            LogUtils.e(TAG, "listener not instanceof WInterstitialAdListener");
        }
    }
    public void showAd(int param) {
        String key = param + "";
        if (!_Map.containsKey(key)){
            LogUtils.e(TAG,"showAd---onlyOne不存在---param："+param);
        } else {
            OnlyOne onlyOne = _Map.get(key);
            if (onlyOne != null) {
                // These fields are overwritten on each call, so the last shown entry's values
                // remain in the wrapper afterwards. The log line needs the entry to carry a
                // non-null AdBean.
                this.mOpenId = onlyOne.getOpenId();
                this.mParam = param;
                this.mAdBean = onlyOne.getAdBean();
                LogUtils.e(TAG, "showAd---mOpenId："+mOpenId+", mParam:"+mParam+", mAdBean:"+mAdBean.toString());
                showAd();
            } else {
                LogUtils.e(TAG, "showAd---onlyOne为空---param："+param);
            }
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
