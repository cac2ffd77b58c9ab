package com.dalvilix.wd.listener;

/**
 * Banner listener.
 */
public interface WBannerListener extends WBaseListener {
}
