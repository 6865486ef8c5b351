package com.tellerex.photofactory.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.File;

/**
 * Size reduction of photos. "Scale compress" means: shrink the picture, keeping its aspect ratio,
 * until it fits inside a box of maxWidth x maxHeight pixels. Pictures that already fit are left as
 * they are (never enlarged). Files are decoded with a sample size first, so a 12-megapixel photo
 * is never fully loaded just to be shrunk.
 */
public final class CompressUtils {

    private static final String TAG = "CompressUtils";

    private CompressUtils() {
    }

    /**
     * Returns the bitmap scaled down to fit inside maxWidth x maxHeight, keeping its aspect
     * ratio; for example 4000x3000 into 400x400 gives 400x300. A bitmap that already fits is
     * returned itself. The source is never recycled (it may belong to an image loader's pool).
     *
     * @param context   caller's context (unused by the computation; kept for callers' signature)
     * @param bitmap    the picture; null gives null
     * @param maxWidth  box width in pixels (values below 1 mean "no limit" on that side)
     * @param maxHeight box height in pixels (values below 1 mean "no limit" on that side)
     */
    public static Bitmap ScaleCompressFormBitmap(Context context, Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return fitInto(bitmap, maxWidth, maxHeight, false);
    }

    /**
     * Decodes an image file, turns it upright according to its EXIF orientation and, when a box
     * is given (both sides above 0), scales it down to fit the box.
     *
     * @throws FileNotFoundException when the file is missing
     * @throws IOException           when the file is not a decodable image
     */
    public static Bitmap ScaleCompressFormFile(String filePath, float maxWidth, float maxHeight) throws IOException {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + filePath);
        }
        int rotation = readExifRotation(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, rotation, maxWidth, maxHeight);
        Bitmap decoded = BitmapFactory.decodeFile(filePath, options);
        if (decoded == null) {
            throw new IOException("could not decode " + filePath);
        }
        return finish(decoded, rotation, maxWidth, maxHeight);
    }

    /**
     * Same as {@link #ScaleCompressFormFile} for a stream source. The opener is called twice
     * (bounds pass, then pixel pass), since a stream can be read only once.
     */
    public static Bitmap ScaleCompressFormStream(StreamOpener opener, float maxWidth, float maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = opener.open();
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            closeQuietly(in);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        int rotation = 0;
        in = opener.open();
        try {
            rotation = rotationOf(new ExifInterface(in).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException | RuntimeException e) {
            rotation = 0;
        } finally {
            closeQuietly(in);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, rotation, maxWidth, maxHeight);
        in = opener.open();
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        if (decoded == null) {
            throw new IOException("could not decode image stream");
        }
        return finish(decoded, rotation, maxWidth, maxHeight);
    }

    /**
     * Opens a fresh stream on the same image each time it is called.
     */
    public interface StreamOpener {
        InputStream open() throws IOException;
    }

    /**
     * Clockwise rotation in degrees (0, 90, 180 or 270) stored in the file's EXIF orientation;
     * 0 when there is none or the file has no EXIF block.
     */
    public static int readExifRotation(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            return rotationOf(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no EXIF orientation for " + filePath + ": " + e.getMessage());
            return 0;
        }
    }

    private static int rotationOf(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Largest power of two that keeps the decoded picture at least as large as its final fitted
     * size, so the last exact scaling step only ever shrinks.
     */
    static int sampleSize(int width, int height, int rotation, float maxWidth, float maxHeight) {
        if (maxWidth < 1 || maxHeight < 1) {
            return 1;
        }
        int w = (rotation == 90 || rotation == 270) ? height : width;
        int h = (rotation == 90 || rotation == 270) ? width : height;
        float ratio = Math.min(maxWidth / w, maxHeight / h);
        if (ratio >= 1f) {
            return 1;
        }
        int sample = 1;
        while (w / (sample * 2) >= w * ratio && h / (sample * 2) >= h * ratio) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap finish(Bitmap decoded, int rotation, float maxWidth, float maxHeight) {
        Bitmap upright = decoded;
        if (rotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            upright = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
            if (upright != decoded) {
                decoded.recycle();
            }
        }
        if (maxWidth < 1 || maxHeight < 1) {
            return upright;
        }
        return fitInto(upright, maxWidth, maxHeight, true);
    }

    /**
     * Scales src to fit the box; recycles src only when told to and a new bitmap was made.
     */
    private static Bitmap fitInto(Bitmap src, float maxWidth, float maxHeight, boolean recycleSource) {
        int w = src.getWidth();
        int h = src.getHeight();
        float ratioW = maxWidth >= 1 ? maxWidth / w : Float.MAX_VALUE;
        float ratioH = maxHeight >= 1 ? maxHeight / h : Float.MAX_VALUE;
        float ratio = Math.min(ratioW, ratioH);
        if (ratio >= 1f) {
            return src;
        }
        int nw = Math.max(1, Math.round(w * ratio));
        int nh = Math.max(1, Math.round(h * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(src, nw, nh, true);
        if (recycleSource && scaled != src) {
            src.recycle();
        }
        return scaled;
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that fails to close
            }
        }
    }
}
