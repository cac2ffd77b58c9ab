/*
 * Forms the shared base of a platform SDK bridge that handles ads, permissions, analytics and
 * account hooks. initApplication stores the Application, reads the channel from manifest meta-data
 * and starts crash reporting and analytics. initActivity then either requests runtime permissions
 * first or goes straight to sending one-time statistics and marking the SDK ready. Each ad kind
 * has its own map from a string key to a wrapper built by an overridable get…Wrapper factory. The
 * init methods fill these maps, and the show, close, hide-query and destroy methods look wrappers
 * up by the same key. Factories and account, pay and lifecycle hooks here only log or return
 * defaults, so a subclass supplies the platform behaviour, and initApplication must run before
 * anything that reads mContext.
 */
package com.dalvilix.wd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvilix.utils.AppMarketUtils;
import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.NetworkUtils;
import com.dalvilix.wd.api.WdSdkApi;
import com.dalvilix.wd.bean.AdBean;
import com.dalvilix.wd.bean.MobileData;
import com.dalvilix.wd.bean.OnlyOne;
import com.dalvilix.wd.grant.PermissionHelper;
import com.dalvilix.wd.grant.PermissionsManager;
import com.dalvilix.wd.grant.PermissionsResultAction;
import com.dalvilix.wd.listener.WAccountListener;
import com.dalvilix.wd.listener.WBannerListener;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.listener.WFullVideoListener;
import com.dalvilix.wd.listener.WInitListener;
import com.dalvilix.wd.listener.WInterstitial2Listener;
import com.dalvilix.wd.listener.WInterstitialListener;
import com.dalvilix.wd.listener.WPayListener;
import com.dalvilix.wd.listener.WRewardVideoListener;
import com.dalvilix.wd.listener.WSpecAdListener;
import com.dalvilix.wd.util.WdUtils;
import com.dalvilix.wd.wrapper.BannerWrapper;
import com.dalvilix.wd.wrapper.BaseAdWrapper;
import com.dalvilix.wd.wrapper.FullVideoWrapper;
import com.dalvilix.wd.wrapper.InterstitialWrapper;
import com.dalvilix.wd.wrapper.OnlyInterstitialWrapper;
import com.dalvilix.wd.wrapper.RewardVideoWrapper;
import com.dalvilix.wd.wrapper.SpecAdWrapper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseWdSDKWrapper implements WdSdkApi {
    
    public static final String PLD_WD_SDK_VERSION = "3.14";
    
    private static final String TAG = "BaseWdSDKWrapper";
    
    /**
     * 是否初始化Activity
     * */
    public boolean mHasInitActivity;
    /**
     * 是否初始化Application
     * */
    protected boolean mHasInitApplication;
    
    /**
     * Set only by initApplication, and read by checkNetwork, jump2Market, postData and both
     * tracking initialisers, so those need initApplication to have run first.
     */
    protected Application mContext;
    
    /**
     * Held weakly so this long-lived object does not keep an Activity alive. Each initActivity
     * call with another Activity replaces it, and the permission paths read it through get(), which
     * yields null once that Activity has been collected.
     */
    protected WeakReference<Activity> mActivity;
    
    /**
     * Replaced on every initActivity call. initSDKActivity and the permission-denied callback
     * report through it and skip the call when it is null.
     */
    public WInitListener mInitListener;
    
    protected WPayListener mPayListener;
    
    protected MobileData mMobileData;
    
    /**
     * Read from the BUGLY_APP_CHANNEL meta-data in initApplication. initTD replaces a null or
     * empty value with a fixed default label, so getChannel returns that label when no channel is
     * configured, unless initTD threw before reaching that line.
     */
    protected String mChannel;
    
    private Map<String, Object> mTdMap;
    
    /**
     * One map per ad kind, each keyed by a prefix plus the caller's param. For example, initBanner
     * with param 3 stores under "banner_3", and showBanner(3) must pass the same param to find it.
     * Lookups cast values to a specific wrapper type, so each map must only hold results of its
     * own factory. Entries are put only when the factory returned non-null.
     */
    protected Map<String, BaseAdWrapper> mBMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mIMap = new HashMap<>();
    /**
     * This map and mNOIMap are keyed by the raw adId rather than a prefixed param, because one
     * wrapper serves several openId/param bindings added by repeated init calls with that adId.
     */
    protected Map<String, BaseAdWrapper> mOIMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mRMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mFMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mNBMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mNIMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mNOIMap = new HashMap<>();
    protected Map<String, BaseAdWrapper> mSpecMap = new HashMap<>();
    
    /**
     * Guards postData so the statistics thread starts at most once per instance, whichever of
     * initActivity or the permission-granted callback reaches it first.
     */
    private boolean mStartPost = false;
    
    /**
     * Built lazily on the first offline check and then reused. Later checks reshow this same
     * dialog, which is tied to the Activity passed that first time.
     */
    private AlertDialog mNetworkDialog = null;
    
    // 初始化服务
    private void initBugly() {
        // Failures are caught and logged so that a crash-reporting problem does not stop initTD
        // and initSDKApplication, which run after this in initApplication.
        try {
            CrashReport.initCrashReport(mContext);
            LogUtils.e(TAG, "Bugly 初始化成功");
        } catch (Exception e) {
            LogUtils.e(TAG, "initBugly---Exception:", e);
        }
    }
    
    // 初始化服务
    private void initTD() {
        try {
            // Analytics start only when the manifest declares td_appid. Without it the channel
            // default is still applied, but TalkingDataGA is not initialised.
            String tdAppId = AppUtils.getApplicationMetaData(mContext, "td_appid");
            // The default is substituted before TalkingDataGA.init, so the analytics channel and
            // later getChannel calls see the same value.
            mChannel = TextUtils.isEmpty(mChannel) ? "白包" : mChannel;
            if (!TextUtils.isEmpty(tdAppId)) {
                TalkingDataGA.init(mContext, tdAppId, mChannel);
                // The analytics account is set to the device id that TalkingDataGA reports, so
                // events are grouped under that id.
                TDGAAccount.setAccount(TalkingDataGA.getDeviceId());
                LogUtils.e(TAG, "TalkingData 初始化成功");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "initTD---Exception:", e);
        }
    }
    
    /**
     * Sends the statistics report through WdUtils.statistical on a new thread, so the calling
     * thread is not held up by it.
     */
    private void postData() {
        if (!mStartPost) { // 只上报一次
            LogUtils.e(TAG, "postData");
            // The flag is set before the thread starts, so a second call made while the first
            // report is still running does not start another one.
            mStartPost = true;
            
            // 数据统计
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WdUtils.statistical(mContext);
                }
            }).start();
        }
    }
    
    /**
     * When online, any dialog left from an earlier offline check is dismissed. When offline and
     * the manifest value pld_enable_offline is exactly "true", play continues with no dialog.
     * Otherwise a non-cancelable dialog is shown. A missing meta-data value compares unequal to
     * "true", so the dialog is the default when the key is absent.
     */
    @Override
    public final void checkNetwork(Activity activity) {
        if (NetworkUtils.isNetWorkAvailable(mContext)) {
            LogUtils.e(TAG, "已连接网络");
            if (mNetworkDialog != null) {
                mNetworkDialog.dismiss();
            }
        } else {
            // TextUtils.equals tolerates a null meta-data value, so an absent key simply falls
            // through to the dialog branch.
            if (TextUtils.equals("true", AppUtils.getApplicationMetaData(mContext, "pld_enable_offline"))) {
                LogUtils.e(TAG, "允许断网玩游戏");
            } else {
                if (mNetworkDialog == null) {
                    // Cancelable is false, so back presses and outside touches cannot close it;
                    // only its two buttons can.
                    mNetworkDialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                            .setTitle("提示")
                            .setMessage("网络已断开，请检查网络连接。")
                            .setCancelable(false)
                            .setPositiveButton("已连接网络", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only dismisses. Connectivity is not rechecked here, so the
                                    // dialog comes back only when checkNetwork is next called
                                    // while offline.
                                    mNetworkDialog.dismiss();
                                }
                            })
                            .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Ends the game process through AppUtils using the stored
                                    // Application rather than the dialog's Activity.
                                    AppUtils.exitGameProcess(mContext);
                                }
                            })
                            .create();
                }
                // Runs on every offline check, including when the dialog is already on screen.
                mNetworkDialog.show();
            }
        }
    }
    
    /**
     * Looks up "banner_" + param. An uninitialised or mismatched param only logs a message; it
     * does not throw.
     */
    @Override
    public final void closeBanner(int param) {
        LogUtils.e(TAG, "closeBanner---param:" + param);
        String key = "banner_" + param;
        BannerWrapper wrapper = (BannerWrapper) mBMap.get(key);
        if (wrapper != null) {
            wrapper.closeBanner();
        } else {
            LogUtils.e(TAG, "'Banner广告'关闭失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    /**
     * Native banners use their own map and the "native_banner_" prefix, so param 3 here is
     * independent of a plain banner with param 3, even though both close through
     * BannerWrapper.closeBanner.
     */
    @Override
    public final void closeNativeBanner(int param) {
        LogUtils.e(TAG, "closeNativeBanner---param:" + param);
        String key = "native_banner_" + param;
        BannerWrapper wrapper = (BannerWrapper) mNBMap.get(key);
        if (wrapper != null) {
            wrapper.closeBanner();
        } else {
            LogUtils.e(TAG, "'原生Banner广告'关闭失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    /**
     * Uses the same "spec_" + param key as initSpecAd. A missing wrapper is only logged.
     */
    @Override
    public final void closeSpecAd(int param) {
        LogUtils.e(TAG, "closeSpecAd---param:" + param);
        String key = "spec_" + param;
        SpecAdWrapper wrapper = (SpecAdWrapper) mSpecMap.get(key);
        if (wrapper != null) {
            wrapper.closeSpecAd();
        } else {
            LogUtils.e(TAG, "'特殊广告'关闭失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    /**
     * Factory hook for banners. The base returns null, which makes initBanner log a failure and
     * store nothing, so a subclass must override it to support banners. Every get…Wrapper factory
     * below follows this same null-returning default.
     */
    public BannerWrapper getBannerWrapper(Activity activity, String adId, String openId, int param,
                                          int limit, WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'Banner广告': getBannerWrapper() 方法没有被重写");
        return null;
    }
    
    @Override
    public String getChannel() {
        return mChannel;
    }
    
    public FullVideoWrapper getFullVideoWrapper(Activity activity, String adId, String openId, int param,
                                                int limit, WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'全屏视频': getFullVideoWrapper() 方法没有被重写");
        return null;
    }
    
    public InterstitialWrapper getInterstitialWrapper(Activity activity, String adId, String openId,
                                                      int param, int limit, WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'插屏广告': getInterstitialWrapper() 方法没有被重写");
        return null;
    }
    
    public BannerWrapper getNativeBannerWrapper(Activity activity, String adId, String openId, int param,
                                                int limit, WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'原生Banner广告': getNativeBannerWrapper() 方法没有被重写");
        return null;
    }
    
    public InterstitialWrapper getNativeInterstitialWrapper(Activity activity, String adId, String openId,
                                                            int param, int limit, WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'原生插屏广告': getNativeInterstitialWrapper() 方法没有被重写");
        return null;
    }
    
    /**
     * The one-to-many factories take no listener. The listener is attached later, after all
     * bindings are added, by the matching _Over method.
     */
    public OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity activity, String adId, String openId,
                                                              int param, int limit) {
        LogUtils.e(TAG, "当前SDK平台不支持'插屏广告(1对多)': getOnlyInterstitialWrapper() 方法没有被重写");
        return null;
    }
    
    public OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity activity, String adId,
                                                                    String openId, int param, int limit) {
        LogUtils.e(TAG, "当前SDK平台不支持'原生插屏广告(1对多)': getOnlyNativeInterstitialWrapper() 方法没有被重写");
        return null;
    }
    
    /**
     * Requests the set returned by getPermissionsArrays through the PermissionsManager singleton,
     * so a subclass can change what is asked for by overriding only that method. Exceptions are
     * logged and not rethrown.
     */
    @Override
    public void getPermissions(Activity activity, PermissionsResultAction resultAction) {
        LogUtils.e(TAG, "getPermissions");
        try {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
                    getPermissionsArrays(), resultAction);
        } catch (Exception e) {
            LogUtils.e(TAG, "getPermissions---Exception:", e);
        }
    }
    
    /**
     * Overridable list used by getPermissions; the base returns PermissionHelper.main.
     */
    @Override
    public String[] getPermissionsArrays() {
        LogUtils.e(TAG, "getPermissionsArrays");
        return PermissionHelper.main;
    }
    
    public RewardVideoWrapper getRewardVideoWrapper(Activity activity, String adId, String openId, int param,
                                                    int limit, WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'激励视频': getRewardVideoWrapper() 方法没有被重写");
        return null;
    }
    
    public SpecAdWrapper getSpecAdWrapper(Activity activity, String adId, String openId, int param, int limit,
                                          WBaseListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'特殊广告': getSpecAdWrapper() 方法没有被重写");
        return null;
    }
    
    /**
     * Any exception thrown during the check is treated as not granted and returns false.
     */
    @Override
    public boolean hasAllPermissions(Activity activity, String[] permissions) {
        LogUtils.e(TAG, "hasAllPermissions---permissions:" + Arrays.toString(permissions));
        try {
            return PermissionsManager.getInstance().hasAllPermissions(activity, permissions);
        } catch (Exception e) {
            LogUtils.e(TAG, "hasAllPermissions---Exception:", e);
            return false;
        }
    }
    
    /**
     * mHasInitActivity is set only in the base initSDKActivity, so this stays false until that
     * runs.
     */
    @Override
    public final boolean hasInitActivity() {
        LogUtils.e(TAG, "hasInitActivity");
        return mHasInitActivity;
    }
    
    /**
     * mHasInitApplication is set only in the base initSDKApplication, at the end of
     * initApplication.
     */
    @Override
    public final boolean hasInitApplication() {
        LogUtils.e(TAG, "hasInitApplication");
        return mHasInitApplication;
    }
    
    /**
     * With isGetPermission true, readiness waits for the mPermission callback. Otherwise
     * statistics are sent and initSDKActivity reports ready at once.
     */
    @Override
    public final void initActivity(Activity activity, boolean isGetPermission, WInitListener listener) {
        LogUtils.e(TAG, "initActivity---autoGetPermission:" + isGetPermission);
        mInitListener = listener;
        // A later call with another Activity, such as one recreated after the first was
        // destroyed, replaces the reference, so the permissions are asked through the live one.
        if (mActivity == null || mActivity.get() != activity) {
            mActivity = new WeakReference<>(activity);
        }
        if (isGetPermission) {
            // The result arrives asynchronously through mPermission: onGranted continues
            // initialisation, and onDenied reports failure.
            getPermissions(mActivity.get(), mPermission);
        } else {
            postData();
            initSDKActivity();
        }
    }
    
    /**
     * Order matters. mContext must be set before initBugly and initTD read it, and mChannel must
     * be set before initTD so its default substitution applies. initSDKApplication runs last so a
     * subclass override sees both.
     */
    @Override
    public final void initApplication(Application application, boolean debug) {
        LogUtils.e(TAG, "initApplication---debug:" + debug);
        mContext = application;
        mChannel = AppUtils.getApplicationMetaData(application, "BUGLY_APP_CHANNEL");
        initBugly();
        initTD();
        initSDKApplication(application, debug);
    }
    
    @Override
    public final void initBanner(Activity activity, String adId, String openId, int param, int limit,
                                 WBannerListener listener) {
        LogUtils.e(TAG, "initBanner---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        // Any limit from -2 upward is accepted, for example -2, -1, 0 or 5. A value of -3 or lower
        // is rejected with a log and nothing is created. The same bound guards every ad init
        // method below.
        if (limit < -2) {
            LogUtils.e(TAG, "'Banner广告'初始化失败：参数错误, limit 不能小于-2");
        } else {
            String key = "banner_" + param;
            // A second initBanner with the same param is ignored even if adId or listener differ,
            // so the first registration stays in effect.
            if (mBMap.containsKey(key) && (mBMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'Banner广告'，同一个param只会初始化一次");
            } else {
                BannerWrapper wrapper = getBannerWrapper(activity, adId, openId, param, limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'Banner广告'初始化");
                    // Stored only on success, so a failed factory call leaves the key free and a
                    // later call with the same param can try again.
                    mBMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'Banner广告'初始化失败：getBannerWrapper 返回值为空");
                }
            }
        }
    }
    
    @Override
    public final void initFullVideo(Activity activity, String adId, String openId, int param, int limit,
                                    WFullVideoListener listener) {
        LogUtils.e(TAG, "initFullVideo---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'全屏视频'初始化失败：参数错误, limit 不能小于-2");
        } else {
            String key = "full_" + param;
            // Full-screen videos use the "full_" prefix in mFMap, with the same duplicate and
            // null-result handling as banners.
            if (mFMap.containsKey(key) && (mFMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'全屏视频'，同一个param只会初始化一次");
            } else {
                FullVideoWrapper wrapper = getFullVideoWrapper(activity, adId, openId, param, limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'全屏视频'初始化成功");
                    mFMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'全屏视频'初始化失败：getFullVideoWrapper 返回值为空");
                }
            }
        }
    }
    
    @Override
    public final void initInterstitialAd(Activity activity, String adId, String openId, int param, int limit,
                                         WInterstitialListener listener) {
        LogUtils.e(TAG, "initInterstitialAd---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'插屏广告'初始化失败：参数错误, limit 不能小于-2");
        } else {
            String key = "interstitial_" + param;
            // Plain interstitials use the "interstitial_" prefix in mIMap. A repeat param is
            // ignored rather than replaced.
            if (mIMap.containsKey(key) && (mIMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'插屏广告'，同一个param只会初始化一次");
            } else {
                InterstitialWrapper wrapper = getInterstitialWrapper(activity, adId, openId, param, limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'插屏广告'初始化");
                    mIMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'插屏广告'初始化失败：getInterstitialWrapper 返回值为空");
                }
            }
        }
    }
    
    /**
     * Several calls may share one adId. The first creates the wrapper through
     * getOnlyInterstitialWrapper with that call's arguments, and every call, the first included,
     * appends an OnlyOne holding its openId, its param and an AdBean whose show limit is limit.
     * Only the first call's activity reaches the factory.
     */
    @Override
    public final void initInterstitialAd2(Activity activity, String adId, String openId, int param, int limit) {
        LogUtils.e(TAG, "initInterstitialAd2---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'插屏广告(1对多)'初始化失败：参数错误, limit 不能小于-2");
        } else {
            // Keyed by adId, not param. For example, calls ("X", param 1) and ("X", param 2) bind
            // two entries to one wrapper instead of creating two wrappers.
            OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mOIMap.get(adId);
            if (wrapper != null) {
                LogUtils.e(TAG, "adId:" + adId + " 对应的'插屏广告(1对多)'已存在，开始绑定数据");
                AdBean adBean = new AdBean();
                adBean.setShowLimit(limit);
                OnlyOne onlyOne = new OnlyOne(openId, param, adBean);
                wrapper.addOnlyOne(onlyOne);
            } else {
                LogUtils.e(TAG, "adId:" + adId + " 对应的'插屏广告(1对多)'不存在，进行创建");
                wrapper = getOnlyInterstitialWrapper(activity, adId, openId, param, limit);
                if (wrapper != null) {
                    LogUtils.e(TAG, "adId:" + adId + " 对应的'插屏广告(1对多)'创建成功，开始绑定数据");
                    AdBean adBean = new AdBean();
                    adBean.setShowLimit(limit);
                    OnlyOne onlyOne = new OnlyOne(openId, param, adBean);
                    wrapper.addOnlyOne(onlyOne);
                    // The wrapper enters the map only after its first binding is added, so a
                    // stored one-to-many wrapper always has at least one OnlyOne.
                    mOIMap.put(adId, wrapper);
                } else {
                    LogUtils.e(TAG, "adId:" + adId + " 对应的'插屏广告(1对多)'创建失败：getOnlyInterstitialWrapper 返回值为空");
                }
            }
        }
    }
    
    /**
     * Completes setup for an adId once all its initInterstitialAd2 bindings are in place. It
     * attaches the listener, then calls initAd and initTime in that order. It finds only wrappers
     * created by an earlier initInterstitialAd2 with the same adId; otherwise it logs and does
     * nothing.
     */
    @Override
    public final void initInterstitialAd2_Over(String adId, WInterstitial2Listener listener) {
        LogUtils.e(TAG, "initInterstitialAd2_Over---adId:" + adId);
        OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mOIMap.get(adId);
        if (wrapper != null) {
            wrapper.setAdListener(listener);
            wrapper.initAd();
            wrapper.initTime();
        } else {
            LogUtils.e(TAG, "'插屏广告(1对多)'初始化失败: adId:" + adId + " 对应的'插屏广告(1对多)'未查找到");
        }
    }
    
    @Override
    public final void initNativeBanner(Activity activity, String adId, String openId, int param, int limit, WBannerListener listener) {
        LogUtils.e(TAG, "initNativeBanner---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'原生Banner广告'初始化失败：参数错误, limit 不能小于-2");
        } else {
            // Uses the "native_banner_" prefix in mNBMap, so native and plain banners with equal
            // params coexist.
            String key = "native_banner_" + param;
            if (mNBMap.containsKey(key) && (mNBMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'原生Banner广告'，同一个param只会初始化一次");
            } else {
                BannerWrapper wrapper = getNativeBannerWrapper(activity, adId, openId, param, limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'原生Banner广告'初始化");
                    mNBMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'原生Banner广告'初始化失败：getNativeBannerWrapper 返回值为空");
                }
            }
        }
    }
    
    @Override
    public final void initNativeInterstitialAd(Activity activity, String adId, String openId,
                                         int param, int limit, WInterstitialListener listener) {
        LogUtils.e(TAG, "initNativeInterstitialAd---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'原生插屏广告'初始化失败：参数错误, limit 不能小于-2");
        } else {
            // Native interstitials use "native_interstitial_" in mNIMap, separate from the plain
            // interstitial map.
            String key = "native_interstitial_" + param;
            if (mNIMap.containsKey(key) && (mNIMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'原生插屏广告'，同一个param只会初始化一次");
            } else {
                InterstitialWrapper wrapper = getNativeInterstitialWrapper(activity, adId, openId, param,
                        limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'原生插屏广告'初始化");
                    mNIMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'原生插屏广告'初始化失败：getNativeInterstitialWrapper 返回值为空");
                }
            }
        }
    }
    
    /**
     * Mirrors initInterstitialAd2 for native interstitials in the separate mNOIMap, so one adId
     * can hold both a plain and a native one-to-many wrapper without clashing.
     */
    @Override
    public final void initNativeInterstitialAd2(Activity activity, String adId, String openId, int param, int limit) {
        LogUtils.e(TAG, "initNativeInterstitialAd2---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'原生插屏广告(1对多)'初始化失败：参数错误, limit 不能小于-2");
        } else {
            OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mNOIMap.get(adId);
            if (wrapper != null) {
                LogUtils.e(TAG, "adId:" + adId + " 对应的'原生插屏广告(1对多)'已存在，开始绑定数据");
                AdBean adBean = new AdBean();
                adBean.setShowLimit(limit);
                OnlyOne onlyOne = new OnlyOne(openId, param, adBean);
                wrapper.addOnlyOne(onlyOne);
            } else {
                LogUtils.e(TAG, "adId:" + adId + " 对应的'原生插屏广告(1对多)'不存在，进行创建");
                wrapper = getOnlyNativeInterstitialWrapper(activity, adId, openId, param, limit);
                if (wrapper != null) {
                    LogUtils.e(TAG, "adId:" + adId + " 对应的'原生插屏广告(1对多)'创建成功，开始绑定数据");
                    AdBean adBean = new AdBean();
                    adBean.setShowLimit(limit);
                    OnlyOne onlyOne = new OnlyOne(openId, param, adBean);
                    wrapper.addOnlyOne(onlyOne);
                    mNOIMap.put(adId, wrapper);
                } else {
                    LogUtils.e(TAG, "adId:" + adId + " 对应的'原生插屏广告(1对多)'创建失败：getOnlyNativeInterstitialWrapper 返回值为空");
                }
            }
        }
    }
    
    /**
     * Must follow the initNativeInterstitialAd2 calls for the same adId, since it only looks in
     * mNOIMap.
     */
    @Override
    public final void initNativeInterstitialAd2_Over(String adId, WInterstitial2Listener listener) {
        LogUtils.e(TAG, "initNativeInterstitialAd2_Over---adId:" + adId);
        OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mNOIMap.get(adId);
        if (wrapper != null) {
            wrapper.setAdListener(listener);
            wrapper.initAd();
            wrapper.initTime();
        } else {
            LogUtils.e(TAG, "'原生插屏广告(1对多)'初始化失败: adId:" + adId + " 对应的'原生插屏广告(1对多)'未查找到");
        }
    }
    
    /**
     * The base only stores the listener. Overrides that skip super leave mPayListener unset.
     */
    @Override
    public void initPay(Activity activity, WPayListener l) {
        LogUtils.e(TAG, "initPay");
        mPayListener = l;
    }
    
    @Override
    public final void initRewardVideo(Activity activity, String adId, String openId, int param, int limit,
                                      WRewardVideoListener listener) {
        LogUtils.e(TAG, "initRewardVideo---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'激励视频'初始化失败：参数错误, limit 不能小于-2");
        } else {
            // Reward videos use the "reward_" prefix in mRMap with the same once-per-param rule.
            String key = "reward_" + param;
            if (mRMap.containsKey(key) && (mRMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'激励视频'，同一个param只会初始化一次");
            } else {
                RewardVideoWrapper wrapper = getRewardVideoWrapper(activity, adId, openId, param, limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'激励视频'初始化");
                    mRMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'激励视频'初始化失败：getRewardVideoWrapper 返回值为空");
                }
            }
        }
    }
    
    /**
     * Reached either directly from initActivity or from onGranted. It marks the Activity stage
     * done and passes code 101 with a fixed message to the listener. An override must call super
     * or set mHasInitActivity itself, or hasInitActivity keeps returning false.
     */
    protected void initSDKActivity() {
        LogUtils.e(TAG, "initSDKActivity");
        mHasInitActivity = true;
        if (mInitListener != null) {
            mInitListener.onInit(101, "SDK已初始化");
            LogUtils.e(TAG, "SDK已初始化");
        } else {
            LogUtils.e(TAG, "initSDKActivity---mInitListener is null");
        }
    }
    
    /**
     * Only sets the flag. As with initSDKActivity, an override that skips super leaves
     * hasInitApplication false.
     */
    protected void initSDKApplication(Application application, boolean debug) {
        LogUtils.e(TAG, "initSDKApplication");
        mHasInitApplication = true;
    }
    
    @Override
    public final void initSpecAd(Activity activity, String adId, String openId, int param, int limit, WSpecAdListener listener) {
        LogUtils.e(TAG, "initSpecAd---adId:" + adId + ", openId:" + openId + ", param:" + param + ", limit:" + limit);
        if (limit < -2) {
            LogUtils.e(TAG, "'特殊广告'初始化失败：参数错误, limit 不能小于-2");
        } else {
            // Special ads use the "spec_" prefix in mSpecMap, and each value is cast to
            // SpecAdWrapper on lookup.
            String key = "spec_" + param;
            if (mSpecMap.containsKey(key) && (mSpecMap.get(key) != null)) { // 防止重复初始化
                LogUtils.e(TAG, "请不要重复初始化'特殊广告'，同一个param只会初始化一次");
            } else {
                SpecAdWrapper wrapper = getSpecAdWrapper(activity, adId, openId, param, limit, listener);
                if (wrapper != null) {
                    LogUtils.e(TAG, "'特殊广告'初始化");
                    mSpecMap.put(key, wrapper);
                } else {
                    LogUtils.e(TAG, "'特殊广告'初始化失败：getSpecAdWrapper 返回值为空");
                }
            }
        }
    }
    
    /**
     * Returns false both when the wrapper says the ad is not hidden and when no wrapper exists for
     * "full_" + param, so a false result alone does not show the ad was initialised.
     */
    @Override
    public final boolean isFullVideoHide(int param) {
        LogUtils.e(TAG, "isFullVideoHide---param:" + param);
        String key = "full_" + param;
        FullVideoWrapper wrapper = (FullVideoWrapper) mFMap.get(key);
        if (wrapper != null) {
            return wrapper.isAdHide();
        } else {
            LogUtils.e(TAG, "获取'全屏视频'显示状态失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
            return false;
        }
    }
    
    @Override
    public final boolean isInterstitialAdHide(int param) {
        LogUtils.e(TAG, "isInterstitialAdHide---param:" + param);
        String key = "interstitial_" + param;
        InterstitialWrapper wrapper = (InterstitialWrapper) mIMap.get(key);
        if (wrapper != null) {
            return wrapper.isAdHide();
        } else {
            LogUtils.e(TAG, "获取'插屏广告'显示状态失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
            return false;
        }
    }
    
    /**
     * Finds the wrapper by adId, then lets it resolve param among its own bindings. An unknown
     * adId returns false.
     */
    @Override
    public final boolean isInterstitialAdHide2(String adId, int param) {
        LogUtils.e(TAG, "isInterstitialAdHide2---adId:" + adId + ", param:" + param);
        OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mOIMap.get(adId);
        if (wrapper != null) {
            return wrapper.isAdHide(param);
        } else {
            LogUtils.e(TAG, "获取'插屏广告(1对多)'显示状态失败: param:" + param + " 对应的'插屏广告(1对多)'未查找到");
            return false;
        }
    }
    
    /**
     * Default for platforms without accounts: always reports logged out.
     */
    @Override
    public boolean isLogin() {
        LogUtils.e(TAG, "当前SDK平台不支持'获取登录状态'");
        return false;
    }
    
    @Override
    public final boolean isNativeInterstitialAdHide(int param) {
        // Same lookup pattern against mNIMap with the "native_interstitial_" key.
        LogUtils.e(TAG, "isInterstitialAdHide---param:" + param);
        String key = "native_interstitial_" + param;
        InterstitialWrapper wrapper = (InterstitialWrapper) mNIMap.get(key);
        if (wrapper != null) {
            return wrapper.isAdHide();
        } else {
            LogUtils.e(TAG, "获取'原生插屏广告'显示状态失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
            return false;
        }
    }
    
    @Override
    public final boolean isNativeInterstitialAdHide2(String adId, int param) {
        LogUtils.e(TAG, "isInterstitialAdHide2---adId:" + adId + ", param:" + param);
        OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mNOIMap.get(adId);
        if (wrapper != null) {
            return wrapper.isAdHide(param);
        } else {
            LogUtils.e(TAG, "获取'原生插屏广告(1对多)'显示状态失败: param:" + param + " 对应的'原生插屏广告(1对多)'未查找到");
            return false;
        }
    }
    
    @Override
    public final boolean isRewardVideoHide(int param) {
        LogUtils.e(TAG, "isRewardVideoHide---param:" + param);
        String key = "reward_" + param;
        RewardVideoWrapper wrapper = (RewardVideoWrapper) mRMap.get(key);
        if (wrapper != null) {
            return wrapper.isAdHide();
        } else {
            LogUtils.e(TAG, "获取'激励视频'显示状态失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
            return false;
        }
    }
    
    @Override
    public final boolean isSpecAdHide(int param) {
        LogUtils.e(TAG, "isSpecAdHide---param:" + param);
        String key = "spec_" + param;
        SpecAdWrapper wrapper = (SpecAdWrapper) mSpecMap.get(key);
        if (wrapper != null) {
            return wrapper.isAdHide();
        } else {
            LogUtils.e(TAG, "获取'特殊广告'显示状态失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
            return false;
        }
    }
    
    @Override
    public void jump(Activity activity, int jumpId) {
        LogUtils.e(TAG, "当前SDK平台不支持'跳转'功能");
    }
    
    /**
     * Opens the store entry for this app's own package through AppMarketUtils using mContext, so
     * initApplication must have run. The Activity argument is not used.
     */
    @Override
    public void jump2Market(Activity activity) {
        LogUtils.e(TAG, "jump2Market");
        AppMarketUtils.toMarket(mContext, mContext.getPackageName(), "");
    }
    
    /**
     * Login, logout, verified, sendInfo, pay and jump only log in the base and never call their
     * listeners, so a caller waiting for a callback gets none unless a subclass overrides them.
     */
    @Override
    public void login(Activity activity, WAccountListener.LoginListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'登录'功能");
    }
    
    @Override
    public void logout(Activity activity, WAccountListener.LogoutListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'注销登录'功能");
    }
    
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtils.e(TAG, "onActivityResult");
    }
    
    /**
     * Returning false tells the caller the back press was not consumed here.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        LogUtils.e(TAG, "onBackPressed");
        return false;
    }
    
    /**
     * Passes the whole banner map to WdUtils.onClean and catches any exception, so a cleanup
     * failure does not reach the caller's lifecycle code. The Activity argument is not used; the
     * same pattern holds for each destroy method below.
     */
    @Override
    public final void onBannerDestroy(Activity activity) {
        LogUtils.e(TAG, "onBannerDestroy");
        try {
            WdUtils.onClean(mBMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onBannerDestroy---Exception:", e);
        }
    }
    
    @Override
    public void onCreate(Activity activity) {
        LogUtils.e(TAG, "onCreate");
    }
    
    @Override
    public void onDestroy(Activity activity) {
        LogUtils.e(TAG, "onDestroy");
    }
    
    @Override
    public final void onFullVideoDestroy(Activity activity) {
        LogUtils.e(TAG, "onFullVideoDestroy");
        try {
            WdUtils.onClean(mFMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onFullVideoDestroy---Exception:", e);
        }
    }
    
    /**
     * Cleans the one-to-many map as a whole, covering every adId at once rather than a single one.
     */
    @Override
    public final void onInterstitialAd2Destroy(Activity activity) {
        LogUtils.e(TAG, "onInterstitialAd2Destroy");
        try {
            WdUtils.onClean(mOIMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onInterstitialAd2Destroy---Exception:", e);
        }
    }
    
    @Override
    public final void onInterstitialAdDestroy(Activity activity) {
        LogUtils.e(TAG, "onInterstitialAdDestroy");
        try {
            WdUtils.onClean(mIMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onInterstitialAdDestroy---Exception:", e);
        }
    }
    
    @Override
    public final void onNativeBannerDestroy(Activity activity) {
        LogUtils.e(TAG, "onNativeBannerDestroy");
        try {
            WdUtils.onClean(mNBMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onNativeBannerDestroy---Exception:", e);
        }
    }
    
    @Override
    public final void onNativeInterstitialAd2Destroy(Activity activity) {
        LogUtils.e(TAG, "onNativeInterstitialAd2Destroy");
        try {
            WdUtils.onClean(mNOIMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onNativeInterstitialAd2Destroy---Exception:", e);
        }
    }
    
    @Override
    public final void onNativeInterstitialAdDestroy(Activity activity) {
        LogUtils.e(TAG, "onNativeInterstitialAdDestroy");
        try {
            WdUtils.onClean(mNIMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onNativeInterstitialAdDestroy---Exception:", e);
        }
    }
    
    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtils.e(TAG, "onNewIntent");
    }
    
    @Override
    public void onPause(Activity activity) {
        LogUtils.e(TAG, "onPause");
    }
    
    @Override
    public void onQuitGame(Activity activity) {
        LogUtils.e(TAG, "当前SDK平台不支持'退出弹窗'功能");
    }
    
    /**
     * Forwards results to the PermissionsManager singleton that getPermissions used, so the
     * pending request can finish in mPermission. The host Activity must forward its own permission
     * callback here for that to happen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogUtils.e(TAG, "onRequestPermissionsResult");
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    
    @Override
    public void onRestart(Activity activity) {
        LogUtils.e(TAG, "onRestart");
    }
    
    @Override
    public void onResume(Activity activity) {
        LogUtils.e(TAG, "onResume");
    }
    
    @Override
    public final void onRewardVideoDestroy(Activity activity) {
        LogUtils.e(TAG, "onRewardVideoDestroy");
        try {
            WdUtils.onClean(mRMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onRewardVideoDestroy---Exception:", e);
        }
    }
    
    @Override
    public final void onSpecAdDestroy(Activity activity) {
        LogUtils.e(TAG, "onSpecAdDestroy");
        try {
            WdUtils.onClean(mSpecMap);
        } catch (Exception e) {
            LogUtils.e(TAG, "onSpecAdDestroy---Exception:", e);
        }
    }

    @Override
    public void onStart(Activity activity) {
        LogUtils.e(TAG, "onStart");
    }
    
    @Override
    public void onStop(Activity activity) {
        LogUtils.e(TAG, "onStop");
    }
    
    @Override
    public void pay(Activity activity, String payId, String imsi, int gold, int price) {
        LogUtils.e(TAG, "当前SDK平台不支持'支付'功能");
    }
    
    @Override
    public void sendInfo(Activity activity, String roleInfo, WAccountListener.SendInfoListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'信息上报'功能");
    }
    
    /**
     * Needs the same param that initBanner used. Otherwise the lookup fails and only a log line
     * results.
     */
    @Override
    public final void showBanner(int param) {
        LogUtils.e(TAG, "showBanner---param:" + param);
        String key = "banner_" + param;
        BannerWrapper wrapper = (BannerWrapper) mBMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'Banner广告'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    @Override
    public final void showFullVideo(int param) {
        LogUtils.e(TAG, "showFullVideo---param:" + param);
        String key = "full_" + param;
        FullVideoWrapper wrapper = (FullVideoWrapper) mFMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'全屏视频'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    @Override
    public final void showInterstitialAd(int param) {
        LogUtils.e(TAG, "showInterstitialAd---param:" + param);
        String key = "interstitial_" + param;
        InterstitialWrapper wrapper = (InterstitialWrapper) mIMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'插屏广告'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    /**
     * Passes param to the wrapper found by adId, which chooses among the bindings added by
     * initInterstitialAd2.
     */
    @Override
    public final void showInterstitialAd2(String adId, int param) {
        LogUtils.e(TAG, "showInterstitialAd2---adId:" + adId + ", param:" + param);
        OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mOIMap.get(adId);
        if (wrapper != null) {
            wrapper.showAd(param);
        } else {
            LogUtils.e(TAG, "'插屏广告(1对多)'展示失败: adId:" + adId + " 对应的'插屏广告(1对多)'未查找到");
        }
    }
    
    @Override
    public final void showNativeBanner(int param) {
        LogUtils.e(TAG, "showNativeBanner---param:" + param);
        String key = "native_banner_" + param;
        BannerWrapper wrapper = (BannerWrapper) mNBMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'原生Banner广告'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    @Override
    public final void showNativeInterstitialAd(int param) {
        LogUtils.e(TAG, "showNativeInterstitialAd---param:" + param);
        String key = "native_interstitial_" + param;
        InterstitialWrapper wrapper = (InterstitialWrapper) mNIMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'原生插屏广告'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    @Override
    public final void showNativeInterstitialAd2(String adId, int param) {
        LogUtils.e(TAG, "showNativeInterstitialAd2---adId:" + adId + ", param:" + param);
        OnlyInterstitialWrapper wrapper = (OnlyInterstitialWrapper) mNOIMap.get(adId);
        if (wrapper != null) {
            wrapper.showAd(param);
        } else {
            LogUtils.e(TAG, "'原生插屏广告(1对多)'展示失败: adId:" + adId + " 对应的'原生插屏广告(1对多)'未查找到");
        }
    }
    
    @Override
    public final void showRewardVideo(int param) {
        LogUtils.e(TAG, "showRewardVideo---param:" + param);
        String key = "reward_" + param;
        RewardVideoWrapper wrapper = (RewardVideoWrapper) mRMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'激励视频'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    @Override
    public final void showSpecAd(int param) {
        LogUtils.e(TAG, "showSpecAd---param:" + param);
        String key = "spec_" + param;
        SpecAdWrapper wrapper = (SpecAdWrapper) mSpecMap.get(key);
        if (wrapper != null) {
            wrapper.showAd();
        } else {
            LogUtils.e(TAG, "'特殊广告'展示失败: 广告未初始化 或 当前'param'与初始化方法使用的'param'不一致---param:" + param);
        }
    }
    
    /**
     * The base cannot show a splash ad as an interstitial; this only logs.
     */
    @Override
    public void showSplashAd(Activity activity) {
        LogUtils.e(TAG, "当前SDK平台不支持将开屏作为插屏使用");
    }
    
    /**
     * Parses params as key:value pairs joined by "_" and sends them as a string map under eventId.
     * For example, "level:3_mode:hard" splits on "_" into "level:3" and "mode:hard", giving
     * {level=3, mode=hard}. Keys and values cannot contain "_" or ":", because those are the
     * separators. params must be non-null, since contains is called on it directly.
     */
    @Override
    public final void tdEvent(String eventId, String params) { // 键值对
        LogUtils.e(TAG, "tdEvent---eventId:" + eventId + "---eventDesc:" + params);
        Map<String, Object> map = new HashMap<>();
        
        // Without any ':' the event is dropped and no analytics call is made.
        if (!params.contains(":")) {
            LogUtils.e(TAG, "tdEvent--事件格式不合法：键值分隔符':' 不存在");
            return;
        }
        if (params.contains("_")) {
            LogUtils.e(TAG, "tdEvent---多个键值对");
            String[] dataArray = params.split("_");
            for (String pair : dataArray) {
                String[] data = pair.split(":");
                // Exactly two parts are required. "a:1:2" gives three parts, and "a:" gives one
                // because String.split drops trailing empty strings, so both are skipped while the
                // remaining valid pairs are still kept.
                if (data.length == 2) {
                    map.put(data[0], data[1]);
                } else {
                    LogUtils.e(TAG, "tdEvent---多个键值对---格式不合法，eventDesc:" + params);
                }
            }
        } else {
            LogUtils.e(TAG, "tdEvent---单个键值对");
            // Single pair: "lvl:5" becomes {lvl=5}. A malformed single pair is logged, and the
            // event is still sent with an empty map.
            String[] data = params.split(":");
            if (data.length == 2) {
                map.put(data[0], data[1]);
            } else {
                LogUtils.e(TAG, "tdEvent---单个键值对---格式不合法，eventDesc:" + params);
            }
        }
        // Reached whenever a ':' was present, even if every pair was rejected; in that case the
        // event is sent with an empty map.
        TalkingDataGA.onEvent(eventId, map);
    }
    
    @Override
    public void verified(Activity activity, WAccountListener.VerifiedListener listener) {
        LogUtils.e(TAG, "当前SDK平台不支持'实名认证'功能");
    }
    
    /**
     * Callback that initActivity hands to getPermissions when isGetPermission is true. It is
     * created with the instance, so it already exists before initActivity runs.
     */
    protected PermissionsResultAction mPermission = new PermissionsResultAction() {
        @Override
        public void onDenied(String permission) {
            LogUtils.e(TAG, "onDenied:" + permission);
            try {
                // On denial, passes code 110 with a fixed message to the listener, then hands the
                // Activity from mActivity to AppUtils.gotoSetting. Exceptions, including a null
                // mActivity before any initActivity call, are logged and not rethrown.
                if (mInitListener != null) {
                    mInitListener.onInit(110, "缺少必要权限");
                }
                AppUtils.gotoSetting(mActivity.get());
            } catch (Exception e) {
                LogUtils.e(TAG, "onDenied---Exception:", e);
            }
        }
        
        @Override
        public void onGranted() {
            LogUtils.e(TAG, "onGranted");
            
            // Same order as the direct path in initActivity: statistics first, then
            // initSDKActivity sets the flag and notifies the listener. The mStartPost flag keeps
            // the report to one even if both paths run.
            postData();
            initSDKActivity();
        }
    };
}
