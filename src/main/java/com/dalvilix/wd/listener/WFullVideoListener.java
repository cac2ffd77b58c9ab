package com.dalvilix.wd.listener;

/**
 * Full-screen video listener.
 */
public interface WFullVideoListener extends WBaseListener {
}
