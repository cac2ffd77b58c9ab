/*
 * Kinds of end-card content; initEndCard uses NATIVE_RESOURCE or URL_RESOURCE.
 */
package com.sigmob.sdk.videoAd;

public enum CreativeResourceType {

    STATIC_RESOURCE,
    HTML_RESOURCE,
    IFRAME_RESOURCE,
    NATIVE_RESOURCE,
    URL_RESOURCE
}
