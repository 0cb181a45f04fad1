/*
 * Opens a local image, audio or video file in another app's viewer. Each public method passes a
 * format code to browse, which builds a view intent with read permission. On API 23 and below it
 * uses a plain file URI; on newer versions it uses a FileProvider content URI. The MIME type is
 * chosen from the code before the activity starts.
 */
package cn.dalvenor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 查看图片、音频、视频
 */

public final class MediaBrowseUtils {
    public static void browseImage(Activity activity, String imagePath) {
        browse(activity, imagePath, 1);
    }

    /**
     * 查看视频
     *
     * @param activity  调用的 Activity
     * @param videoPath 视频路径
     */
    public static void browseVideo(Activity activity, String videoPath) {
        browse(activity, videoPath, 3);
    }

    /**
     * 查看语音
     *
     * @param activity  调用的 Activity
     * @param voicePath 语音路径
     */
    public static void browseVoice(Activity activity, String voicePath) {
        browse(activity, voicePath, 2);
    }

    /**
     * 查看多媒体
     *
     * @param activity    调用此方法的 Activity
     * @param mediaPath   文件路径
     * @param mediaFormat 1:图片 2：语音 3：视频
     */
    private static void browse(Activity activity, String mediaPath, int mediaFormat) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File mediaFile = new File(mediaPath);
        final Uri mediaUri;
        // Android 7.0 and later reject file URIs passed to other apps, so only older versions use
        // them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            mediaUri = Uri.fromFile(mediaFile);
        } else {
            // FileProvider throws IllegalArgumentException if the file is outside the paths
            // configured for this authority.
            mediaUri = FileProvider.getUriForFile(activity, "com.director.fileprovider", mediaFile);
        }
        // Any other format code leaves the intent without data or type.
        if (mediaFormat == 1) {
            intent.setDataAndType(mediaUri, "image/*");
        } else if (mediaFormat == 3) {
            intent.setDataAndType(mediaUri, "video/*");
        } else if (mediaFormat == 2) {
            intent.setDataAndType(mediaUri, "audio/*");
        }
        // Throws ActivityNotFoundException if no installed app handles the intent.
        activity.startActivity(intent);
    }
}
