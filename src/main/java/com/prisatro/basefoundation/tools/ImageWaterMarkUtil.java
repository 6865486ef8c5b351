package com.prisatro.basefoundation.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.List;

/**
 * Stamps lines of text (address, fence state, time...) into a corner of a photo, as proof of where
 * and when it was taken. Every method returns a new bitmap; the one passed in is not changed.
 *
 * Text size: the text is sized for the photo as it appears on this device's screen at full width,
 * so a 4000 pixel photo gets proportionally larger letters than a 1000 pixel one. A line that
 * would not fit across the photo makes all lines smaller.
 */
public class ImageWaterMarkUtil {

    /** Text height, in dp of a full-width display of the photo, used when the caller gives none. */
    private static final float DEFAULT_TEXT_DP = 12f;
    /** Longest edge, in pixels, of the photos the "comppress" methods produce. */
    private static final int MAX_EDGE = 1600;

    private ImageWaterMarkUtil() {
    }

    /** The lines, one under the other, right-aligned in the bottom-right corner. */
    public static Bitmap drawMoreTextToRightBottom(Context context, Bitmap bitmap, List<String> textList) {
        if (bitmap == null) {
            return null;
        }
        return drawLines(context, bitmap, textList, defaultTextSize(context), false);
    }

    /**
     * The lines, left-aligned in the bottom-left corner. textSize is in screen pixels (e.g. a dimen
     * read with getDimension) and is scaled like the default size.
     */
    public static Bitmap drawMoreTextToLeftBottom(Context context, float textSize, Bitmap bitmap, List<String> textList) {
        if (bitmap == null) {
            return null;
        }
        float size = textSize > 0 ? textSize : defaultTextSize(context);
        return drawLines(context, bitmap, textList, size, true);
    }

    /**
     * Reads the photo file scaled down so that its longest edge is at most 1600 pixels, then
     * stamps the lines bottom-right. Null when the file cannot be read as an image.
     */
    public static Bitmap comppressAndDrawMoreTextToRightBottom(Context context, String imagePath, List<String> textList) {
        Bitmap src = decodeScaled(imagePath);
        if (src == null) {
            return null;
        }
        return drawMoreTextToRightBottom(context, src, textList);
    }

    /**
     * Scales the bitmap down so that its longest edge is at most 1600 pixels (smaller ones are
     * kept as they are), then stamps the lines bottom-right.
     */
    public static Bitmap comppressAndDrawMoreTextToRightBottom(Context context, Bitmap bitmap, List<String> textList) {
        if (bitmap == null) {
            return null;
        }
        return drawMoreTextToRightBottom(context, scaleDown(bitmap), textList);
    }

    /**
     * Like {@link #comppressAndDrawMoreTextToRightBottom(Context, String, List)}, but the photo is
     * first turned 90 degrees clockwise (the VIN pictures are saved in the sensor's landscape
     * orientation), so the text lies along the upright picture.
     */
    public static Bitmap comppressRight90AndDrawMoreTextToRightBottom(Context context, String imagePath, List<String> textList) {
        Bitmap src = decodeScaled(imagePath);
        if (src == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        return drawMoreTextToRightBottom(context, rotated, textList);
    }

    // ---------------------------------------------------------------------------------------

    private static float defaultTextSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_DP, dm);
    }

    private static DisplayMetrics metrics(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Draws the lines on a copy of src. screenTextSize is the wanted text size when the photo is
     * shown across the screen width.
     */
    private static Bitmap drawLines(Context context, Bitmap src, List<String> lines, float screenTextSize, boolean left) {
        // A hardware bitmap (e.g. from Glide) cannot be made mutable, so it is copied as ARGB_8888.
        Bitmap.Config config = src.getConfig();
        if (config == null || config == Bitmap.Config.HARDWARE) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap out = src.copy(config, true);
        if (out == null) {
            out = src.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (lines == null || lines.isEmpty()) {
            return out;
        }
        int width = out.getWidth();
        int height = out.getHeight();
        DisplayMetrics dm = metrics(context);
        int screenWidth = Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        float textSize = screenTextSize * width / (float) screenWidth;
        textSize = Math.max(8f, textSize);
        paint.setTextSize(textSize);

        // Shrink until the longest line fits within the photo, minus the margins.
        float margin = Math.max(4f, textSize * 0.5f);
        float maxLine = 0;
        for (String line : lines) {
            maxLine = Math.max(maxLine, paint.measureText(line == null ? "" : line));
        }
        float room = width - 2 * margin;
        if (maxLine > room && maxLine > 0) {
            textSize = Math.max(6f, textSize * room / maxLine);
            paint.setTextSize(textSize);
            margin = Math.max(4f, textSize * 0.5f);
            maxLine = 0;
            for (String line : lines) {
                maxLine = Math.max(maxLine, paint.measureText(line == null ? "" : line));
            }
        }
        paint.setShadowLayer(Math.max(1f, textSize / 8f), 1f, 1f, Color.BLACK);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent + textSize * 0.2f;
        float blockHeight = lineHeight * lines.size();

        Canvas canvas = new Canvas(out);
        // A translucent dark band behind the text keeps it readable on light photos.
        Paint band = new Paint();
        band.setColor(Color.argb(70, 0, 0, 0));
        float bandLeft = left ? 0 : Math.max(0, width - maxLine - 2 * margin);
        float bandRight = left ? Math.min(width, maxLine + 2 * margin) : width;
        float bandTop = Math.max(0, height - blockHeight - 2 * margin);
        canvas.drawRect(new RectF(bandLeft, bandTop, bandRight, height), band);

        float baseline = height - margin - fm.descent - lineHeight * (lines.size() - 1);
        for (String line : lines) {
            String text = line == null ? "" : line;
            float x = left ? margin : width - margin - paint.measureText(text);
            canvas.drawText(text, x, baseline, paint);
            baseline += lineHeight;
        }
        return out;
    }

    /** Decodes the file with a power-of-two sample size, then scales to the longest edge limit. */
    private static Bitmap decodeScaled(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_EDGE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        if (bmp == null) {
            return null;
        }
        return scaleDown(bmp);
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longest = Math.max(w, h);
        if (longest <= MAX_EDGE) {
            return bitmap;
        }
        float ratio = MAX_EDGE / (float) longest;
        int nw = Math.max(1, Math.round(w * ratio));
        int nh = Math.max(1, Math.round(h * ratio));
        return Bitmap.createScaledBitmap(bitmap, nw, nh, true);
    }
}
