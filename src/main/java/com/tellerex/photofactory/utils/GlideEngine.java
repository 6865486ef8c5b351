package com.tellerex.photofactory.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The Glide image engine that CameraUtlis.onlyAlbum hands to PictureSelector. The app already
 * has one (cn.melleria.app.pkb.utility.utils.GlideEngine); this name, which CameraUtlis.kt uses
 * unqualified from its own package, gives out that same shared instance instead of keeping a
 * second engine.
 */
public final class GlideEngine {

    private GlideEngine() {
    }

    /**
     * The app's single PictureSelector Glide engine.
     */
    public static ImageEngine createGlideEngine() {
        return cn.melleria.app.pkb.utility.utils.GlideEngine.createGlideEngine();
    }
}
