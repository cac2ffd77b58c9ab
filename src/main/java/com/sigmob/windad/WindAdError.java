/*
 * Lists the errors handed to the app's listeners, each constant pairing a numeric code with a
 * short English message that toString joins. The codes fall into ranges by their messages: 5004xx
 * and 5007xx for problems with the request, app or placement, 200000 for no fill, 6001xx and
 * 6009xx for failures in loading, strategy and setup, 6100xx for rewarded video and 6200xx for
 * splash ads.
 */
package com.sigmob.windad;

/**
 * The errors that the app's listeners get. Every SigmobError has a constant of the same name and
 * code here, since adapters turn one into the other by valueOf(name()); the three
 * ERROR_SIGMOB_REQUEST_AD_* constants are the mediation layer's own load outcomes.
 */
public enum WindAdError {

    /**
     * The 5004xx constants reject the request itself, for the app, the device information or the
     * placement.
     */
    ERROR_REQUEST_APP_IS_CLOSED(500420, "the app has closed its ad service"),
    ERROR_REQUEST_NEED_DEVICE_INFO(500422, "the request lacks device information"),
    ERROR_REQUEST_NEED_DEVICE_ID_INFO(500424, "the request lacks device ids"),
    ERROR_REQUEST_NEED_AD_SLOTS_INFO(500428, "the request lacks the placement"),
    ERROR_INVALID_ADSLOT_ID(500430, "invalid placement"),
    REQUEST_AD_SLOT_NOT_EXISTS(500432, "the placement does not exist or does not belong to the app id"),
    REQUEST_AD_SLOT_IS_CLOSED(500433, "the placement does not exist or is closed"),
    REQUEST_OS_TYPE_NOT_MATCH_APP_TYPE(500435, "the device's OS does not match the app's"),
    REQUEST_AD_SLOT_NOT_MATCH__AD_TYPE(500436, "the placement does not match the requested ad type"),
    ERROR_REQUEST_NO_SUCH_APP(500473, "no such app"),
    ERROR_REQUEST_APP_NOT_SET_STRATEGY(500700, "the app has no mediation strategy"),
    ERROR_REQUEST_APP_NOT_SET_CHANNEL(500701, "the app has no ad channel"),
    /**
     * The one code outside the 500000 and 600000 ranges, meaning no ad filled the request.
     */
    RTB_SIG_DSP_NO_ADS_ERROR(200000, "no fill"),
    ERROR_SIGMOB_NETWORK(600100, "network error"),
    ERROR_SIGMOB_REQUEST(600101, "ad request error"),
    ERROR_SIGMOB_NOT_FOUD_ADAPTER(600102, "no adapter for the channel"),
    ERROR_SIGMOB_STRATEGY_EMPTY(600103, "the strategy is empty"),
    ERROR_SIGMOB_FILE_DOWNLOAD(600104, "file download error"),
    ERROR_SIGMOB_AD_TIME_OUT(600105, "ad download timed out"),
    /**
     * These three differ only in where the load stood when it timed out: before any strategy, with
     * no channel filled, or during preload.
     */
    ERROR_SIGMOB_REQUEST_AD_REQUEST_FAIL(600107, "the load timed out before any strategy came"),
    ERROR_SIGMOB_REQUEST_AD_REQUEST_NO_FILL(600108, "the load timed out with no channel filled"),
    ERROR_SIGMOB_REQUEST_AD_PRELOAD_FAIL(600109, "the load timed out while preloading"),
    ERROR_SIGMOB_NOT_INIT(600900, "the SDK is not initialized"),
    ERROR_SIGMOB_PLACEMENTID_EMPTY(600901, "the placement is empty"),
    ERROR_SIGMOB_STRATEGY(600902, "the strategy request failed"),
    ERROR_SIGMOB_INSTALL_FAIL(600903, "install failed"),
    ERROR_SIGMOB_AD_PLAY(610002, "rewarded video play error"),
    ERROR_SIGMOB_NOT_READY(610003, "the rewarded video is not ready"),
    ERROR_SIGMOB_INFORMATION_LOSE(610004, "the ad from the server lacks key information"),
    ERROR_SIGMOB_FILE_MD5(610005, "the downloaded file fails its md5 check"),
    ERROR_SIGMOB_AD_PLAY_CHECK_FAIL(610006, "the rewarded video is expired or not ready"),
    ERROR_SIGMOB_SPLASH_TIMEOUT(620001, "the splash ad load timed out"),
    ERROR_SIGMOB_SPLASH_UNSUPPORT_ORIENTATION(620002, "the splash ad does not support this orientation"),
    ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE(620003, "the splash ad's resource type is not supported"),
    ERROR_SPLASH_ADBLOCK(620900, "AD BLOCK"),
    ;

    /**
     * Fixed for each constant and read only by toString.
     */
    private final int errorCode;
    private final String message;

    WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Same form as SigmobError's, e.g. "[ 600100 ] network error": event extras carry this text.
     */
    @Override
    public String toString() {
        return String.format("[ %d ] %s", errorCode, message);
    }
}
