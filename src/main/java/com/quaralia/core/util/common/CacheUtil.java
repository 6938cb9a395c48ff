package com.quaralia.core.util.common;

import com.quaralia.core.application.FrmApplication;
import com.quaralia.core.util.file.FileUtil;

import java.io.File;

/**
 * The app's own cache outside its cache directory: the external cache directory.
 */
public class CacheUtil {

    private static File getCacheDir() {
        return FrmApplication.getInstance().getExternalCacheDir();
    }

    /**
     * The bytes it holds.
     */
    public static long getCacheSize() {
        return FileUtil.getFileSize(getCacheDir());
    }

    /**
     * Deletes what it holds.
     */
    public static void clearCache() {
        FileUtil.deleteFile(getCacheDir());
    }
}
