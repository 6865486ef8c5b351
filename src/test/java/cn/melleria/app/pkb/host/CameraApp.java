package cn.melleria.app.pkb.host;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's camera app, as the package manager lists it: screens that ask the package manager
 * whether a camera app exists before they fire the capture intent (PictureSelector's camera) find
 * one. AppHost answers the capture intents themselves.
 */
public final class CameraApp {
    private CameraApp() {
    }

    public static void install() {
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.camera2";
            info.activityInfo.name = "com.android.camera.CaptureActivity";
            info.activityInfo.exported = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }
}
