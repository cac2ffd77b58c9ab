package com.dalvilix.wd.grant;

import android.Manifest;

/**
 * The permission sets that the SDK asks for.
 */
public class PermissionHelper {
    /**
     * Asked for by initActivity when it gets permissions: the phone state and the coarse location.
     */
    public static final String[] main = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
