// Stand-in for the fengyongge imagepicker's file helper: deletes a file, or a folder with all it holds.
package com.zzti.fengyongge.imagepicker.util;

import java.io.File;

public class FileUtils {
    /** Deletes the file or folder at path; false when it is missing or could not be removed. */
    public static boolean DeleteFolder(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }
}
