package com.dalvilix.wd.wrapper;

import android.app.Activity;

import com.dalvilix.wd.bean.AdBean;
import com.dalvilix.wd.listener.WBaseListener;

import java.lang.ref.WeakReference;

/**
 * Shared state for every ad type. init fills it and then calls initTime.
 */
public abstract class BaseAdWrapper {
    //活动窗口
    protected WeakReference<Activity> mActivity;
    //广告id
    protected String mAdId;
    //openId
    protected String mOpenId;
    //参数
    protected int mParam;

    //是否已经准备
    protected boolean isAdReady;

    //广告信息
    protected AdBean mAdBean;

    //是否能展示广告
    protected boolean canShow;

    /**
     * 初始化
     *
     * @param activity 广告所需 Context 对象。
     * @param adId     广告 id
     * @param openId   openId
     * @param showLimit 广告展示条件
     * @param param     参数
     */
    public void init(Activity activity, String adId, String openId, int showLimit, int param) {
        // Held weakly so the wrapper does not keep the activity alive; mActivity.get() may later
        // return null.
        this.mActivity = new WeakReference<>(activity);
        this.mAdId = adId;
        this.mOpenId = openId;
        this.mParam = param;

        mAdBean = new AdBean();
        //设置展示条件
        mAdBean.setShowLimit(showLimit);
        // showLimit -2 marks the ad both free and hidden, which isAdHide then reports.
        mAdBean.setFree(showLimit == -2);
        mAdBean.setHide(showLimit == -2);

        // Called last, so subclasses already see mAdBean and mOpenId set.
        initTime();
    }

    /**
     * False before init, because mAdBean is null until then.
     */
    public boolean isAdHide(){
        return mAdBean != null && mAdBean.isHide();
    }

    /**
     * 初始化广告
     */
    public abstract void initAd();

    /**
     * 初始化广告时间
     */
    public abstract void initTime();

    /**
     * 加载广告
     */
    public abstract void loadAd();

    /**
     * 展示广告
     */
    public abstract boolean showAd();

    /**
     * 销毁广告
     */
    public abstract void destroyAd();

    /**
     * 设置广告监听器
     */
    public abstract void setAdListener(WBaseListener listener);

    /**
     * 广告是否准备好
     */
    public boolean isAdReady() {
        return isAdReady;
    }

    public void setAdReady(boolean adReady) {
        isAdReady = adReady;
    }
}
