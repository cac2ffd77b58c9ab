package com.dalvilix.wd.bean;

/**
 * Mobile data of a platform (held by BaseWdSDKWrapper for a platform that needs it).
 */
public class MobileData {
}
