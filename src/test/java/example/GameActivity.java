package example;

import android.app.Activity;
import android.os.Bundle;

import com.dalvilix.wd.WdSDKProxy;

import java.util.ArrayList;
import java.util.List;

/** The README example: a game's Activity readies the SDK and a reward video, and shows the splash. */
public class GameActivity extends Activity {
    final List<String> heard = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WdSDKProxy.$().initActivity(this, false, (code, msg) -> heard("init " + code + " " + msg));
        // adId (the ad placement) "rv-game", openId "player-1", param 1, show limit 0
        WdSDKProxy.$().initRewardVideo(this, "rv-game", "player-1", 1, 0, param -> heard("reward " + param));
        WdSDKProxy.$().showSplashAd(this);
    }

    /** The game's "watch a video for a reward" button. */
    public void onWatchVideo() {
        WdSDKProxy.$().showRewardVideo(1);
    }

    private void heard(String answer) {
        heard.add(answer);
        System.out.println("game heard: " + answer);
    }
}
