// Part of the host (see AppHost): who stands in front of the phone's camera, and the photo the
// camera takes of them (FaceCamera). A person's face is drawn from their name (skin, hair, face
// shape, eyes, mouth all follow from it), a little shifted from shot to shot, so two photos of one
// person look alike and photos of two people don't. Nobody in front: a plain wall.
package cn.melleria.app.pkb.host;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public final class FacePhoto {
    private FacePhoto() {
    }

    private static volatile String person = "zhangsan";
    private static int shots;

    /** The person in front of the camera from now on; null for nobody. */
    public static void stand(String who) {
        person = who;
    }

    public static String person() {
        return person;
    }

    /** The camera's JPEG of the scene. */
    public static byte[] jpeg() {
        Bitmap bitmap = picture(person, ++shots);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Painted pixel by pixel (the host's Canvas records drawing but keeps no pixels). */
    static Bitmap picture(String who, int shot) {
        int w = 480, h = 640;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, Color.rgb(222, 222, 214));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (who != null) {
            Random look = new Random(who.hashCode() * 31L + 7);
            Random jitter = new Random(shot);
            float dx = jitter.nextInt(9) - 4, dy = jitter.nextInt(9) - 4;
            java.util.Arrays.fill(px, Color.rgb(60 + look.nextInt(180), 60 + look.nextInt(180), 60 + look.nextInt(180)));
            float cx = w / 2f + dx + look.nextInt(81) - 40, cy = h / 2f + dy + look.nextInt(81) - 40;
            float fw = 130 + look.nextInt(60), fh = 170 + look.nextInt(60);
            int hair = Color.rgb(40 + look.nextInt(100), 20 + look.nextInt(60), 10 + look.nextInt(40));
            int skin = Color.rgb(170 + look.nextInt(80), 120 + look.nextInt(80), 90 + look.nextInt(70));
            float eyeGap = 40 + look.nextInt(40), eyeY = cy - fh * (0.15f + look.nextFloat() * 0.2f), eyeR = 12 + look.nextInt(14);
            float mouthW = 30 + look.nextInt(60), mouthY = cy + fh * (0.35f + look.nextFloat() * 0.25f), mouthH = 8 + look.nextInt(10);
            int lips = Color.rgb(150 + look.nextInt(100), 30, 40);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    float hx = (x - cx) / (fw + 20), hy = (y - (cy - fh * 0.4f)) / (fh * 0.6f + 30);
                    if (hx * hx + hy * hy <= 1) px[y * w + x] = hair;
                    float fx = (x - cx) / fw, fy = (y - cy) / fh;
                    if (fx * fx + fy * fy <= 1) px[y * w + x] = skin;
                    float l = (x - cx + eyeGap), r = (x - cx - eyeGap), e = (y - eyeY);
                    if (l * l + e * e <= eyeR * eyeR || r * r + e * e <= eyeR * eyeR) px[y * w + x] = Color.rgb(20, 20, 30);
                    if (Math.abs(x - cx) <= mouthW && y >= mouthY - mouthH && y <= mouthY + 8) px[y * w + x] = lips;
                }
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
