// Stand-in for GPUVideo-android (com.daasuu.gpuv), which no registry serves (JitPack only) and
// which needs OpenGL ES and MediaCodec. Several filters applied one after another.
package com.daasuu.gpuv.egl.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlFilterGroup extends GlFilter {
    private final List<GlFilter> filters;

    public GlFilterGroup(GlFilter... filters) {
        this.filters = Collections.unmodifiableList(Arrays.asList(filters));
    }

    public GlFilterGroup(List<GlFilter> filters) {
        this.filters = Collections.unmodifiableList(filters);
    }

    public List<GlFilter> getFilters() {
        return filters;
    }
}
