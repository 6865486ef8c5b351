package cn.melleria.app.pkb.pages.face.view;

import android.graphics.Bitmap;

/**
 * What CameraPreview reports to its screen, always on the main thread.
 */
public interface CameraListener {

    /** The photo just taken, upright; null when no photo could be taken. */
    void onCaptured(Bitmap bitmap);

    /** A finished video recording (path of the file). The face screens take photos only. */
    void onVideoRecordFile(String filePath);
}
