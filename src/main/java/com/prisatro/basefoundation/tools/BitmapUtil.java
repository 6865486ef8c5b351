package com.prisatro.basefoundation.tools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap encoding for uploads, and the FFmpeg command that stamps a watermark picture onto a
 * video.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Encodes the bitmap as JPEG at the given quality (0-100, clamped) and returns the bytes, ready
     * to be sent as a file part. A null bitmap gives null.
     */
    public static byte[] bitmapToByteWithDocuFlow(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        int q = Math.max(0, Math.min(100, quality));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, out);
        return out.toByteArray();
    }

    /**
     * The FFmpeg command line (one argument per element) that overlays the picture waterMark on
     * the bottom-right corner of the video inputFile, 10 pixels in from both edges, and writes the
     * result to outputPath (overwriting it). The audio stream is copied unchanged.
     */
    public static String[] addWaterMark(String inputFile, String waterMark, String outputPath) {
        return new String[]{
                "ffmpeg",
                "-y",
                "-i", inputFile,
                "-i", waterMark,
                "-filter_complex", "[0:v][1:v]overlay=main_w-overlay_w-10:main_h-overlay_h-10",
                "-c:a", "copy",
                "-preset", "ultrafast",
                outputPath
        };
    }
}
