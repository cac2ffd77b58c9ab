/*
 * Exercises the WdSDKProxy jobs a game calls directly: application and activity initialisation
 * with the permission round trip, TalkingData events, the network check dialog, self-update
 * through DownloadManager, the market jump and the base hooks. Each test resets the singletons and
 * starts a StandInServer whose URL goes into meta-data; most build the proxy through started(),
 * which runs initApplication before handing back the singleton. Init callbacks are recorded as
 * "code:msg" strings in inits, and server.received(path) shows what the backend got.
 */
package com.dalvilix.wd;

import static com.dalvilix.wd.WdTestSupport.await;
import static com.sigmob.windad.AdTestSupport.metaData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.dalvilix.wd.listener.WInitListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProcess;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The jobs of WdSDKProxy as a game calls them. */
@RunWith(RobolectricTestRunner.class)
public class WdSDKProxyTest {
    private Application app;
    private Activity activity;
    private StandInServer server;
    /**
     * Synchronized so that callbacks appended from any thread are serialized with the test's
     * reads.
     */
    private final List<String> inits = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Formats each callback as "code:msg" so whole lists can be compared in one assert.
     */
    private final WInitListener initListener = (code, msg) -> inits.add(code + ":" + msg);

    @Before
    public void setUp() throws Exception {
        WdTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        metaData(app).putString("wd_server_url", server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs initApplication with the flag set to true before returning the singleton that the other
     * calls use.
     */
    private WdSDKProxy started() {
        WdSDKProxy.$().initApplication(app, true);
        return WdSDKProxy.$();
    }

    @Test
    public void initApplication_inPackageProcess_startsPlatformCrashReportAndAnalytics() {
        // The test expects the channel to come from BUGLY_APP_CHANNEL, and the integer td_appid to
        // reach TalkingData as the string "1234".
        metaData(app).putString("BUGLY_APP_CHANNEL", "store1");
        metaData(app).putInt("td_appid", 1234);
        WdSDKProxy proxy = started();
        assertTrue(proxy.hasInitApplication());
        assertEquals(BaseWdSDKWrapper.PLD_WD_SDK_VERSION, proxy.getSdkVersion());
        assertEquals("store1", proxy.getChannel());
        assertSame(app, CrashReport.getContext());
        assertEquals("1234", TalkingDataGA.getAppId());
        assertEquals("store1", TalkingDataGA.getChannel());
        // The analytics account is expected to be keyed by TalkingData's device id.
        assertEquals(TalkingDataGA.getDeviceId(), TDGAAccount.getAccount().getAccountId());
    }

    @Test
    public void initApplication_withoutSettings_defaultChannelAndNoAnalytics() {
        WdSDKProxy proxy = started();
        // With no channel meta-data, the proxy falls back to a fixed channel string, and no
        // td_appid means TalkingData never gets an app id.
        assertEquals("白包", proxy.getChannel());
        assertNull(TalkingDataGA.getAppId());
    }

    @Test
    public void initApplication_inOtherProcess_leavesEverythingUnset() {
        // Names the current pid's process with the package plus ":remote", so the proxy sees
        // itself in a secondary process.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        WdSDKProxy proxy = started();
        // In that process initApplication sets nothing, and initActivity is then ignored without
        // calling the listener.
        assertFalse(proxy.hasInitApplication());
        assertNull(proxy.getSdkVersion());
        assertNull(proxy.getChannel());
        proxy.initActivity(activity, false, initListener);
        assertFalse(proxy.hasInitActivity());
        assertTrue(inits.isEmpty());
    }

    @Test
    public void initActivity_withoutPermissions_sendsStatisticsOnceAndReports101() throws Exception {
        WdSDKProxy proxy = started();
        // Both calls report 101 while statistics are sent only once; the sleep gives a late
        // duplicate time to arrive before the count.
        proxy.initActivity(activity, false, initListener);
        proxy.initActivity(activity, false, initListener);
        assertTrue(proxy.hasInitActivity());
        assertEquals(List.of("101:SDK已初始化", "101:SDK已初始化"), inits);
        await(() -> !server.received("/wd/statistics").isEmpty());
        Thread.sleep(200);
        List<StandInServer.Received> sent = server.received("/wd/statistics");
        assertEquals(1, sent.size());
        // The statistics body is UTF-8 JSON carrying the package name.
        JSONObject report = new JSONObject(new String(sent.get(0).body, "UTF-8"));
        assertEquals(app.getPackageName(), report.getString("package"));
    }

    @Test
    public void initActivity_withPermissions_deniedReports110AndOpensSettings() {
        WdSDKProxy proxy = started();
        // Asking for permissions requests exactly getPermissionsArrays through the activity, and
        // the listener stays silent until a result arrives.
        proxy.initActivity(activity, true, initListener);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(proxy.getPermissionsArrays()), List.of(asked));
        assertTrue(inits.isEmpty());

        // Request code 1 with one denial reports 110, leaves the activity uninitialised and opens
        // the app's details settings page.
        proxy.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("110:缺少必要权限"), inits);
        assertFalse(proxy.hasInitActivity());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void initActivity_withPermissions_grantedOrAlreadyGrantedReports101() {
        WdSDKProxy proxy = started();
        proxy.initActivity(activity, true, initListener);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Answers can arrive one at a time: granting only the first permission reports nothing,
        // and granting the second completes the init with 101.
        proxy.onRequestPermissionsResult(1, new String[]{asked[0]}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(inits.isEmpty());
        proxy.onRequestPermissionsResult(1, new String[]{asked[1]}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("101:SDK已初始化"), inits);
        assertTrue(proxy.hasInitActivity());

        // Once the system holds every permission, initActivity reports again (two callbacks in
        // total), and the test does not answer another request.
        shadowOf(app).grantPermissions(asked);
        assertTrue(proxy.hasAllPermissions(activity, asked));
        proxy.initActivity(activity, true, initListener);
        assertEquals(2, inits.size());
        // A permission never granted makes hasAllPermissions false.
        assertFalse(proxy.hasAllPermissions(activity, new String[]{Manifest.permission.CAMERA}));
    }

    @Test
    public void initActivity_again_fromARecreatedActivity_asksThroughTheNewOne() {
        WdSDKProxy proxy = started();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        proxy.initActivity(first.get(), true, initListener);
        first.pause().stop().destroy();

        proxy.initActivity(activity, true, initListener);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        proxy.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("101:SDK已初始化"), inits);
    }

    @Test
    public void tdEvent_parsesPairsAndDropsMalformedOnes() {
        WdSDKProxy proxy = started();
        // Pairs are "key:value" joined by "_". An argument with no colon sends no event, "mixed"
        // keeps only b:2 (a:1:2 has two colons and c: has an empty value), and "bad" still sends
        // an event with empty params.
        proxy.tdEvent("level", "k:v_k2:v2");
        proxy.tdEvent("none", "no separator");
        proxy.tdEvent("mixed", "a:1:2_b:2_c:");
        proxy.tdEvent("bad", "a:1:2");
        List<TalkingDataGA.Event> events = TalkingDataGA.getEvents();
        assertEquals(3, events.size());
        assertEquals("level", events.get(0).id);
        assertEquals(Map.of("k", "v", "k2", "v2"), events.get(0).params);
        assertEquals(Map.of("b", "2"), events.get(1).params);
        assertEquals("bad", events.get(2).id);
        assertEquals(new HashMap<String, Object>(), events.get(2).params);
    }

    @Test
    public void checkNetwork_offlineShowsDialogWhoseExitEndsProcess_onlineDismissesIt() {
        WdSDKProxy proxy = started();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network counts as offline and shows a dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        proxy.checkNetwork(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button is expected to kill the process; idling the main looper runs the
        // work the click posts.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Back online, the same checkNetwork call dismisses the dialog it showed earlier.
        shadowOf(cm).setActiveNetworkInfo(online);
        proxy.checkNetwork(activity);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkNetwork_offlineAllowedByMetaData_showsNoDialog() {
        // pld_enable_offline allows play with no network, so no dialog is built.
        metaData(app).putBoolean("pld_enable_offline", true);
        WdSDKProxy proxy = started();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        proxy.checkNetwork(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void appUpdate_downloadsNewerVersionOnlyAndInstallsWhenComplete() throws Exception {
        // The installed versionCode is 5; this test skips started() and uses the bare singleton.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 5;
        WdSDKProxy proxy = WdSDKProxy.$();
        proxy.checkAppUpdate();
        proxy.registerAppUpdateReceiver(app);
        String pkg = app.getPackageName();
        new URL(server.url("/wd/publish?package=" + pkg + "&versionCode=5")).openStream().close();
        proxy.checkAppUpdate();
        await(() -> server.received("/wd/update").size() == 1);
        // Version 6 is newer, so exactly one download is expected; the sleep lets any extra
        // request show up before the count.
        new URL(server.url("/wd/publish?package=" + pkg + "&versionCode=6")).openStream().close();
        proxy.checkAppUpdate();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        await(() -> shadowDm.getRequestCount() > 0);
        Thread.sleep(200);
        assertEquals(1, shadowDm.getRequestCount());
        Cursor download = dm.query(new DownloadManager.Query());
        download.moveToFirst();
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowDm.getRequest(id);
        // The download URL is built from the package and the new versionCode.
        assertEquals(server.url("/wd/package/" + pkg + "-6.apk"), shadowOf(request).getUri().toString());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // A completion broadcast for a successful download is expected to start an install view
        // with the APK MIME type.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Once the receiver is unregistered, the same broadcast starts nothing.
        proxy.unregisterAppUpdateReceiver();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void jump2Market_opensMarketPageOfOwnPackage() {
        // The market intent targets the app's own package.
        started().jump2Market(activity);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void baseHooks_answerDefaults_andTestBuglyThrows() {
        WdSDKProxy proxy = started();
        // The base hooks are expected to do nothing here, and the boolean ones return false.
        proxy.login(activity, null);
        proxy.pay(activity, "t", "d", 1, 1);
        proxy.jump(activity, 1);
        proxy.onResume(activity);
        assertFalse(proxy.isLogin());
        assertFalse(proxy.onBackPressed(activity));
        try {
            proxy.testBugly();
            fail();
        } catch (RuntimeException expected) {
            // thrown by CrashReport.testJavaCrash
        }
    }
}
