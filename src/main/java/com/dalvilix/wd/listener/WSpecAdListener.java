package com.dalvilix.wd.listener;

/**
 * Special ad listener.
 */
public interface WSpecAdListener extends WBaseListener {
}
