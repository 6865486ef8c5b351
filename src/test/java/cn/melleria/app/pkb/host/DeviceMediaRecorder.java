package cn.melleria.app.pkb.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the phone's video recorder (MediaRecorder with the camera as its source), which
 * has no encoder here: Robolectric's own recorder shadow writes nothing. On stop() this one writes
 * the recording to the output file set with setOutputFile(String): an MP4 container ("ftyp" box)
 * whose "mdat" box holds one JPEG frame of the camera's scene per recorded second (at least one).
 * Nothing here decodes it; the app copies, watermarks (the ffmpeg stand-in copies), uploads and
 * hands it to its player. Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {
    private long startedAt = -1;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        String path = getOutputPath();
        if (startedAt < 0 || path == null) return;
        int seconds = (int) Math.max(1, (SystemClock.uptimeMillis() - startedAt) / 1000);
        startedAt = -1;
        try (OutputStream out = new FileOutputStream(path)) {
            ByteArrayOutputStream frames = new ByteArrayOutputStream();
            for (int i = 1; i <= seconds; i++) frames.write(frame(i));
            writeBox(out, "ftyp", "isom\0\0\0\0isommp42".getBytes(StandardCharsets.ISO_8859_1));
            writeBox(out, "mdat", frames.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("the recording could not be written to " + path, e);
        }
    }

    private static void writeBox(OutputStream out, String type, byte[] body) throws IOException {
        int size = 8 + body.length;
        out.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size});
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
    }

    /** One frame: the scene in front of the camera, with the second it was taken at. */
    private static byte[] frame(int second) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 110, 150));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(220, 220, 210));
        canvas.drawRect(100, 150, 540, 390, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText("video " + second + "s", 220, 280, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }
}
