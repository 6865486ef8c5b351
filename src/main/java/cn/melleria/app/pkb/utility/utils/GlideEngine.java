/*
 * Adapts Glide to PictureSelector's ImageEngine. Every load and every pause or resume first
 * checks, through isAlive, that the context's Activity is still usable, and silently does nothing
 * otherwise. Each load then builds a Glide request sized for its purpose. One lazily created
 * instance is shared by all callers.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading done by Glide: previews, album covers and the picker grid.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The field is volatile so that the double-checked locking in createGlideEngine hands other
     * threads a fully built instance.
     */
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    /** The one engine instance, handed to PictureSelector's setImageEngine. */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                // The second check inside the lock means two threads that both saw null still
                // create only one engine.
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** Full picture for the preview. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!isAlive(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** Picture scaled to maxWidth x maxHeight (the picker's large preview). */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!isAlive(context)) {
            return;
        }
        // override fixes the decode size at maxWidth by maxHeight instead of the view's measured
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /** Album cover: 180 px, centre-cropped with rounded corners. */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!isAlive(context)) {
            return;
        }
        // asBitmap loads a still frame, even for animated files. override 180 combined with
        // sizeMultiplier 0.5 decodes at about 90 by 90 px. The 8 px corners are rounded after the
        // centre crop.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /** Grid thumbnail: 200 px, centre-cropped. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!isAlive(context)) {
            return;
        }
        // The image is decoded for a 200 by 200 target, and centerCrop fills the square cell
        // without letterboxing.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (isAlive(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (isAlive(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    /** Glide refuses a destroyed Activity; such requests are dropped. */
    private static boolean isAlive(Context context) {
        Context c = context;
        // An Activity is itself a ContextWrapper, so the loop stops on it rather than unwrapping
        // past it. For example, a theme wrapper around an Activity resolves to that Activity.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            // A finishing or destroyed Activity counts as not alive.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context that is not an Activity, such as the application, counts as alive; a null
        // context gives false.
        return context != null;
    }
}
