package com.dalvilix.wd;

/**
 * The platform class that WdUtils.getBase hands to WdSDKProxy. It answers the SDK version; the ad
 * kinds whose factories it does not override keep the base's logged answer.
 */
public class WdSDKWrapper extends BaseWdSDKWrapper {

    @Override
    public String getSdkVersion() {
        return PLD_WD_SDK_VERSION;
    }
}
