/*
 * Callbacks an app receives for one splash ad. Strategy and adapter lookup failures arrive on the
 * main thread; adapter-reported events arrive on the adapter's calling thread.
 */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {


    /**
     * 开屏广告获得成功调用
     */
    void onSplashAdSuccessPresentScreen();

    /**
     * 开屏广告点击时调用
     */
    void onSplashAdClicked();

    /**
     * 开屏广告消失时调用
     */
    void onSplashClosed();

    /**
     * 开屏广告加载或展示失败时调用
     */
    void onSplashAdFailToPresent(WindAdError error,String placementId);

}
