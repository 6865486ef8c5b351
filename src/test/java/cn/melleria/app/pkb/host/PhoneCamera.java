package cn.melleria.app.pkb.host;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's camera app, as the package manager knows it: code that asks whether a camera app
 * is there before it starts one (PictureSelector's camera) finds one. The host answers the
 * camera's intent itself (AppHost: a photo written to EXTRA_OUTPUT).
 */
final class PhoneCamera {
    private PhoneCamera() {
    }

    static void install(Application app) {
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.camera";
            info.activityInfo.name = "com.android.camera.Camera";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = "com.android.camera";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }
}
