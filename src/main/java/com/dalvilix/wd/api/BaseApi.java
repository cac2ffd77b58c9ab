/*
 * Declares every call a game makes into the SDK layer, grouped by concern. It covers application
 * and activity start-up, forwarded lifecycle events, then one family of init, show, hide-check and
 * destroy calls per ad kind, then pay, account and permission hooks. Most ad kinds address a
 * loaded ad by the int position (or spec) given at init. The second interstitial kinds also key by
 * posId, and their listener is handed over in a separate _Over call rather than in init.
 */
package com.dalvilix.wd.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dalvilix.wd.grant.PermissionsResultAction;
import com.dalvilix.wd.listener.WAccountListener;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.listener.WFullVideoListener;
import com.dalvilix.wd.listener.WInitListener;
import com.dalvilix.wd.listener.WInterstitial2Listener;
import com.dalvilix.wd.listener.WInterstitialListener;
import com.dalvilix.wd.listener.WPayListener;
import com.dalvilix.wd.listener.WRewardVideoListener;
import com.dalvilix.wd.listener.WSpecAdListener;

/**
 * The game-facing API of the SDK layer: start-up, lifecycle, analytics, permissions, network
 * check, market jump, account and pay hooks, and every kind of ad. WdSDKProxy forwards each call
 * to the platform class, which implements the same API.
 */
public interface BaseApi {
    /**
     * isLogEnable is the switch for the layer's logging; LogUtils prints nothing while its isLog
     * flag stays false.
     */
    void initApplication(Application application, boolean isLogEnable);
    /**
     * isGetPermission chooses whether permissions are asked for during start-up; the outcome
     * reaches listener.onInit as a code and message.
     */
    void initActivity(Activity activity, boolean isGetPermission, WInitListener listener);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onStart(Activity activity);
    void onRestart(Activity activity);
    String getSdkVersion();
    String getChannel();
    void tdEvent(String eventId, String eventDesc);
    void onQuitGame(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onNewIntent(Activity activity, Intent intent);
    /**
     * spec names this special ad in the later show, close and hide-check calls, so each spec needs
     * its own init first.
     */
    void initSpecAd(Activity activity, String appId, String posId, int type, int spec, WSpecAdListener listener);
    void showSpecAd(int spec);
    void closeSpecAd(int spec);
    boolean isSpecAdHide(int spec);
    void onSpecAdDestroy(Activity activity);
    /**
     * Takes no listener; a listener is attached per posId through initInterstitialAd2_Over.
     */
    void initInterstitialAd2(Activity activity, String appId, String posId, int type, int position);
    /**
     * Both posId and position identify the ad to show, unlike the single-key interstitial calls.
     */
    void showInterstitialAd2(String posId, int position);
    boolean isInterstitialAdHide2(String posId, int position);
    void onInterstitialAd2Destroy(Activity activity);
    /**
     * Binds the listener to an ad that initInterstitialAd2 set up under the same posId.
     */
    void initInterstitialAd2_Over(String posId, WInterstitial2Listener listener);
    void initInterstitialAd(Activity activity, String appId, String posId, int type, int position, WInterstitialListener listener);
    void showInterstitialAd(int position);
    boolean isInterstitialAdHide(int position);
    void onInterstitialAdDestroy(Activity activity);
    void initRewardVideo(Activity activity, String appId, String posId, int type, int position, WRewardVideoListener listener);
    void showRewardVideo(int position);
    boolean isRewardVideoHide(int position);
    void onRewardVideoDestroy(Activity activity);
    void initFullVideo(Activity activity, String appId, String posId, int type, int position, WFullVideoListener listener);
    void showFullVideo(int position);
    boolean isFullVideoHide(int position);
    void onFullVideoDestroy(Activity activity);
    /**
     * These two report which start-up stage has already run, so callers can avoid a second
     * initApplication or initActivity.
     */
    boolean hasInitApplication();
    boolean hasInitActivity();
    void onNativeBannerDestroy(Activity activity);
    void onNativeInterstitialAdDestroy(Activity activity);
    void onNativeInterstitialAd2Destroy(Activity activity);
    boolean onBackPressed(Activity activity);
    void onDestroy(Activity activity);
    /**
     * The host Activity passes its own onActivityResult arguments through unchanged.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void initBanner(Activity activity, String appId, String posId, int type, int position, WBannerListener listener);
    void showBanner(int position);
    void closeBanner(int position);
    void onBannerDestroy(Activity activity);
    /**
     * WdSDKWrapper's version reads the placement from manifest meta-data and returns without
     * showing anything when none is set.
     */
    void showSplashAd(Activity activity);
    void showNativeBanner(int position);
    void initNativeBanner(Activity activity, String appId, String posId, int type, int position, WBannerListener listener);
    void closeNativeBanner(int position);
    void initNativeInterstitialAd(Activity activity, String appId, String posId, int type, int position, WInterstitialListener listener);
    void showNativeInterstitialAd(int position);
    boolean isNativeInterstitialAdHide(int position);
    void initNativeInterstitialAd2(Activity activity, String appId, String posId, int type, int position);
    /**
     * The native counterpart of initInterstitialAd2_Over, again keyed by posId.
     */
    void initNativeInterstitialAd2_Over(String posId, WInterstitial2Listener listener);
    void showNativeInterstitialAd2(String posId, int position);
    boolean isNativeInterstitialAdHide2(String posId, int position);
    void initPay(Activity activity, WPayListener listener);
    /**
     * price is an int; no unit is fixed by this signature.
     */
    void pay(Activity activity, String title, String description, int price, int type);
    void login(Activity activity, WAccountListener.LoginListener listener);
    boolean isLogin();
    void logout(Activity activity, WAccountListener.LogoutListener listener);
    void verified(Activity activity, WAccountListener.VerifiedListener listener);
    void sendInfo(Activity activity, String info, WAccountListener.SendInfoListener listener);
    /**
     * permissions and grantResults are parallel arrays; PermissionsManager.notifyPermissionsChange
     * takes the same pair and reads only up to the shorter one.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    void checkNetwork(Activity activity);
    String[] getPermissionsArrays();
    /**
     * resultAction receives onGranted or onDenied with a single permission name, as defined by
     * PermissionsResultAction.
     */
    void getPermissions(Activity activity, PermissionsResultAction resultAction);
    /**
     * PermissionsManager.hasAllPermissions has the same shape and returns true for an empty array.
     */
    boolean hasAllPermissions(Activity activity, String[] permissions);
    void jump2Market(Activity activity);
    void jump(Activity activity, int type);
}
