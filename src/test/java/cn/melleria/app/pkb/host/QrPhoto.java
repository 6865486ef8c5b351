// Part of the host (see AppHost): what the phone's camera sees when the user holds it over a QR
// code, e.g. the QR code printed on a vehicle certificate. It paints the code for a given text
// (encoded with ZXing) on a sheet in the middle of the photo, so that the app's own QR decoder
// finds it in the picture the camera app hands back.
package cn.melleria.app.pkb.host;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class QrPhoto {
    private QrPhoto() {
    }

    /** Paints the QR code of text, on a white sheet with a quiet zone, centred on the photo. */
    public static Bitmap paint(Bitmap photo, String text) {
        int side = Math.min(photo.getWidth(), photo.getHeight()) * 3 / 4;
        BitMatrix matrix;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 4);
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("cannot encode as a QR code: " + text, e);
        }
        int left = (photo.getWidth() - matrix.getWidth()) / 2;
        int top = (photo.getHeight() - matrix.getHeight()) / 2;
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        photo.setPixels(pixels, 0, w, left, top, w, h);
        return photo;
    }
}
