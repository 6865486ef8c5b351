/*
 * Hosts a camera preview that may be supplied after the layout is built. Each constructor starts a
 * 50 ms one-shot timer, and its task hops to the main thread. If setCameraPreview has been called
 * by then, the task inserts the preview into nested containers that fill this layout; otherwise it
 * starts another timer, so the check repeats until a preview arrives. release cancels any pending
 * timer and task, which also ends the polling.
 */
package com.prisatro.customcamera;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class CustomCameraLayout extends RelativeLayout {

    /**
     * A new Timer is created on every polling round, and the field is nulled once that round fires
     * or release runs.
     */
    private Timer timer; // 定时器
    private TimerTask pressTask; // 等待相机预览对象的定时任务
    private Context mContext;  // 上下文对象
    /**
     * setCameraPreview writes this field, and the polling task reads it on the main thread; the
     * first check that finds it non-null adds it to the layout.
     */
    private CameraPreview cameraPreview; // 相机预览类对象

    public CustomCameraLayout(Context context) {
        super(context);
        mContext = context;
        // 等待相机预览对象后显示自定义相机
        setUpCustomCameraView();
    }

    public CustomCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 等待相机预览对象后显示自定义相机
        setUpCustomCameraView();
    }

    public CustomCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 等待相机预览对象后显示自定义相机
        setUpCustomCameraView();
    }

    public CustomCameraLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        // 等待相机预览对象后显示自定义相机
        setUpCustomCameraView();
    }

    /* 传递相机预览类对象 */
    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    /* 预处理后显示自定义相机 */
    public void setUpCustomCameraView() {
        timer = new Timer();
        pressTask = new TimerTask() {
            @Override
            public void run() {
                // Views can only be touched on the main thread, so the work is posted to the main
                // looper; the null check and the field writes then run there, not on the timer
                // thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A cleared task means release() has already run, so polling stops here.
                        if (pressTask == null) {
                            return;
                        }
                        // The one-shot task has already fired, so it and its timer are cleared to
                        // keep release() from cancelling a spent task.
                        pressTask.cancel();
                        pressTask = null;
                        timer.cancel();
                        timer = null;

                        if (cameraPreview != null) {
                            // 显示自定义相机
                            showCustomCameraView();
                        } else {
                            // 递归调用
                            setUpCustomCameraView();
                        }
                    }
                });
            }
        };
        // Each round waits 50 ms, so a preview set at any time is picked up at the next round's
        // check, unless release has run.
        timer.schedule(pressTask, 50);
    }

    /* 显示自定义相机 */
    private void showCustomCameraView() {
        // 相机预览视图
        RelativeLayout rlCameraPreview = new RelativeLayout(mContext);
        // 相机预览视图的布局
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlCameraPreview.setBackgroundColor(Color.TRANSPARENT);
        rlCameraPreview.setClipChildren(false);

        // 相机预览SurfaceView的视图
        FrameLayout flSurfaceLayout = new FrameLayout(mContext);
        // 相机预览SurfaceView的数据
        cameraPreview.getCameraSize();
        // 相机预览SurfaceView的布局
        RelativeLayout.LayoutParams sflp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        sflp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        flSurfaceLayout.setLayoutParams(sflp);
        // addView throws if the preview already has a parent.
        flSurfaceLayout.addView(cameraPreview);

        // 添加视图
        rlCameraPreview.addView(flSurfaceLayout);
        // 添加视图
        addView(rlCameraPreview);
    }

    /* 释放资源 */
    public void release() {
        // Each field is checked before it is cancelled, so a second call, or a call after the
        // preview was shown, does nothing more.
        if (pressTask != null) {
            pressTask.cancel();
            pressTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
