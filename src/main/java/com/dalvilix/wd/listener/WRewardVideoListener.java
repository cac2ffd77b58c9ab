package com.dalvilix.wd.listener;

/**
 * Rewarded video listener.
 */
public interface WRewardVideoListener extends WBaseListener {
}
