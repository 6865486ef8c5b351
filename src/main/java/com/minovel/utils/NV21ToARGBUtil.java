package com.minovel.utils;

/**
 * Converts a camera preview frame in NV21 (YUV 4:2:0: a full Y plane, then interleaved V/U at
 * half resolution) to ARGB_8888 pixels, ready for Bitmap.createBitmap(int[], w, h, config).
 */
public class NV21ToARGBUtil {

    /**
     * @param data   NV21 bytes, at least width * height * 3 / 2 long
     * @param width  frame width in pixels
     * @param height frame height in pixels
     * @return width * height opaque ARGB pixels, row by row
     */
    public int[] convertYUV420_NV21toARGB8888(byte[] data, int width, int height) {
        int frameSize = width * height;
        if (data == null || width <= 0 || height <= 0 || data.length < frameSize + frameSize / 2) {
            throw new IllegalArgumentException("NV21 frame too short for " + width + "x" + height);
        }
        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = (data[row * width + col] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                int uvIndex = uvRow + (col & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                // ITU-R BT.601 conversion, fixed point with 10 fractional bits
                int y1192 = 1192 * y;
                int r = y1192 + 1634 * v;
                int g = y1192 - 833 * v - 400 * u;
                int b = y1192 + 2066 * u;
                r = clamp(r);
                g = clamp(g);
                b = clamp(b);
                argb[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return argb;
    }

    private static int clamp(int value) {
        if (value < 0) {
            return 0;
        }
        return Math.min(value, 262143);
    }
}
