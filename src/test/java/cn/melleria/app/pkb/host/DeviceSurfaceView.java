package cn.melleria.app.pkb.host;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stands in for the phone's display compositor: a SurfaceView's surface is created when the view
 * is attached to its window and destroyed when it is detached, and Android tells the view's
 * SurfaceHolder.Callbacks so (surfaceCreated, surfaceChanged, surfaceDestroyed). Robolectric's own
 * SurfaceView shadow never does, so camera previews (Camera.setPreviewDisplay in surfaceCreated)
 * would never start. Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView realView;

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, Math.max(1, realView.getWidth()), Math.max(1, realView.getHeight()));
    }

    @Implementation
    protected void onDetachedFromWindow() {
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
        reflector(SurfaceViewReflector.class, realView).onDetachedFromWindow();
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();
    }
}
