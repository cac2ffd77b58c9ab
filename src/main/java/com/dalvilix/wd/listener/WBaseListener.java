package com.dalvilix.wd.listener;

/**
 * Base of every ad listener. A wrapper's showAd passes its param here, so the game can tell which
 * placement was asked to show.
 */
public interface WBaseListener {
    void onAdClick(int param);
}
