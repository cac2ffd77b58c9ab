/*
 * Holds one shared Error instance that stands for a failed ad load.
 */
package com.sigmob.sdk.videoAd;

// CHECKSTYLE:OFF
class AdLoadErrors {

    public static final Error loadAdError = new Error("load ad error");

}
