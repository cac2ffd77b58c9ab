package com.dalvilix.wd.listener;

/**
 * One-to-many interstitial listener.
 */
public interface WInterstitial2Listener extends WBaseListener {
}
