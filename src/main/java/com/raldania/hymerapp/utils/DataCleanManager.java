/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * both trees with the recursive getFolderSize and formats the total. clearAllCache removes
 * everything inside both directories but keeps the directories themselves.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which is treated as an empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Failures are ignored, so a file that cannot be deleted stays and still counts in the
            // next size.
            child.delete();
        }
    }

    /**
     * @return the size as "0K", "12.50KB", "3.20MB" or "1.05GB"
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            // Below 1024 bytes the raw count is shown, so 500 gives "500B"; only exactly 0 gives
            // "0K".
            return bytes == 0 ? "0K" : bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. For example, 3355443
        // bytes is 3276.8 KB, then 3.1999… MB, which rounds to "3.20MB". Past GB the number just
        // grows, so 2 TiB shows "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) takes the exact binary value, and HALF_UP with scale 2 always
        // prints two decimals, so 12.5 becomes "12.50".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
