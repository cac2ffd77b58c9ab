package com.sigmob.sdk.base.common.utils;

/**
 * File helpers of the ad SDK.
 */
public class FileUtils {

    /**
     * The extension after the last dot of the file name, without the dot; "" when the name has
     * none. "/a/b/video.mp4" gives "mp4".
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
