package example;

import android.app.Application;

import com.dalvilix.wd.WdSDKProxy;

/** The README example: a game's Application starts the SDK layer, which starts the ad SDK. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WdSDKProxy.$().initApplication(this, true);
    }
}
