package example;

import static com.sigmob.windad.AdTestSupport.find;
import static com.sigmob.windad.AdTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.splash.GifImageView;
import com.sigmob.windad.AdTestSupport;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
            Bundle metaData = AdTestSupport.metaData(this);
            metaData.putString("wd_server_url", server.baseUrl());
            metaData.putString("sigmob_config_url", server.url(AdServer.CONFIG));
            metaData.putString("sigmob_app_id", "game-app");
            metaData.putString("sigmob_splash_id", "splash-game");
            super.onCreate();
        }
    }

    @After
    public void stop() {
        Device.server.stop();
    }

    @Test
    public void theGameStartsShowsTheSplashAndIsRewardedForAWatchedVideo() throws Exception {
        StandInServer server = Device.server;
        idleUntil(10, () -> server.url(AdServer.ADS).equals(SdkConfig.getInstance().getAdsUrl()));
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idleUntil(10, () -> find(game.getWindow().getDecorView(), GifImageView.class, null) != null
                && WindRewardedVideoAd.sharedInstance().isReady("rv-game") && !server.received("/wd/ip").isEmpty());
        System.out.println("splash over the game: " + find(game.getWindow().getDecorView(), GifImageView.class, null));
        assertNotNull(find(game.getWindow().getDecorView(), GifImageView.class, null));

        game.onWatchVideo();
        idleUntil(10, () -> shadowOf(game).peekNextStartedActivity() != null);
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        VideoView video = find(screen.getWindow().getDecorView(), VideoView.class, null);
        shadowOf(video).setDuration(10000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        video.seekTo(10000);
        long played = System.currentTimeMillis() + 600;
        idleUntil(10, () -> System.currentTimeMillis() > played);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idleUntil(10, () -> find(screen.getWindow().getDecorView(), TextView.class, "关闭") != null);
        find(screen.getWindow().getDecorView(), TextView.class, "关闭").performClick();
        idleUntil(10, () -> game.heard.size() == 2);
        // The next ad loads after the close; the test ends with no load in flight.
        idleUntil(10, () -> WindRewardedVideoAd.sharedInstance().isReady("rv-game"));

        assertEquals("[init 101 SDK已初始化, reward 1]", game.heard.toString());
    }
}
