/*
 * Images that the SDK's views show, packed as files beside this class and decoded on first use.
 */
package com.sigmob.sdk.base.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public enum ImageResource {
    /**
     * The gray close button, also shown as the first icon of a drift ad.
     */
    GRAYCLOSE("grayclose.png");

    private final String fileName;
    private Bitmap bitmap;

    ImageResource(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the decoded image, or null when the file cannot be read.
     */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            try (InputStream in = ImageResource.class.getResourceAsStream(fileName)) {
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException ignored) {
                // an unreadable image leaves the view empty
            }
        }
        return bitmap;
    }
}
