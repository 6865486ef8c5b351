/*
 * Reads a video file's width, height and rotation through MediaMetadataRetriever and reports the
 * size as it is displayed, swapping the sides for quarter turns. scaleByWidth takes such a size
 * and derives an even-sided target size from it.
 */
package cn.melleria.app.pkb.utility.utils;

import android.media.MediaMetadataRetriever;
import android.util.Size;

/**
 * 视频分辨率：读取视频的宽高（按旋转角度调整），按目标宽度等比缩放
 */
public class VideoSizeUtils {

    /** The displayed size of the video, 0x0 when it can't be read. */
    public static Size getVideoResolution(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // A rotation of 90 or 270 means the stored frame is shown turned, so a 1920x1080 video
            // with rotation 90 comes out as 1080x1920.
            return rotation == 90 || rotation == 270 ? new Size(height, width) : new Size(width, height);
        } catch (RuntimeException e) {
            // Reached when setDataSource rejects the path, so callers get 0x0 instead of an
            // exception.
            return new Size(0, 0);
        } finally {
            try {
                // The release call is caught broadly because it can throw, and a failure here must
                // not replace the result already chosen.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /** Scales to the given width keeping the aspect ratio; both sides even, as encoders need. */
    public static Size scaleByWidth(int width, int height, int targetWidth) {
        // An unknown source size, such as the 0x0 from getVideoResolution, gives a square of
        // targetWidth that is not made even.
        if (width <= 0 || height <= 0) return new Size(targetWidth, targetWidth);
        int h = Math.round(height * (float) targetWidth / width);
        // For example, 1080x1920 scaled to width 720 gives h = round(1920 * 720 / 1080) = 1280.
        // The & ~1 masks clear the low bit, so 721 becomes 720, and the height never drops below
        // 2.
        return new Size(targetWidth & ~1, Math.max(2, h & ~1));
    }

    private static int parse(String s) {
        try {
            // Missing metadata (null) and non-numeric text both count as 0, so a missing rotation
            // takes the unrotated branch.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
