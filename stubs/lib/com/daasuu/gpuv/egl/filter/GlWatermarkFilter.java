// Stand-in for GPUVideo-android (com.daasuu.gpuv), which no registry serves (JitPack only) and
// which needs OpenGL ES and MediaCodec. A bitmap drawn into a corner of each frame.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {
    /** The corner the watermark goes to. */
    public enum Position {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    private final Bitmap bitmap;
    private final Position position;

    public GlWatermarkFilter(Bitmap bitmap) {
        this(bitmap, Position.LEFT_TOP);
    }

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Position getPosition() {
        return position;
    }
}
