/*
 * Streams a .tgz archive through gzip decompression and tar parsing, recreating each directory
 * entry and copying each regular file entry's bytes under the destination folder; entries that are
 * neither, such as links, are skipped.
 */
package com.sigmob.sdk.base.common.utils;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks an ad's end card archive (a gzip-compressed tar) into a folder.
 */
public class ArchiveUtils {

    /**
     * Unpacks every file and folder of the archive under destDir, on the calling thread.
     */
    public static void uncompressTarGzipSync(File archive, File destDir) throws IOException {
        try (TarArchiveInputStream in = new TarArchiveInputStream(
                new GZIPInputStream(new BufferedInputStream(new FileInputStream(archive))))) {
            TarArchiveEntry entry;
            // The tar stream's read returns only the current entry's bytes and gives -1 at its
            // end, so the inner copy loop stops per entry.
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else if (entry.isFile()) {
                    // Parent folders are made first, since a file entry may come before its
                    // folder's entry or without one.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        }
    }
}
