/*
 * Routes the host app's SDK calls through one lazily created instance to a BaseApi delegate. The
 * calls cover activity lifecycle, several ad formats, payment, account, permissions, market jumps
 * and analytics events. The delegate comes from WdUtils.getBase and is set only by
 * initApplication, and only in the process whose name equals the package name. Until then, and in
 * every other process, each forwarding method logs an error and either does nothing or returns a
 * fixed default such as null, false or PermissionHelper.main. The app-update methods do not use
 * the delegate; they share an AppUpdate object that only registerAppUpdateReceiver creates, so it
 * must run before the other two have any effect.
 */
package com.dalvilix.wd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.api.AppUpdateApi;
import com.dalvilix.wd.api.BaseApi;
import com.dalvilix.wd.grant.PermissionHelper;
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
import com.dalvilix.wd.util.AppUpdate;
import com.dalvilix.wd.util.WdUtils;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Description：SDK调用的代理，转发给 mBase
 *
 */
public class WdSDKProxy implements BaseApi, AppUpdateApi {

    /**
     * The one shared instance, created on the first call to $() and kept for the life of the
     * process; every caller reaches the same mBase and mAppUpdate through it.
     */
    private static WdSDKProxy mWdSdkProxy;
    private static final String TAG = "WdSDKProxy";
    /**
     * A zero-length array used only as the monitor for creating the instance in $().
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * The delegate that receives forwarded calls; it stays null until initApplication succeeds in
     * the main process, and is never reassigned by anything else in this class.
     */
    private BaseApi mBase;
    /**
     * Created only by registerAppUpdateReceiver, which keeps the first Context it is given;
     * unregisterAppUpdateReceiver and checkAppUpdate only log while this is still null.
     */
    private AppUpdate mAppUpdate;

    /**
     * 单例化
     */
    public static WdSDKProxy $() {
        // The outer null check lets calls after creation skip the lock entirely; only the first
        // callers pay for synchronization.
        if (mWdSdkProxy == null) {
            synchronized (LOCK) {
                // Checked again inside the lock because two threads can both pass the outer check,
                // and without this second test each would construct its own instance.
                if (mWdSdkProxy == null) {
                    mWdSdkProxy = new WdSDKProxy();
                }
            }
        }
        return mWdSdkProxy;
    }

    /**
     * Private so that $() is the only way to obtain an instance.
     */
    private WdSDKProxy() {
        LogUtils.e(TAG, "WdSDKProxy 初始化");
    }

    @Override
    public void initApplication(Application application, boolean isLogEnable) {
        // The logging flag is set before the process check, so it takes effect even in processes
        // that skip SDK initialization.
        LogUtils.isLog = isLogEnable;
        // Looks up the name of the current process from its pid, which is what decides below
        // whether the delegate is created at all.
        String processName = AppUtils.getProcessName(application, android.os.Process.myPid());
       // Despite the log text mentioning the main thread, the test compares process names. For
       // example, a process named "pkg:remote" does not equal "pkg" and takes the else branch, as
       // does a null or empty name, leaving mBase null in that process.
       if(!TextUtils.isEmpty(processName) && TextUtils.equals(processName,application.getPackageName())){
           LogUtils.e(TAG, "initApplication---当前是主线程，初始化SDK");
           // mBase must be assigned before getSdkVersion is called on the next line, otherwise
           // that method would find no delegate and return null, and the version banner would
           // never print.
           mBase = WdUtils.getBase(application);
           String sdkVersion = getSdkVersion();
           // The banner is skipped when the delegate reports a null version; initialization below
           // still proceeds either way.
           if (sdkVersion != null) {
               LogUtils.e(TAG,"==============================================================================");
               LogUtils.e(TAG, String.format("============================ SDK VERSION:%s ============================", sdkVersion));
               LogUtils.e(TAG,"==============================================================================");
           }
           // The delegate receives the same Application and logging flag; this is the only place
           // the proxy passes initApplication on.
           mBase.initApplication(application, isLogEnable);
       }else{
           LogUtils.w(TAG, "initApplication---当前不是主线程，不进行SDK初始化");
       }
        // Runs in both branches, so in a skipped process it logs a null delegate.
        LogUtils.e(TAG, "initApplication---mBase:" + mBase);
    }

    @Override
    public void initActivity(Activity activity, boolean isGetPermission, WInitListener listener) {
        // When no delegate exists the listener is neither stored nor called by the proxy, so the
        // caller gets no initialization callback at all.
        LogUtils.e(TAG, "initActivity");
        if (mBase != null) {
            mBase.initActivity(activity, isGetPermission, listener);
        } else {
            LogUtils.e(TAG, "initActivity---mBase 不能为空");
        }
    }

    /**
     * Like the other lifecycle methods below, this passes the Activity straight through; the proxy
     * records nothing and does not check the order in which the host calls onCreate, onStart,
     * onResume, onPause, onStop or onDestroy.
     */
    @Override
    public void onCreate(Activity activity) {
        LogUtils.e(TAG, "onCreate");
        if (mBase != null) {
            mBase.onCreate(activity);
        } else {
            LogUtils.e(TAG, "onCreate---mBase 不能为空");
        }
    }

    @Override
    public void onResume(Activity activity) {
        LogUtils.e(TAG, "onResume");
        if (mBase != null) {
            mBase.onResume(activity);
        } else {
            LogUtils.e(TAG, "onResume---mBase 不能为空");
        }
    }

    @Override
    public void onStart(Activity activity) {
        LogUtils.e(TAG, "onStart");
        if (mBase != null) {
            mBase.onStart(activity);
        } else {
            LogUtils.e(TAG, "onStart---mBase 不能为空");
        }
    }

    @Override
    public void onRestart(Activity activity) {
        LogUtils.e(TAG, "onRestart");
        if (mBase != null) {
            mBase.onRestart(activity);
        } else {
            LogUtils.e(TAG, "onRestart---mBase 不能为空");
        }
    }

    @Override
    public String getSdkVersion() {
        LogUtils.e(TAG, "getSdkVersion");
        // Starts as null and is replaced only when a delegate exists, so null means either no
        // delegate or a delegate that returned null.
        String result = null;
        if (mBase != null) {
            result = mBase.getSdkVersion();
        } else {
            LogUtils.e(TAG, "getSdkVersion---mBase 不能为空");
        }
        return result;
    }

    @Override
    public String getChannel() {
        LogUtils.e(TAG, "getChannel");
        // Same null default as getSdkVersion; callers must handle a null channel before the
        // delegate is set.
        String result = null;
        if (mBase != null) {
            result = mBase.getChannel();
        } else {
            LogUtils.e(TAG, "getChannel---mBase 不能为空");
        }
        return result;
    }

    @Override
    public void tdEvent(String eventId, String eventDesc) {
        // Both event arguments are written to the log before the delegate check, so the event
        // shows up in the log even when it is then dropped for lack of a delegate.
        LogUtils.e(TAG, "tdEvent---eventId:" + eventId + "---eventDesc:" + eventDesc);
        if (mBase != null) {
            mBase.tdEvent(eventId, eventDesc);
        } else {
            LogUtils.e(TAG, "tdEvent---mBase 不能为空");
        }
    }

    /**
     * Passed straight to the delegate; without one the quit request is only logged and nothing
     * else happens.
     */
    @Override
    public void onQuitGame(Activity activity) {
        LogUtils.e(TAG, "onQuitGame");
        if (mBase != null) {
            mBase.onQuitGame(activity);
        } else {
            LogUtils.e(TAG, "onQuitGame---mBase 不能为空");
        }
    }

    @Override
    public void onPause(Activity activity) {
        LogUtils.e(TAG, "onPause");
        if (mBase != null) {
            mBase.onPause(activity);
        } else {
            LogUtils.e(TAG, "onPause---mBase 不能为空");
        }
    }

    @Override
    public void onStop(Activity activity) {
        LogUtils.e(TAG, "onStop");
        if (mBase != null) {
            mBase.onStop(activity);
        } else {
            LogUtils.e(TAG, "onStop---mBase 不能为空");
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtils.e(TAG, "onNewIntent");
        if (mBase != null) {
            mBase.onNewIntent(activity, intent);
        } else {
            LogUtils.e(TAG, "onNewIntent---mBase 不能为空");
        }
    }

    /**
     * The later show, close and hide-query calls for this ad take only the int spec, so that value
     * is what ties them back to the ad set up here.
     */
    @Override
    public void initSpecAd(Activity activity, String appId, String posId, int type, int spec, WSpecAdListener listener) {
        LogUtils.e(TAG, "initSpecAd");
        if (mBase != null) {
            mBase.initSpecAd(activity, appId, posId, type, spec, listener);
        } else {
            LogUtils.e(TAG, "initSpecAd---mBase 不能为空");
        }
    }

    @Override
    public void showSpecAd(int spec) {
        LogUtils.e(TAG, "showSpecAd");
        if (mBase != null) {
            mBase.showSpecAd(spec);
        } else {
            LogUtils.e(TAG, "showSpecAd---mBase 不能为空");
        }
    }

    @Override
    public void closeSpecAd(int spec) {
        LogUtils.e(TAG, "closeSpecAd");
        if (mBase != null) {
            mBase.closeSpecAd(spec);
        } else {
            LogUtils.e(TAG, "closeSpecAd---mBase 不能为空");
        }
    }

    @Override
    public boolean isSpecAdHide(int spec) {
        LogUtils.e(TAG, "isSpecAdHide");
        // Without a delegate this reports false, which a caller cannot tell apart from a delegate
        // saying the ad is not hidden.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isSpecAdHide(spec);
        } else {
            LogUtils.e(TAG, "isSpecAdHide---mBase 不能为空");
        }
        return result;
    }

    @Override
    public void onSpecAdDestroy(Activity activity) {
        LogUtils.e(TAG, "onSpecAdDestroy");
        if (mBase != null) {
            mBase.onSpecAdDestroy(activity);
        } else {
            LogUtils.e(TAG, "onSpecAdDestroy---mBase 不能为空");
        }
    }

    /**
     * Takes no listener, unlike initInterstitialAd; the listener for this variant is passed
     * separately through initInterstitialAd2_Over with a posId, and the proxy does not enforce any
     * order between the two calls.
     */
    @Override
    public void initInterstitialAd2(Activity activity, String appId, String posId, int type, int position) {
        LogUtils.e(TAG, "initInterstitialAd2");
        if (mBase != null) {
            mBase.initInterstitialAd2(activity, appId, posId, type, position);
        } else {
            LogUtils.e(TAG, "initInterstitialAd2---mBase 不能为空");
        }
    }

    /**
     * Unlike showInterstitialAd, this variant is addressed by both posId and position.
     */
    @Override
    public void showInterstitialAd2(String posId, int position) {
        LogUtils.e(TAG, "showInterstitialAd2");
        if (mBase != null) {
            mBase.showInterstitialAd2(posId, position);
        } else {
            LogUtils.e(TAG, "showInterstitialAd2---mBase 不能为空");
        }
    }

    @Override
    public boolean isInterstitialAdHide2(String posId, int position) {
        LogUtils.e(TAG, "isInterstitialAdHide2");
        // Defaults to false with no delegate, the same value as a delegate reporting the ad is not
        // hidden.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isInterstitialAdHide2(posId, position);
        } else {
            LogUtils.e(TAG, "isInterstitialAdHide2---mBase 不能为空");
        }
        return result;
    }

    @Override
    public void onInterstitialAd2Destroy(Activity activity) {
        LogUtils.e(TAG, "onInterstitialAd2Destroy");
        if (mBase != null) {
            mBase.onInterstitialAd2Destroy(activity);
        } else {
            LogUtils.e(TAG, "onInterstitialAd2Destroy---mBase 不能为空");
        }
    }

    /**
     * posId is the only value shared with initInterstitialAd2, so it is what links this listener
     * to that earlier setup.
     */
    @Override
    public void initInterstitialAd2_Over(String posId, WInterstitial2Listener listener) {
        LogUtils.e(TAG, "initInterstitialAd2_Over");
        if (mBase != null) {
            mBase.initInterstitialAd2_Over(posId, listener);
        } else {
            LogUtils.e(TAG, "initInterstitialAd2_Over---mBase 不能为空");
        }
    }

    /**
     * The listener goes to the delegate with the other arguments; without a delegate it is
     * discarded and never called.
     */
    @Override
    public void initInterstitialAd(Activity activity, String appId, String posId, int type, int position, WInterstitialListener listener) {
        LogUtils.e(TAG, "initInterstitialAd");
        if (mBase != null) {
            mBase.initInterstitialAd(activity, appId, posId, type, position, listener);
        } else {
            LogUtils.e(TAG, "initInterstitialAd---mBase 不能为空");
        }
    }

    @Override
    public void showInterstitialAd(int position) {
        LogUtils.e(TAG, "showInterstitialAd");
        if (mBase != null) {
            mBase.showInterstitialAd(position);
        } else {
            LogUtils.e(TAG, "showInterstitialAd---mBase 不能为空");
        }
    }

    @Override
    public boolean isInterstitialAdHide(int position) {
        LogUtils.e(TAG, "isInterstitialAdHide");
        // Same false default as the other hide queries when there is no delegate.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isInterstitialAdHide(position);
        } else {
            LogUtils.e(TAG, "isInterstitialAdHide---mBase 不能为空");
        }
        return result;
    }

    @Override
    public void onInterstitialAdDestroy(Activity activity) {
        LogUtils.e(TAG, "onInterstitialAdDestroy");
        if (mBase != null) {
            mBase.onInterstitialAdDestroy(activity);
        } else {
            LogUtils.e(TAG, "onInterstitialAdDestroy---mBase 不能为空");
        }
    }

    /**
     * Without a delegate the listener is dropped, so no reward callback can arrive through it.
     */
    @Override
    public void initRewardVideo(Activity activity, String appId, String posId, int type, int position, WRewardVideoListener listener) {
        LogUtils.e(TAG, "initRewardVideo");
        if (mBase != null) {
            mBase.initRewardVideo(activity, appId, posId, type, position, listener);
        } else {
            LogUtils.e(TAG, "initRewardVideo---mBase 不能为空");
        }
    }

    /**
     * Only the position is forwarded; it must match a position the delegate was given in
     * initRewardVideo for the call to refer to a prepared video.
     */
    @Override
    public void showRewardVideo(int position) {
        LogUtils.e(TAG, "showRewardVideo");
        if (mBase != null) {
            mBase.showRewardVideo(position);
        } else {
            LogUtils.e(TAG, "showRewardVideo---mBase 不能为空");
        }
    }

    @Override
    public boolean isRewardVideoHide(int position) {
        LogUtils.e(TAG, "isRewardVideoHide");
        // Defaults to false when there is no delegate.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isRewardVideoHide(position);
        } else {
            LogUtils.e(TAG, "isRewardVideoHide---mBase 不能为空");
        }
        return result;
    }

    @Override
    public void onRewardVideoDestroy(Activity activity) {
        LogUtils.e(TAG, "onRewardVideoDestroy");
        if (mBase != null) {
            mBase.onRewardVideoDestroy(activity);
        } else {
            LogUtils.e(TAG, "onRewardVideoDestroy---mBase 不能为空");
        }
    }

    /**
     * Same forwarding and null-delegate handling as initRewardVideo, for the full-screen video
     * format.
     */
    @Override
    public void initFullVideo(Activity activity, String appId, String posId, int type, int position, WFullVideoListener listener) {
        LogUtils.e(TAG, "initFullVideo");
        if (mBase != null) {
            mBase.initFullVideo(activity, appId, posId, type, position, listener);
        } else {
            LogUtils.e(TAG, "initFullVideo---mBase 不能为空");
        }
    }

    @Override
    public void showFullVideo(int position) {
        LogUtils.e(TAG, "showFullVideo");
        if (mBase != null) {
            mBase.showFullVideo(position);
        } else {
            LogUtils.e(TAG, "showFullVideo---mBase 不能为空");
        }
    }

    @Override
    public boolean isFullVideoHide(int position) {
        LogUtils.e(TAG, "isFullVideoHide");
        // Defaults to false when there is no delegate.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isFullVideoHide(position);
        } else {
            LogUtils.e(TAG, "isFullVideoHide---mBase 不能为空");
        }
        return result;
    }

    @Override
    public void onFullVideoDestroy(Activity activity) {
        LogUtils.e(TAG, "onFullVideoDestroy");
        if (mBase != null) {
            mBase.onFullVideoDestroy(activity);
        } else {
            LogUtils.e(TAG, "onFullVideoDestroy---mBase 不能为空");
        }
    }

    @Override
    public boolean hasInitApplication() {
        // Unlike most methods it logs only on failure. A false here can also mean initApplication
        // ran but skipped this process, not just that it was never called.
        if (mBase == null) {
            LogUtils.e(TAG, "hasInitApplication---mBase 为空，请检查是否正确初始化");
            return false;
        } else {
            return mBase.hasInitApplication();
        }
    }

    @Override
    public boolean hasInitActivity() {
        // Same null-delegate result as hasInitApplication, so false does not distinguish a missing
        // delegate from an activity that was never initialized.
        if (mBase == null) {
            LogUtils.e(TAG, "hasInitActivity---mBase 为空，请检查是否正确初始化");
            return false;
        } else {
            return mBase.hasInitActivity();
        }
    }


    /**
     * Each native-ad destroy method forwards the Activity; the proxy keeps no ad objects of its
     * own to release.
     */
    @Override
    public void onNativeBannerDestroy(Activity activity) {
        LogUtils.e(TAG, "onNativeBannerDestroy");
        if (mBase != null) {
            mBase.onNativeBannerDestroy(activity);
        } else {
            LogUtils.e(TAG, "onNativeBannerDestroy---mBase 不能为空");
        }
    }

    @Override
    public void onNativeInterstitialAdDestroy(Activity activity) {
        LogUtils.e(TAG, "onNativeInterstitialAdDestroy");
        if (mBase != null) {
            mBase.onNativeInterstitialAdDestroy(activity);
        } else {
            LogUtils.e(TAG, "onNativeInterstitialAdDestroy---mBase 不能为空");
        }
    }

    @Override
    public void onNativeInterstitialAd2Destroy(Activity activity) {
        LogUtils.e(TAG, "onNativeInterstitialAd2Destroy");
        if (mBase != null) {
            mBase.onNativeInterstitialAd2Destroy(activity);
        } else {
            LogUtils.e(TAG, "onNativeInterstitialAd2Destroy---mBase 不能为空");
        }
    }

    /**
     * The delegate's answer is returned directly; with no delegate the result is false, the same
     * value a delegate returns when it does not handle the back press.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        LogUtils.e(TAG, "onBackPressed");
        if (mBase != null) {
            return mBase.onBackPressed(activity);
        } else {
            LogUtils.e(TAG, "onBackPressed---mBase 不能为空");
        }
        return false;
    }

    /**
     * Forwarded only; mBase is not cleared here, so the delegate remains in place for the next
     * Activity.
     */
    @Override
    public void onDestroy(Activity activity) {
        LogUtils.e(TAG, "onDestroy");
        if (mBase != null) {
            mBase.onDestroy(activity);
        } else {
            LogUtils.e(TAG, "onDestroy---mBase 不能为空");
        }
    }

    /**
     * All four arguments, including a possibly null Intent, are passed through unchanged.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtils.e(TAG, "onActivityResult");
        if (mBase != null) {
            mBase.onActivityResult(activity, requestCode, resultCode, data);
        } else {
            LogUtils.e(TAG, "onActivityResult---mBase 不能为空");
        }
    }

    /**
     * Without a delegate the banner is never set up and its listener is never called.
     */
    @Override
    public void initBanner(Activity activity, String appId, String posId, int type, int position, WBannerListener listener) {
        LogUtils.e(TAG, "initBanner");
        if (mBase != null) {
            mBase.initBanner(activity, appId, posId, type, position, listener);
        } else {
            LogUtils.e(TAG, "initBanner---mBase 不能为空");
        }
    }

    @Override
    public void showBanner(int position) {
        LogUtils.e(TAG, "showBanner");
        if (mBase != null) {
            mBase.showBanner(position);
        } else {
            LogUtils.e(TAG, "showBanner---mBase 不能为空");
        }
    }

    /**
     * Takes only a position, so it relies on the delegate having kept the banner created for that
     * position.
     */
    @Override
    public void closeBanner(int position) {
        LogUtils.e(TAG, "closeBanner");
        if (mBase != null) {
            mBase.closeBanner(position);
        } else {
            LogUtils.e(TAG, "closeBanner---mBase 不能为空");
        }
    }

    @Override
    public void onBannerDestroy(Activity activity) {
        LogUtils.e(TAG, "onBannerDestroy");
        if (mBase != null) {
            mBase.onBannerDestroy(activity);
        } else {
            LogUtils.e(TAG, "onBannerDestroy---mBase 不能为空");
        }
    }


    /**
     * Unlike the other show methods, this one takes an Activity instead of a position and has no
     * separate init step in the proxy.
     */
    @Override
    public void showSplashAd(Activity activity) {
        LogUtils.e(TAG, "showSplashAd");
        if (mBase != null) {
            mBase.showSplashAd(activity);
        } else {
            LogUtils.e(TAG, "showSplashAd---mBase 不能为空");
        }
    }


    /**
     * The proxy does not check that initNativeBanner ran first for this position; that is left to
     * the delegate.
     */
    @Override
    public void showNativeBanner(int position) {
        LogUtils.e(TAG, "showNativeBanner");
        if (mBase != null) {
            mBase.showNativeBanner(position);
        } else {
            LogUtils.e(TAG, "showNativeBanner---mBase 不能为空");
        }
    }

    @Override
    public void initNativeBanner(Activity activity, String appId, String posId, int type, int position, WBannerListener listener) {
        LogUtils.e(TAG, "initNativeBanner");
        if (mBase != null) {
            mBase.initNativeBanner(activity, appId, posId, type, position, listener);
        } else {
            LogUtils.e(TAG, "initNativeBanner---mBase 不能为空");
        }
    }

    @Override
    public void closeNativeBanner(int position) {
        LogUtils.e(TAG, "closeNativeBanner");
        if (mBase != null) {
            mBase.closeNativeBanner(position);
        } else {
            LogUtils.e(TAG, "closeNativeBanner---mBase 不能为空");
        }
    }

    /**
     * Uses the same WInterstitialListener type as the non-native interstitial.
     */
    @Override
    public void initNativeInterstitialAd(Activity activity, String appId, String posId, int type, int position, WInterstitialListener listener) {
        LogUtils.e(TAG, "initNativeInterstitialAd");
        if (mBase != null) {
            mBase.initNativeInterstitialAd(activity, appId, posId, type, position, listener);
        } else {
            LogUtils.e(TAG, "initNativeInterstitialAd---mBase 不能为空");
        }
    }

    @Override
    public void showNativeInterstitialAd(int position) {
        LogUtils.e(TAG, "showNativeInterstitialAd");
        if (mBase != null) {
            mBase.showNativeInterstitialAd(position);
        } else {
            LogUtils.e(TAG, "showNativeInterstitialAd---mBase 不能为空");
        }
    }

    @Override
    public boolean isNativeInterstitialAdHide(int position) {
        LogUtils.e(TAG, "isNativeInterstitialAdHide");
        // Defaults to false when there is no delegate.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isNativeInterstitialAdHide(position);
        } else {
            LogUtils.e(TAG, "isNativeInterstitialAdHide---mBase 不能为空");
        }
        return result;
    }

    /**
     * Mirrors initInterstitialAd2: no listener here, which comes through
     * initNativeInterstitialAd2_Over keyed by posId.
     */
    @Override
    public void initNativeInterstitialAd2(Activity activity, String appId, String posId, int type, int position) {
        LogUtils.e(TAG, "initNativeInterstitialAd2");
        if (mBase != null) {
            mBase.initNativeInterstitialAd2(activity, appId, posId, type, position);
        } else {
            LogUtils.e(TAG, "initNativeInterstitialAd2---mBase 不能为空");
        }
    }

    @Override
    public void initNativeInterstitialAd2_Over(String posId, WInterstitial2Listener listener) {
        LogUtils.e(TAG, "initNativeInterstitialAd2_Over");
        if (mBase != null) {
            mBase.initNativeInterstitialAd2_Over(posId, listener);
        } else {
            LogUtils.e(TAG, "initNativeInterstitialAd2_Over---mBase 不能为空");
        }
    }

    @Override
    public void showNativeInterstitialAd2(String posId, int position) {
        LogUtils.e(TAG, "showNativeInterstitialAd2");
        if (mBase != null) {
            mBase.showNativeInterstitialAd2(posId, position);
        } else {
            LogUtils.e(TAG, "showNativeInterstitialAd2---mBase 不能为空");
        }
    }

    @Override
    public boolean isNativeInterstitialAdHide2(String posId, int position) {
        LogUtils.e(TAG, "isNativeInterstitialAdHide2");
        // Defaults to false when there is no delegate.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isNativeInterstitialAdHide2(posId, position);
        } else {
            LogUtils.e(TAG, "isNativeInterstitialAdHide2---mBase 不能为空");
        }
        return result;
    }

    /**
     * pay takes no listener of its own, so the listener given here is the only payment listener
     * passed through the proxy.
     */
    @Override
    public void initPay(Activity activity, WPayListener listener) {
        LogUtils.e(TAG, "initPay");
        if (mBase != null) {
            mBase.initPay(activity, listener);
        } else {
            LogUtils.e(TAG, "initPay---mBase 不能为空");
        }
    }

    @Override
    public void pay(Activity activity, String title, String description, int price, int type) {
        LogUtils.e(TAG, "pay");
        if (mBase != null) {
            // Price and type are forwarded unchanged with no range check, so zero or negative
            // prices reach the delegate as given.
            mBase.pay(activity, title, description, price, type);
        } else {
            LogUtils.e(TAG, "pay---mBase 不能为空");
        }
    }

    @Override
    public void login(Activity activity, WAccountListener.LoginListener listener) {
        LogUtils.e(TAG, "login");
        if (mBase != null) {
            mBase.login(activity, listener);
        } else {
            LogUtils.e(TAG, "login---mBase 不能为空");
        }
    }

    @Override
    public boolean isLogin() {
        LogUtils.e(TAG, "isLogin");
        // Defaults to false when there is no delegate, which reads the same as a user who is not
        // logged in.
        boolean result = false;
        if (mBase != null) {
            result = mBase.isLogin();
        } else {
            LogUtils.e(TAG, "isLogin---mBase 不能为空");
        }
        return result;
    }

    /**
     * With no delegate the logout listener is never called.
     */
    @Override
    public void logout(Activity activity, WAccountListener.LogoutListener listener) {
        LogUtils.e(TAG, "logout");
        if (mBase != null) {
            mBase.logout(activity, listener);
        } else {
            LogUtils.e(TAG, "logout---mBase 不能为空");
        }
    }

    /**
     * With no delegate the verification listener is never called.
     */
    @Override
    public void verified(Activity activity, WAccountListener.VerifiedListener listener) {
        LogUtils.e(TAG, "verified");
        if (mBase != null) {
            mBase.verified(activity, listener);
        } else {
            LogUtils.e(TAG, "verified---mBase 不能为空");
        }
    }

    /**
     * Unlike tdEvent, the info string is not written to the log; it is forwarded unchanged.
     */
    @Override
    public void sendInfo(Activity activity, String info, WAccountListener.SendInfoListener listener) {
        LogUtils.e(TAG, "sendInfo");
        if (mBase != null) {
            mBase.sendInfo(activity, info, listener);
        } else {
            LogUtils.e(TAG, "sendInfo---mBase 不能为空");
        }
    }


    /**
     * Receives no Activity, unlike onActivityResult, so the delegate has to match the request code
     * against requests it issued itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.e(TAG, "onRequestPermissionsResult");
        if (mBase != null) {
            mBase.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            LogUtils.e(TAG, "onRequestPermissionsResult---mBase 不能为空");
        }
    }

    /**
     * Forwarded only; without a delegate no network check runs.
     */
    @Override
    public void checkNetwork(Activity activity) {
        LogUtils.e(TAG, "checkNetwork");
        if (mBase != null) {
            mBase.checkNetwork(activity);
        } else {
            LogUtils.e(TAG, "checkNetwork---mBase 不能为空");
        }
    }

    /**
     * When there is no delegate the fallback is PermissionHelper.main rather than null.
     */
    @Override
    public String[] getPermissionsArrays() {
        LogUtils.e(TAG, "getPermissionsArrays");
        if (mBase != null) {
            return mBase.getPermissionsArrays();
        } else {
            LogUtils.e(TAG, "getPermissionsArrays---mBase 不能为空");
        }
        return PermissionHelper.main;
    }

    /**
     * Without a delegate no permission request is made and resultAction is never invoked.
     */
    @Override
    public void getPermissions(Activity activity, PermissionsResultAction resultAction) {
        LogUtils.e(TAG, "getPermissions");
        if (mBase != null) {
            mBase.getPermissions(activity, resultAction);
        } else {
            LogUtils.e(TAG, "getPermissions---mBase 不能为空");
        }
    }

    /**
     * Reports false with no delegate, even if every listed permission is actually granted.
     */
    @Override
    public boolean hasAllPermissions(Activity activity, String[] permissions) {
        LogUtils.e(TAG, "hasAllPermissions");
        if (mBase != null) {
            return mBase.hasAllPermissions(activity, permissions);
        } else {
            LogUtils.e(TAG, "hasAllPermissions---mBase 不能为空");
        }
        return false;
    }

    //注册app更新的广播接收器
    @Override
    public void registerAppUpdateReceiver(Context context) {
        // Works without mBase and without the main-process check, so it runs in any process that
        // calls it.
        LogUtils.e(TAG, "registerAppUpdateReceiver");
        // Only the first call creates the AppUpdate, so a Context passed later is ignored; every
        // call still invokes registerReceiver on that same object.
        if (mAppUpdate == null) {
            mAppUpdate = new AppUpdate(context);
        }
        mAppUpdate.registerReceiver();
    }

    //解注册app更新的广播接收器
    @Override
    public void unregisterAppUpdateReceiver() {
        LogUtils.e(TAG, "unregisterAppUpdateReceiver");
        // Does nothing but log if registerAppUpdateReceiver was never called, because mAppUpdate
        // is still null.
        if (mAppUpdate != null) {
            mAppUpdate.unregisterReceiver();
        } else {
            LogUtils.e(TAG, "unregisterReceiver---mAppUpdate can not be null");
        }
    }

    //检查app更新
    @Override
    public void checkAppUpdate() {
        LogUtils.e(TAG, "checkAppUpdate");
        // Requires an earlier registerAppUpdateReceiver; until then the update check is skipped
        // and only an error is logged.
        if (mAppUpdate != null) {
            mAppUpdate.checkUpdate();
        } else {
            LogUtils.e(TAG, "checkUpdate---mAppUpdate can not be null");
        }
    }

    @Override
    public void jump2Market(Activity activity) {
        // Forwarded only; without a delegate no market page opens.
        LogUtils.e(TAG, "jump2Market");
        if (mBase != null) {
            mBase.jump2Market(activity);
        } else {
            LogUtils.e(TAG, "jump2Market---mBase 不能为空");
        }
    }

    @Override
    public void jump(Activity activity, int type) {
        // The type is logged and passed through unchanged; the proxy does not check its value.
        LogUtils.e(TAG, "jump---type:" + type);
        if (mBase != null) {
            mBase.jump(activity, type);
        } else {
            LogUtils.e(TAG, "jump---mBase 不能为空");
        }
    }


    /**
     * Calls the crash-report library's test crash, which throws a Java crash so that crash
     * reporting can be checked end to end; it does not go through mBase.
     */
    public void testBugly() {
        CrashReport.testJavaCrash();
    }

}
