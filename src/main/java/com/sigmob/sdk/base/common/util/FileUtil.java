/*
 * Reads whole files into memory.
 */
package com.sigmob.sdk.base.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Returns every byte of the file at {@code path}, or an empty array when it cannot be read.
     */
    public static byte[] readFileBytes(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int n;
            while (offset < bytes.length && (n = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += n;
            }
            return bytes;
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
