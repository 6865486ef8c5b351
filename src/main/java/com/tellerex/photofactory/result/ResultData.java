package com.tellerex.photofactory.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.tellerex.photofactory.utils.CompressUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The picture PhotoFactory hands back: the file it was written to (camera output, the copy of a
 * gallery pick, or the crop output) and a Uri for it. The bitmap is decoded on demand by
 * {@link #GetBitmap()}, turned upright from its EXIF orientation and, after
 * {@link #addScaleCompress(int, int)}, shrunk to fit the given box.
 */
public class ResultData {

    private static final String TAG = "ResultData";

    private final Context mContext;
    private final String mFilePath;
    private final Uri mUri;
    private int mScaleWidth;
    private int mScaleHeight;
    private OnExceptionListener mExceptionListener;

    /**
     * @param context  any context (kept as its application context)
     * @param filePath the picture file; may be null when only a Uri is known
     * @param uri      a Uri for the picture (a content Uri from the FileProvider, or null to use
     *                 the file's own Uri)
     */
    public ResultData(Context context, String filePath, Uri uri) {
        mContext = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        mFilePath = filePath;
        mUri = uri;
    }

    /**
     * Asks {@link #GetBitmap()} to shrink the picture so it fits inside width x height pixels,
     * keeping its aspect ratio (a 4000x3000 photo with 400, 400 gives 400x300). Pictures that
     * already fit are not enlarged.
     */
    public ResultData addScaleCompress(int width, int height) {
        mScaleWidth = width;
        mScaleHeight = height;
        return this;
    }

    /**
     * Receives the failures of {@link #GetBitmap()} and {@link #GetUri()}, which then return null.
     */
    public ResultData setExceptionListener(OnExceptionListener listener) {
        mExceptionListener = listener;
        return this;
    }

    /**
     * Decodes the picture, upright, scaled as set by addScaleCompress. Returns null (and reports
     * to the exception listener) when the file is gone or not an image, or memory runs out.
     */
    public Bitmap GetBitmap() {
        try {
            if (mFilePath != null && new File(mFilePath).isFile()) {
                return CompressUtils.ScaleCompressFormFile(mFilePath, mScaleWidth, mScaleHeight);
            }
            if (mUri != null && mContext != null) {
                return CompressUtils.ScaleCompressFormStream(new CompressUtils.StreamOpener() {
                    @Override
                    public InputStream open() throws IOException {
                        InputStream in = mContext.getContentResolver().openInputStream(mUri);
                        if (in == null) {
                            throw new FileNotFoundException(String.valueOf(mUri));
                        }
                        return in;
                    }
                }, mScaleWidth, mScaleHeight);
            }
            report("图片文件不存在：" + mFilePath, new FileNotFoundException(String.valueOf(mFilePath)));
        } catch (IOException e) {
            report("图片读取失败：" + e.getMessage(), e);
        } catch (OutOfMemoryError e) {
            report("图片太大，内存不足", new RuntimeException(e));
        } catch (RuntimeException e) {
            report("图片处理失败：" + e.getMessage(), e);
        }
        return null;
    }

    /**
     * The picture's Uri: the content Uri PhotoFactory made for it, else the file's Uri. Null
     * (reported to the exception listener) when the picture file no longer exists.
     */
    public Uri GetUri() {
        if (mFilePath != null) {
            File file = new File(mFilePath);
            if (!file.isFile()) {
                report("图片文件不存在：" + mFilePath, new FileNotFoundException(mFilePath));
                return null;
            }
            return mUri != null ? mUri : Uri.fromFile(file);
        }
        if (mUri == null) {
            report("没有图片", new IllegalStateException("no picture in result"));
        }
        return mUri;
    }

    /**
     * Absolute path of the picture file.
     */
    public String getmFilePath() {
        return mFilePath;
    }

    private void report(String msg, Exception e) {
        if (mExceptionListener != null) {
            mExceptionListener.onCatch(msg, e);
        } else {
            Log.e(TAG, msg, e);
        }
    }

    /**
     * Failure callback of GetBitmap / GetUri.
     */
    public interface OnExceptionListener {
        void onCatch(String msg, Exception e);
    }
}
