/*
 * Base for banner ad wrappers that adds a placement and a banner listener to the shared wrapper
 * state. init defers to the base setup, which builds the AdBean and then calls initTime. initTime
 * fills that AdBean on a worker thread and only afterwards sets canShow. showAd draws nothing
 * itself: it passes mParam to the listener's onAdClick and reports true. Subclasses supply
 * closeBanner and can read their placement through initPosition.
 */
package com.dalvilix.wd.wrapper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.DensityUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.bean.PositionBean;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.util.WdUtils;

public abstract class BannerWrapper extends BaseAdWrapper {
    private  final static  String TAG = "BannerWrapper";

    protected PositionBean mPositionBean;   // 位置信息

    protected WBannerListener mListener;    // 广告监听器

    @Override
    public void init(Activity activity, @NonNull String adId, String openId, int showLimit, int param) {
        super.init(activity, adId, openId, showLimit, param);
    }

    /**
     * Reads the manifest meta-data named metaName from the held activity and parses it as
     * type*left*top*right*bottom. The four margins are converted from dp with the given context,
     * so "1*10*0*10*0" yields type 1 with left and right at 10 dp in pixels.
     */
    protected PositionBean initPosition(Activity context, String metaName){
        LogUtils.e(TAG,"initPosition---metaName:"+metaName);
        String value = AppUtils.getApplicationMetaData(mActivity.get(),metaName);
        if (TextUtils.isEmpty(value)){
            LogUtils.e(TAG,"'"+metaName+"'参数错误:不能为空,使用默认值");
        } else {
            // String.split drops trailing empty fields, so "1*2*3*4*" gives length 4 and falls to
            // the default. A non-numeric field makes Integer.parseInt throw, and that exception is
            // not caught here.
            String[] fields = value.split("\\*");
            if (fields.length == 5){
                int type = Integer.parseInt(fields[0]);
                int left = DensityUtils.dp2px(context.getApplicationContext(), Integer.parseInt(fields[1]));
                int top = DensityUtils.dp2px(context.getApplicationContext(), Integer.parseInt(fields[2]));
                int right = DensityUtils.dp2px(context.getApplicationContext(), Integer.parseInt(fields[3]));
                int bottom = DensityUtils.dp2px(context.getApplicationContext(), Integer.parseInt(fields[4]));
                return new PositionBean(type,left,top,right,bottom);
            } else {
                LogUtils.e(TAG,"'"+metaName+"'参数错误:参数长度不正确,length="+fields.length);
            }
        }

        // Reached when the value is empty or has the wrong number of fields.
        return new PositionBean(6,0,0,0,0);
    }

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
        if (listener instanceof WBannerListener) {
            this.mListener = (WBannerListener) listener;
        } else {
            LogUtils.e(TAG, "listener not instanceof WBannerListener");
        }
    }

    @Override
    public boolean showAd() {
        if (mListener != null) {
            mListener.onAdClick(mParam);
        }
        return true;
    }

    public abstract void closeBanner();
}
