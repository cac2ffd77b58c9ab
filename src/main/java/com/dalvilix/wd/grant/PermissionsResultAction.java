package com.dalvilix.wd.grant;

/**
 * Result of one permission request made through PermissionsManager: onGranted once every asked
 * permission is granted, or onDenied with the first one denied.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
