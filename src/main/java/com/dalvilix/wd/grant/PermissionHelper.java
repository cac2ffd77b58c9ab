package com.dalvilix.wd.grant;

import android.Manifest;

/**
 * The permission sets that the SDK asks for.
 */
public class PermissionHelper {
    /**
     * Asked for by initActivity when it gets permissions: the phone state and external storage
     * that the ad platforms read.
     */
    public static final String[] main = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
