package com.sigmob.sdk.base.common.url;

/**
 * What a UrlHandler does with a clicked URL: an about: URL is ignored, an http(s) URL opens in
 * the browser, any other scheme is a deep link into an app.
 */
public enum UrlAction {
    IGNORE_ABOUT_SCHEME,
    OPEN_WITH_BROWSER,
    FOLLOW_DEEP_LINK
}
