/*
 * Shared string keys, flag values and numbers used by the tracking, broadcasting and resource
 * code. Many values are map keys. AdTrackingInfo.trackError fills its event map through
 * PLATFORM_KEY, SUB_CATEGORY_KEY, ERROR_MESSAGE_KEY and LOAD_ID_KEY. ResourceCheckTask compares an
 * ad unit's source channel with SOURCE_CHANNEL_1000 to choose which checks to run. Changing a
 * key's text changes what those maps carry, so every producer and reader of a key must agree on
 * it.
 */
package com.sigmob.sdk.base.common;

public class AdConstants {


    public static final String IS_SUCCESS_KEY = "issuccess";
    public static final String DURATION_KEY = "duration";
    public static final String FILE_SIZE_KEY = "file_size";
    public static final String APP_NAME_KEY = "app_name";
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String IS_CACHED_KEY = "iscached";
    public static final String UPDATE_KEY = "update";
    public static final String APP_VERSION_KEY = "app_version";
    public static final String ALLOW_INSTALL_KEY = "allow_install";
    public static final String IS_DEEPLINK_KEY = "is_deeplink";
    public static final String URL_KEY = "url";
    public static final String TARGET_URL_KEY = "target_url";
    public static final String FILE_NAME_KEY = "file_name";
    public static final String ONE_VALUE = "1";
    public static final String ZERO_VALUE = "0";
    public static final String COORDINATE_KEY = "coordinate";
    public static final int DEFAULT_WIDTH = 320;
    /**
     * ResourceCheckTask compares the ad unit's source channel with this value. A match gets MD5
     * checks and end card extraction. Any other channel only has its video MD5 recorded.
     */
    public static final String SOURCE_CHANNEL_1000 = "1000";
    public static final String SOURCE_CHANNEL_2000 = "2000";
    public static final String REQUEST_SCENE_TYPE_KEY = "request_scene_type";
    /**
     * The key of the broadcast identifier.
     */
    public static final String BROADCAST_IDENTIFIER_KEY = "broadcastIdentifier";
    /**
     * The key of the ad unit extra.
     */
    public static final String AD_UNIT_EXTRA_KEY = "AD_UNIT_KEY";
    /**
     * Represents 1 week in milliseconds.
     */
    public static final int ONE_WEEK_MILLIS = 604800000;

    public static final int TEN_SECONDS_MILLIS = 10000;
    public static final String TIME_SPEND_KEY = "time_spend";
    public static final String IS_EXPIRED_KEY = "isExpired";
    public static final String FINAL_URL_KEY = "final_url";
    public static final String PRODUCT_ID_KEY = "product_id";
    public static final String HTTP_CODE_KEY = "http_code";
    public static final String DATA_KEY = "data";
    public static final String REQUESTED_ORIENTATION_KEY = "REQUESTED_ORIENTATION";

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    public static final String INTENT_SCHEME = "intent";
    /**
     * Boolean.valueOf(false) yields the shared Boolean.FALSE instance, so even identity
     * comparisons with Boolean.FALSE hold.
     */
    public static final Boolean FALSE_FLAG = Boolean.valueOf(false);
    public static final String CONTENT_LENGTH_KEY = "content-length";
    public static final String CONTENT_TYPE_KEY = "content-type";
    public static final String RESPONSE_KEY = "response";
    public static final String LOAD_ID_KEY = "load_id";

    public static final String TOKEN_KEY = "token";
    public static final String EVENTS_KEY = "events";
    public static final String URLS_KEY = "urls";
    public static final String VIDEO_EVENT_PLACEHOLDER = "%%VIDEO_EVENT%%";
    /**
     * Unlike its neighbours this field is not final, so an assignment anywhere changes the key
     * that every later reader uses.
     */
    public static String AD_TYPE_KEY = "adtype";
    public static final String CATEGORY_KEY = "category";
    public static final String SUB_CATEGORY_KEY = "sub_category";
    public static final String PLATFORM_KEY = "platform";
    public static final String ERROR_MESSAGE_KEY = "error_message";
    public static final String VLIST_KEY = "vlist";
    public static final String VTIME_KEY = "vtime";
    public static final String PLACEMENT_ID_KEY = "placement_id";
    public static final String PLAY_PROCESS_KEY = "play_process";
}
