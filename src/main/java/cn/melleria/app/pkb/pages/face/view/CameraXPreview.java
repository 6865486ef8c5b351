package cn.melleria.app.pkb.pages.face.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * 人脸相机预览 on CameraX (androidx.camera), shown by CircleCameraXLayout: the CameraX form of
 * CameraPreview, for the screens whose context is a LifecycleOwner (an AppCompatActivity).
 *
 * <p>When the preview's surface appears (or by startPreView()) the front camera (the first camera
 * when the device has no front one) is bound to the activity's lifecycle with a Preview drawing
 * into this SurfaceView and an ImageCapture; it is unbound when the surface goes away or by
 * releaseCamera(). captureImage() takes a JPEG; it is decoded off the main thread like
 * CameraPreview's (at most CameraPreview.MAX_PHOTO_EDGE pixels, upright) and handed to the
 * CameraListener on the main thread (null when no photo could be had). Unlike Camera1, CameraX
 * keeps previewing after a capture. Preview and capture use CameraX's default 4:3 aspect.
 */
public class CameraXPreview extends SurfaceView implements SurfaceHolder.Callback, Preview.SurfaceProvider {

    private static final String TAG = "CameraXPreview";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor;
    private final Preview preview = new Preview.Builder().build();
    private final ImageCapture imageCapture = new ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();

    private ProcessCameraProvider cameraProvider;
    private SurfaceRequest pendingRequest;
    private boolean surfaceReady;
    private boolean wanted;
    private boolean bound;
    private boolean capturing;
    private CameraListener cameraListener;

    public CameraXPreview(Context context) {
        super(context);
        mainExecutor = ContextCompat.getMainExecutor(context);
        getHolder().addCallback(this);
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /** 开始预览: binds the camera to the activity once the surface is there (no-op while bound). */
    public void startPreView() {
        wanted = true;
        if (!surfaceReady || bound) {
            return;
        }
        if (cameraProvider != null) {
            bindCamera();
            return;
        }
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getContext());
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = future.get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.w(TAG, "CameraX is not available", e);
                    return;
                }
                if (wanted && surfaceReady) {
                    bindCamera();
                }
            }
        }, mainExecutor);
    }

    /** Unbinds the camera, so other apps may use it. */
    public void releaseCamera() {
        wanted = false;
        if (cameraProvider != null && bound) {
            cameraProvider.unbind(preview, imageCapture);
        }
        bound = false;
        capturing = false;
    }

    /**
     * 拍照: takes a photo; the result (or null) reaches the listener on the main thread. Ignored
     * while a photo is being taken.
     */
    public void captureImage() {
        if (capturing) {
            return;
        }
        if (!bound) {
            deliver(null);
            return;
        }
        capturing = true;
        imageCapture.takePicture(mainExecutor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                final byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                final int rotation = image.getImageInfo().getRotationDegrees();
                image.close();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap photo = CameraPreview.decode(jpeg, rotation);
                        capturing = false;
                        deliver(photo);
                    }
                }, "CameraXPreview-decode").start();
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                Log.w(TAG, "takePicture failed", e);
                capturing = false;
                deliver(null);
            }
        });
    }

    private void bindCamera() {
        if (!(getContext() instanceof LifecycleOwner)) {
            Log.w(TAG, "the context has no lifecycle to bind the camera to");
            return;
        }
        try {
            CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            if (!cameraProvider.hasCamera(selector)) {
                selector = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            preview.setSurfaceProvider(mainExecutor, this);
            cameraProvider.bindToLifecycle((LifecycleOwner) getContext(), selector, preview, imageCapture);
            bound = true;
        } catch (CameraInfoUnavailableException | RuntimeException e) {
            Log.w(TAG, "cannot bind the camera", e);
        }
    }

    // ------------------------------------------------------------------------------ surface

    /** CameraX asks for the surface to draw the preview into, at the resolution it chose. */
    @Override
    public void onSurfaceRequested(@NonNull SurfaceRequest request) {
        if (pendingRequest != null) {
            pendingRequest.willNotProvideSurface();
        }
        pendingRequest = request;
        Size size = request.getResolution();
        getHolder().setFixedSize(size.getWidth(), size.getHeight());
        provideSurface();
    }

    /** Hands the surface over once it has the requested size (surfaceChanged tries again). */
    private void provideSurface() {
        SurfaceRequest request = pendingRequest;
        if (request == null || !surfaceReady) {
            return;
        }
        Rect frame = getHolder().getSurfaceFrame();
        Size size = request.getResolution();
        if (frame.width() != size.getWidth() || frame.height() != size.getHeight()) {
            return;
        }
        pendingRequest = null;
        request.provideSurface(getHolder().getSurface(), mainExecutor, new Consumer<SurfaceRequest.Result>() {
            @Override
            public void accept(SurfaceRequest.Result result) {
                // the surface stays this view's; nothing to free
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        provideSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (pendingRequest != null) {
            pendingRequest.willNotProvideSurface();
            pendingRequest = null;
        }
        releaseCamera();
    }

    private void deliver(final Bitmap photo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraListener listener = cameraListener;
                if (listener != null) {
                    listener.onCaptured(photo);
                }
            }
        });
    }
}
