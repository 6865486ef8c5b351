package cn.melleria.app.pkb.pages.face.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形相机布局 for a CameraXPreview: CircleCameraLayout's round window, mask and ring around the
 * CameraX preview, at CameraX's default 4:3 aspect.
 *
 * <p>Use: removeAllViews(), setCameraPreview(preview), startView(); release() drops a pending start.
 */
public class CircleCameraXLayout extends CircleCameraLayout {

    private CameraXPreview cameraPreview;

    public CircleCameraXLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 传递相机预览对象: the preview startView() will show. */
    public void setCameraPreview(CameraXPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    @Override
    protected View previewView() {
        return cameraPreview;
    }

    @Override
    protected float previewAspectRatio() {
        return CameraPreview.DEFAULT_ASPECT;
    }
}
