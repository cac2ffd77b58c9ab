package com.sigmob.windad;

/**
 * What the app starts WindAds with: its app id on the ad server.
 */
public class WindAdOptions {

    private final String appId;

    public WindAdOptions(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
