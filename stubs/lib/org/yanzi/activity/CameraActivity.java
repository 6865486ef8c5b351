// Stand-in for org.yanzi.activity.CameraActivity, a camera screen from an unpublished module that
// no registry serves. Started for result with "requestCode" and MediaStore.EXTRA_OUTPUT (where the
// photo goes), it hands the request on to the system camera (ACTION_IMAGE_CAPTURE with the same
// output) and returns the camera's result code, with the output Uri as data and extra and the
// "requestCode" given. Where the system refuses to hand a file:// output to another app, the
// camera is asked for its small in-result picture instead, which is written to the output file.
package org.yanzi.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    private static final String TAG = "CameraActivity";
    private static final int REQUEST_CAPTURE = 0x5A01;
    private static final String KEY_WAITING = "waiting";
    private static final String KEY_THUMBNAIL = "thumbnail";

    private Uri output;
    private int requestCode;
    private boolean waiting;
    private boolean thumbnailOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        requestCode = intent.getIntExtra("requestCode", 0);
        if (savedInstanceState != null) {
            waiting = savedInstanceState.getBoolean(KEY_WAITING);
            thumbnailOnly = savedInstanceState.getBoolean(KEY_THUMBNAIL);
        }
        if (!waiting) openSystemCamera();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_WAITING, waiting);
        outState.putBoolean(KEY_THUMBNAIL, thumbnailOnly);
    }

    private void openSystemCamera() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (output != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
            waiting = true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no camera app", e);
            finishWith(RESULT_CANCELED);
        } catch (RuntimeException e) {
            // A file:// output may not leave the app (FileUriExposedException): take the picture
            // the camera returns in its result and write it to the output file ourselves.
            if (output == null || !"file".equals(output.getScheme())) {
                Log.e(TAG, "camera refused", e);
                finishWith(RESULT_CANCELED);
                return;
            }
            try {
                thumbnailOnly = true;
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
                waiting = true;
            } catch (RuntimeException e2) {
                Log.e(TAG, "no camera app", e2);
                finishWith(RESULT_CANCELED);
            }
        }
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (request != REQUEST_CAPTURE) return;
        waiting = false;
        if (resultCode == RESULT_OK && thumbnailOnly && !saveThumbnail(data)) {
            resultCode = RESULT_CANCELED;
        }
        finishWith(resultCode);
    }

    /** Writes the camera's in-result picture to the output file; false if there is none. */
    private boolean saveThumbnail(Intent data) {
        Object extra = data == null ? null : data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(extra instanceof Bitmap) || output == null || output.getPath() == null) return false;
        File file = new File(output.getPath());
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return false;
        }
    }

    private void finishWith(int resultCode) {
        Intent result = new Intent();
        result.putExtra("requestCode", requestCode);
        if (output != null) {
            result.setData(output);
            result.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        setResult(resultCode, result);
        finish();
    }
}
