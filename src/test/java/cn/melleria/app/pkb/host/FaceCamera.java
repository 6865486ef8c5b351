// Part of the host (see AppHost): the phone's cameras as the app's own Camera1 previews
// (android.hardware.Camera with a SurfaceView, e.g. the face screens' CameraPreview) see them. The
// phone has a back camera (id 0) and a front camera (id 1) (the preview's surface: DeviceSurfaceView);
// a picture shows whoever stands in front of the phone (see FacePhoto). Registered for every run in src/test/resources/robolectric.properties.
package cn.melleria.app.pkb.host;

import android.hardware.Camera;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;


@Implements(Camera.class)
public class FaceCamera extends ShadowCamera {
    @RealObject
    private Camera real;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0; // sensor upright: the JPEG needs no turning (the host keeps no pixels of a turned bitmap)
        info.canDisableShutterSound = true;
    }

    /** The shutter, then the JPEG of what the lens sees: the face of FacePhoto's person. */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (raw != null) raw.onPictureTaken(null, real);
        if (jpeg != null) jpeg.onPictureTaken(FacePhoto.jpeg(), real);
    }
}
