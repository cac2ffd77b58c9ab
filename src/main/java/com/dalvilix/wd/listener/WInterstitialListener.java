package com.dalvilix.wd.listener;

/**
 * Interstitial listener.
 */
public interface WInterstitialListener extends WBaseListener {
}
