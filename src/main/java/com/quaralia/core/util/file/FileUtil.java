package com.quaralia.core.util.file;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes and removal of files and folders.
 */
public class FileUtil {

    /**
     * The bytes a file or a folder's files hold; 0 for one that does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * A size in B, KB, MB or GB, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Deletes a file, or what a folder holds (the folder itself stays).
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
                child.delete();
            }
        }
        if (file.isFile()) {
            file.delete();
        }
    }
}
