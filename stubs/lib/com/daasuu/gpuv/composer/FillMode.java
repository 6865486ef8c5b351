// Stand-in for GPUVideo-android (com.daasuu.gpuv), which no registry serves (JitPack only) and
// which needs OpenGL ES and MediaCodec. How a frame is fitted into the output size.
package com.daasuu.gpuv.composer;

public enum FillMode {
    /** The whole frame is shown, with bars where the aspect ratios differ. */
    PRESERVE_ASPECT_FIT,
    /** The frame fills the output and is cropped where the aspect ratios differ. */
    PRESERVE_ASPECT_CROP,
    /** Scaled as the caller specifies. */
    CUSTOM
}
