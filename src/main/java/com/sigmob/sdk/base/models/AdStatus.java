package com.sigmob.sdk.base.models;

/**
 * Where the ad of one placement stands, from no load through loading, ready and playing to closed.
 */
public enum AdStatus {
    AdStatusNone,
    AdStatusLoading,
    AdStatusReady,
    AdStatusPlaying,
    AdStatusClick,
    AdStatusClose,
}
