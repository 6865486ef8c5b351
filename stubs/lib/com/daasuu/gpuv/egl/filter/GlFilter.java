// Stand-in for GPUVideo-android (com.daasuu.gpuv), which no registry serves (JitPack only) and
// which needs OpenGL ES and MediaCodec. The base of the frame filters; without OpenGL on the JVM
// no filter is drawn, they only describe what was asked for.
package com.daasuu.gpuv.egl.filter;

public class GlFilter {
}
