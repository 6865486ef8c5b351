// Stand-in for the vendor's VIN OCR engine (com.ocrgroup.vin.VINAPI), which no registry serves:
// the real engine is native code that only runs after activation with a licence file issued for
// the app, and the project has no licence. So this engine refuses activation: the init calls
// answer a non-zero error code (getAndInitVinInstance answers null), the screens show their own
// "activation failed" message and the user types the VIN. Recognition without an active engine
// fails with ERROR_NOT_INITIALISED and leaves the caller's buffers as they were; the result is
// empty.
package com.ocrgroup.vin;

import android.content.Context;
import android.graphics.Bitmap;

public final class VINAPI {
    /** Activation failed: no licence for this app (this stand-in's own code). */
    public static final int ERROR_NO_LICENCE = -10;
    /** A recognition call was made while the engine is not active (this stand-in's own code). */
    public static final int ERROR_NOT_INITIALISED = -11;

    private static VINAPI instance;

    private boolean initialised;
    private int lastInitCode = ERROR_NOT_INITIALISED;
    private String result = "";

    private VINAPI() {
    }

    /** The one engine instance, not yet activated. */
    public static synchronized VINAPI getVinInstance() {
        if (instance == null) instance = new VINAPI();
        return instance;
    }

    /** The engine activated for the context, or null when activation fails. */
    public static VINAPI getAndInitVinInstance(Context context) {
        VINAPI api = getVinInstance();
        return api.initVinKernal(context) == 0 ? api : null;
    }

    /** Activates the engine; 0 on success, else an error code. Without a licence it always fails. */
    public synchronized int initVinKernal(Context context) {
        initialised = false;
        lastInitCode = ERROR_NO_LICENCE;
        return lastInitCode;
    }

    /** The code the last activation returned. */
    public synchronized int getInitCode() {
        return lastInitCode;
    }

    public synchronized int VinSetRecogParam(int param) {
        return initialised ? 0 : ERROR_NOT_INITIALISED;
    }

    public synchronized int VinSetROI(int[] borders, int width, int height) {
        if (!initialised) return ERROR_NOT_INITIALISED;
        return borders == null || borders.length < 4 ? -1 : 0;
    }

    public synchronized int VinRecognizeImageFile(String path) {
        result = "";
        return ERROR_NOT_INITIALISED;
    }

    public synchronized int VinRecognizeBitmapImage(Bitmap bitmap) {
        result = "";
        return ERROR_NOT_INITIALISED;
    }

    public synchronized int VinRecognizeNV21Android(byte[] nv21, int width, int height, char[] resultCodes,
                                                    int resultLength, int[] thumbPixels, int orientation) {
        result = "";
        return ERROR_NOT_INITIALISED;
    }

    /** The VIN of the last successful recognition; empty when there was none. */
    public synchronized String VinGetResult() {
        return result;
    }

    /** Copies the thumbnail of the last recognised area into data; with none, it fails. */
    public synchronized int VinGetRecogImgData(int[] data) {
        return ERROR_NOT_INITIALISED;
    }

    /** Releases the engine; it must be activated again before use. */
    public synchronized void releaseKernal() {
        initialised = false;
        result = "";
    }
}
