package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.splash.GifImageView;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.concurrent.Callable;

import standin.AdServer;
import standin.StandInServer;

/**
 * Runs the README example (GameApplication, GameActivity) against the stand-in servers and prints
 * what the game heard: {@code mvn -B -q test -Dtest=GameExampleTest}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameExampleTest.Device.class)
public class GameExampleTest {

    /** The device: its manifest points the game at the stand-in servers before the game starts. */
    public static class Device extends GameApplication {
        static StandInServer server;

        @Override
        public void onCreate() {
            try {
                server = StandInServer.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            Bundle metaData = new Bundle();
            metaData.putString("wd_server_url", server.baseUrl());
            metaData.putString("sigmob_config_url", server.url(AdServer.CONFIG));
            metaData.putString("sigmob_app_id", "game-app");
            metaData.putString("sigmob_splash_id", "splash-game");
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData = metaData;
            super.onCreate();
        }
    }

    @After
    public void stop() {
        Device.server.stop();
    }

    /** Lets the main looper run, on its clock and the wall clock, until done (at most 10 s). */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void theGameStartsShowsTheSplashAndIsRewardedForAWatchedVideo() throws Exception {
        StandInServer server = Device.server;
        idleUntil(() -> server.url(AdServer.ADS).equals(SdkConfig.getInstance().getAdsUrl()));
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idleUntil(() -> find(game.getWindow().getDecorView(), GifImageView.class, null) != null
                && WindRewardedVideoAd.sharedInstance().isReady("rv-game") && !server.received("/wd/ip").isEmpty());
        System.out.println("splash over the game: " + find(game.getWindow().getDecorView(), GifImageView.class, null));
        assertNotNull(find(game.getWindow().getDecorView(), GifImageView.class, null));

        game.onWatchVideo();
        idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        VideoView video = find(screen.getWindow().getDecorView(), VideoView.class, null);
        shadowOf(video).setDuration(10000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        video.seekTo(10000);
        long played = System.currentTimeMillis() + 600;
        idleUntil(() -> System.currentTimeMillis() > played);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idleUntil(() -> find(screen.getWindow().getDecorView(), TextView.class, "关闭") != null);
        find(screen.getWindow().getDecorView(), TextView.class, "关闭").performClick();
        idleUntil(() -> game.heard.size() == 2);
        // The next ad loads after the close; the test ends with no load in flight.
        idleUntil(() -> WindRewardedVideoAd.sharedInstance().isReady("rv-game"));

        assertEquals("[init 101 SDK已初始化, reward 1]", game.heard.toString());
    }

    /** The first view of the type under root, breadth first, or the view showing text. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        Deque<View> views = new ArrayDeque<>(Collections.singleton(root));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
                return type.cast(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }
}
