package com.sigmob.sdk.videoAd;

/**
 * Callback telling the caller whether a click action succeeded or failed.
 */
public interface ClickActionListener {

    void onActionSuccess();

    void onActionFailed();
}
