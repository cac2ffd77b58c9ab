/*
 * Drives every ad kind through the WdSDKProxy singleton against a Platform subclass whose factory
 * methods build recording wrappers, so tests can count how many wrappers were built and read a
 * shared log of close, destroy, initAd and initTime calls. setUp resets the singletons and starts
 * a StandInServer whose URL goes into the "wd_server_url" meta-data. It then initialises both the
 * proxy and the Platform and swaps the proxy's private mBase field for the Platform by reflection,
 * so every later proxy call reaches the Platform's factories. Listener callbacks land in clicks,
 * and wrapper calls land in the static log.
 */
package com.dalvilix.wd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dalvilix.wd.bean.OnlyOne;
import com.dalvilix.wd.bean.PositionBean;
import com.dalvilix.wd.listener.WBaseListener;
import com.dalvilix.wd.util.WdUtils;
import com.dalvilix.wd.wrapper.BannerWrapper;
import com.dalvilix.wd.wrapper.BaseAdWrapper;
import com.dalvilix.wd.wrapper.FullVideoWrapper;
import com.dalvilix.wd.wrapper.InterstitialWrapper;
import com.dalvilix.wd.wrapper.OnlyInterstitialWrapper;
import com.dalvilix.wd.wrapper.RewardVideoWrapper;
import com.dalvilix.wd.wrapper.SpecAdWrapper;

import com.sigmob.windad.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** Every ad kind through WdSDKProxy, on a platform whose factories hand out recording wrappers. */
@RunWith(RobolectricTestRunner.class)
public class AdKindsTest {
    /**
     * Static so the static nested wrapper classes, which hold no reference to a test instance, can
     * append to it; the synchronized wrapper serializes appends made from other threads.
     */
    static final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Used as the WBaseListener through clicks::add; the tests expect each show to pass the
     * wrapper's param to it, so its contents read as the list of params shown.
     */
    private final List<Integer> clicks = new ArrayList<>();
    private Activity activity;
    private StandInServer server;
    private Platform platform;
    private WdSDKProxy proxy;

    @Before
    public void setUp() throws Exception {
        // Clears the proxy, permission manager and analytics singletons so no state from an
        // earlier test leaks in.
        WdTestSupport.reset();
        // The log is static and outlives test instances, so it must be emptied by hand for each
        // test.
        log.clear();
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        AdTestSupport.metaData(app).putString("wd_server_url", server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // $() hands back the process-wide proxy, which reset() has just cleared, so this is a
        // fresh instance.
        proxy = WdSDKProxy.$();
        proxy.initApplication(app, true);
        // The Platform gets its own initApplication, because it replaces the base that the proxy's
        // initApplication set up.
        platform = new Platform();
        platform.initApplication(app, true);
        // Reflection swaps the private base after both inits, so no init step can replace the
        // Platform afterwards.
        WdTestSupport.setField(WdSDKProxy.class, proxy, "mBase", platform);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void banner_keyedOncePerParam_limitAtLeastMinus2_showCloseDestroy() {
        // A limit of -3 is below the accepted range, and the test expects no wrapper to be built
        // for it.
        proxy.initBanner(activity, "b", "o", 3, -3, clicks::add);
        assertEquals(0, platform.made);
        // Banners are keyed by param: "b2" reuses param 3 and is ignored, while the native banner
        // lives in its own map, so two wrappers are built in total.
        proxy.initBanner(activity, "b", "o", 3, 0, clicks::add);
        proxy.initBanner(activity, "b2", "o2", 3, 0, clicks::add);
        proxy.initNativeBanner(activity, "nb", "o", 3, 0, clicks::add);
        assertEquals(2, platform.made);

        // Param 4 has no banner, so this show reaches no listener; the two 3s come from the
        // regular and native banners.
        proxy.showBanner(3);
        proxy.showBanner(4);
        proxy.showNativeBanner(3);
        assertEquals(List.of(3, 3), clicks);
        // Closing param 4 finds nothing. onBannerDestroy destroys only regular banners, so "nb"
        // appears nowhere in the log.
        proxy.closeBanner(3);
        proxy.closeBanner(4);
        proxy.onBannerDestroy(activity);
        assertEquals(List.of("close b", "destroy b"), log);
        // After the destroy, param 3 has no entry, so the show adds no click.
        proxy.showBanner(3);
        assertEquals(2, clicks.size());
        // Re-initialising param 3 builds a third wrapper, which shows that the destroy also
        // cleared the key.
        proxy.initBanner(activity, "b", "o", 3, 0, clicks::add);
        assertEquals(3, platform.made);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerPosition_readsMetaDataInDp_fallsBackOnBadValue() {
        // The value holds type*left*top*right*bottom; the test expects 10 dp to become 20 px and 5
        // dp to become 10 px, with the type left unscaled.
        AdTestSupport.metaData(RuntimeEnvironment.getApplication()).putString("pos_ok", "2*10*0*5*0");
        AdTestSupport.metaData(RuntimeEnvironment.getApplication()).putString("pos_short", "2*10");
        proxy.initBanner(activity, "b", "o", 1, 0, clicks::add);
        // Banners are stored under "banner_" plus their param.
        Banner banner = (Banner) platform.mBMap.get("banner_1");
        PositionBean ok = banner.position("pos_ok");
        assertEquals(List.of(2, 20, 0, 10, 0),
                List.of(ok.getType(), ok.getLeft(), ok.getTop(), ok.getRight(), ok.getBottom()));
        // A value with too few fields and a missing meta-data key both fall back to the same
        // default type.
        assertEquals(6, banner.position("pos_short").getType());
        assertEquals(6, banner.position("pos_absent").getType());
    }

    @Test
    public void eachKind_hidesAtLimitMinus2_showsAndDestroysUnderItsOwnKey() {
        // Four kinds use limit -2 and the native interstitial uses -1; each kind sits under a
        // different param so that keys cannot collide.
        proxy.initRewardVideo(activity, "r", "o", 1, -2, clicks::add);
        proxy.initFullVideo(activity, "f", "o", 2, -2, clicks::add);
        proxy.initInterstitialAd(activity, "i", "o", 3, -2, clicks::add);
        proxy.initNativeInterstitialAd(activity, "ni", "o", 4, -1, clicks::add);
        proxy.initSpecAd(activity, "s", "o", 5, -2, clicks::add);
        // Only limit -2 reports hidden; param 2 holds a full video, not a reward video, so the
        // reward check for param 2 is false.
        assertTrue(proxy.isRewardVideoHide(1));
        assertTrue(proxy.isFullVideoHide(2));
        assertTrue(proxy.isInterstitialAdHide(3));
        assertFalse(proxy.isNativeInterstitialAdHide(4));
        assertTrue(proxy.isSpecAdHide(5));
        assertFalse(proxy.isRewardVideoHide(2));

        // Hidden ads still call their listener on show; the spec show for param 1 adds nothing,
        // because param 1 belongs to the reward video alone.
        proxy.showRewardVideo(1);
        proxy.showFullVideo(2);
        proxy.showInterstitialAd(3);
        proxy.showNativeInterstitialAd(4);
        proxy.showSpecAd(5);
        proxy.showSpecAd(1);
        assertEquals(List.of(1, 2, 3, 4, 5), clicks);
        // closeSpecAd reaches the Spec wrapper's closeSpecAd, which logs first, ahead of every
        // destroy.
        proxy.closeSpecAd(5);

        // Each destroy hook touches only its own kind, so the log follows the order of these calls
        // exactly.
        proxy.onRewardVideoDestroy(activity);
        proxy.onFullVideoDestroy(activity);
        proxy.onInterstitialAdDestroy(activity);
        proxy.onNativeInterstitialAdDestroy(activity);
        proxy.onSpecAdDestroy(activity);
        assertEquals(List.of("close s", "destroy r", "destroy f", "destroy i", "destroy ni", "destroy s"), log);
        // With the wrappers gone, the hide checks return false again.
        assertFalse(proxy.isRewardVideoHide(1));
        assertFalse(proxy.isSpecAdHide(5));
    }

    @Test
    public void oneToMany_bindsByAdId_overAttachesListenerThenInitAdAndInitTime() {
        // One-to-many wrappers are keyed by adId: four calls for "X" build one wrapper, and the
        // native call builds a second. For param 1 the first binding (limit -2) is kept and the
        // later "o3" call is dropped; the binding with limit -3 is never registered.
        proxy.initInterstitialAd2(activity, "X", "o1", 1, -2);
        proxy.initInterstitialAd2(activity, "X", "o2", 2, 0);
        proxy.initInterstitialAd2(activity, "X", "o3", 1, 0);
        proxy.initInterstitialAd2(activity, "X", "o4", 4, -3);
        proxy.initNativeInterstitialAd2(activity, "X", "n1", 1, 0);
        assertEquals(2, platform.made);

        // An adId with no wrapper makes the _Over call do nothing, so the log stays empty.
        proxy.initInterstitialAd2_Over("Y", clicks::add);
        assertTrue(log.isEmpty());
        // Each _Over call attaches the listener and then runs initAd followed by initTime, as the
        // log order shows.
        proxy.initInterstitialAd2_Over("X", clicks::add);
        proxy.initNativeInterstitialAd2_Over("X", clicks::add);
        assertEquals(List.of("initAd X", "initTime X", "initAd X", "initTime X"), log);
        // Param 1 keeps the limit -2 binding, so it reads as hidden; param 4 was rejected, so it
        // reads as not hidden.
        assertTrue(proxy.isInterstitialAdHide2("X", 1));
        assertFalse(proxy.isInterstitialAdHide2("X", 2));
        assertFalse(proxy.isInterstitialAdHide2("X", 4));
        assertFalse(proxy.isNativeInterstitialAdHide2("X", 1));

        // Param 4 has no binding, so this show adds no click, giving clicks of [2, 1].
        proxy.showInterstitialAd2("X", 2);
        proxy.showInterstitialAd2("X", 4);
        proxy.showNativeInterstitialAd2("X", 1);
        assertEquals(List.of(2, 1), clicks);
        // Destroying the one-to-many interstitial leaves the native one in place: the show for
        // param 2 adds nothing, while native param 1 still adds a click.
        proxy.onInterstitialAd2Destroy(activity);
        proxy.showInterstitialAd2("X", 2);
        proxy.showNativeInterstitialAd2("X", 1);
        assertEquals(List.of(2, 1, 1), clicks);
    }

    @Test
    public void wrapperInitTime_fillsBeanFromBackendThenCanShow() throws Exception {
        // With limit 0, the reward wrapper is expected to ask the backend for its data during
        // initTime.
        proxy.initRewardVideo(activity, "r", "open1", 1, 0, clicks::add);
        Reward reward = (Reward) platform.mRMap.get("reward_1");
        // await polls until a background thread sets canShow, or fails after its timeout.
        WdTestSupport.await(() -> reward.canShow());
        assertEquals(1, server.received("/wd/ip").size());
        assertTrue(reward.bean(), reward.bean().contains("openId=open1"));
        assertTrue(reward.bean(), reward.bean().contains("ip=127.0.0.1"));
    }

    /** A platform with every ad kind, built as a platform's factories build them. */
    static class Platform extends WdSDKWrapper {
        /**
         * Counts every wrapper the factories build, including those for one-to-many ads.
         */
        int made;

        <T extends BaseAdWrapper> T make(T w, Activity a, String adId, String openId, int param, int limit,
                                         WBaseListener l) {
            // A listener is attached only when one is given; Only wrappers get theirs later
            // through the _Over calls.
            made++;
            if (l != null) {
                w.setAdListener(l);
            }
            // init takes limit before param, which is the reverse of the factory signatures.
            w.init(a, adId, openId, limit, param);
            return w;
        }

        @Override
        public BannerWrapper getBannerWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            return make(new Banner(), a, adId, openId, param, limit, l);
        }

        @Override
        public BannerWrapper getNativeBannerWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            // Native banners reuse the Banner class, so their log lines differ from regular
            // banners only by adId.
            return make(new Banner(), a, adId, openId, param, limit, l);
        }

        @Override
        public InterstitialWrapper getInterstitialWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            return make(new Interstitial(), a, adId, openId, param, limit, l);
        }

        @Override
        public InterstitialWrapper getNativeInterstitialWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            return make(new Interstitial(), a, adId, openId, param, limit, l);
        }

        @Override
        public RewardVideoWrapper getRewardVideoWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            return make(new Reward(), a, adId, openId, param, limit, l);
        }

        @Override
        public FullVideoWrapper getFullVideoWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            return make(new Full(), a, adId, openId, param, limit, l);
        }

        @Override
        public SpecAdWrapper getSpecAdWrapper(Activity a, String adId, String openId, int param, int limit, WBaseListener l) {
            return make(new Spec(), a, adId, openId, param, limit, l);
        }

        @Override
        public OnlyInterstitialWrapper getOnlyInterstitialWrapper(Activity a, String adId, String openId, int param, int limit) {
            // One-to-many wrappers are built without a listener.
            return make(new Only(), a, adId, openId, param, limit, null);
        }

        @Override
        public OnlyInterstitialWrapper getOnlyNativeInterstitialWrapper(Activity a, String adId, String openId, int param, int limit) {
            return make(new Only(), a, adId, openId, param, limit, null);
        }
    }

    /**
     * initAd and loadAd are empty, so no ad SDK traffic happens; close and destroy record the
     * adId.
     */
    static class Banner extends BannerWrapper {
        public void initAd() { }
        public void loadAd() { }
        public void destroyAd() { log.add("destroy " + mAdId); }
        public void closeBanner() { log.add("close " + mAdId); }
        /**
         * Exposes the protected initPosition, using the activity the wrapper was initialised with.
         */
        PositionBean position(String metaName) { return initPosition(mActivity.get(), metaName); }
    }

    static class Interstitial extends InterstitialWrapper {
        public void initAd() { }
        public void loadAd() { }
        public void destroyAd() { log.add("destroy " + mAdId); }
    }

    static class Reward extends RewardVideoWrapper {
        public void initAd() { }
        public void loadAd() { }
        public void destroyAd() { log.add("destroy " + mAdId); }
        /**
         * Exposes the wrapper's canShow flag, which is expected to become true once initTime has
         * filled the bean.
         */
        boolean canShow() { return canShow; }
        /**
         * The bean's toString text lets the test check for openId and ip by substring.
         */
        String bean() { return mAdBean.toString(); }
    }

    static class Full extends FullVideoWrapper {
        public void initAd() { }
        public void loadAd() { }
        public void destroyAd() { log.add("destroy " + mAdId); }
    }

    static class Spec extends SpecAdWrapper {
        public void initAd() { }
        public void loadAd() { }
        public void destroyAd() { log.add("destroy " + mAdId); }
        public void closeSpecAd() { log.add("close " + mAdId); }
    }

    /** Its initTime fills each binding's bean as a platform's does. */
    static class Only extends OnlyInterstitialWrapper {
        /**
         * Logs so that tests can see initAd run before initTime.
         */
        public void initAd() { log.add("initAd " + mAdId); }
        public void loadAd() { }
        public void destroyAd() { log.add("destroy " + mAdId); }
        /**
         * Replaces the platform's initTime, logging the call and then filling a bean for each
         * registered binding.
         */
        public void initTime() {
            log.add("initTime " + mAdId);
            // _Map's values are the OnlyOne bindings registered on this wrapper; each bean gets
            // that binding's openId.
            for (OnlyOne one : _Map.values()) {
                WdUtils.newAdBean(one.getAdBean(), one.getOpenId(), 1, "");
            }
        }
    }
}
