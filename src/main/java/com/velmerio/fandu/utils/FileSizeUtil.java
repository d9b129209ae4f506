package com.velmerio.fandu.utils;

import java.io.File;

/**
 * The size of a file or of a folder with everything in it.
 */
public class FileSizeUtil {
    /**
     * @param sizeType 1 bytes, 2 KB, 3 MB, 4 GB
     * @return the size in that unit, rounded to two decimals; 0 for a path that doesn't exist
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long bytes = size(new File(filePath));
        double value = bytes / Math.pow(1024, Math.max(0, Math.min(sizeType, 4) - 1));
        return Math.round(value * 100) / 100.0;
    }

    private static long size(File file) {
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += size(child);
                }
            }
            return total;
        }
        return file.length();
    }
}
