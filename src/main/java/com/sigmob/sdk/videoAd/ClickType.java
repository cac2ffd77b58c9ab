/*
 * Ways an end card handles clicks; initEndCard picks IMAGE or JAVASCRIPT.
 */
package com.sigmob.sdk.videoAd;

enum ClickType {
    NONE, 
    IMAGE, 
    JAVASCRIPT 
}
