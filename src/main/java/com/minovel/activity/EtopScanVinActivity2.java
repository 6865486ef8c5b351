/*
 * Shows a camera preview that reads a vehicle VIN and then records a timed video, returning its
 * outcome to the activity that started it for a result. The three static starters pass the target
 * VIN and mode flags as extras, which onCreate reads and hands to the camera view together with
 * this activity as its listener. When the camera view reports a result through
 * scanVinWithSuccessClick, the scan overlay is hidden and a countdown timer runs until it stops
 * the recording with code 2. A delayed check finishes with a null "vinResult" if no result
 * arrived. In only-video mode, recognition is skipped: after 500 ms recording starts and the
 * success path is entered with an empty result.
 */
package com.minovel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.FullHeightUtils;
import com.minovel.utils.ToastUtil;
import com.minovel.utils.VinConstants;
import com.minovel.utils.VinScanTimer;
import com.minovel.view.VinCameraView2;
import com.minovel.view.VinScanRectView;
import com.minovel.view.arcseekbar.view.ArcSeekBar;
import com.minovel.view.arcseekbar.view.OnChanger;
import com.minovel.vinlibrary.R;

import java.io.File;

/**
 * VIN录制视频
 */
public class EtopScanVinActivity2 extends Activity implements View.OnClickListener, VinCameraView2.ScanVinCameraOnListener {


    private TextView tv_target;//期望识别到的vin
    private VinCameraView2 mCameraView;
    private ImageButton mTitleIbBack;
    private ImageButton mTitleIbChange;
    private TextView mTitleTvHead;
    private VinScanRectView mRectview;
    private ImageView mIvvScanLine;
    private ImageView mIvhScanLine;
    private TranslateAnimation verticalAnimation;
    private TranslateAnimation horizontalAnimation;
    private LinearLayout mLlFlashLight;
    private ImageView mIvFlashLight;
    private TextView mTvCue;
    private TextView tv_ocr_result;//定位控件   识别成功后显示识别结果

    //是否为“垂直”识别
    private boolean isVertical = true;

    //是否闪光灯已经开启
    private boolean isOpenFlash = false;
    //识别开始时间
    private long mOcrStartTime = -1;
    private String mRecogResult = null;

    private int heightPixels;
    private int widthPixels;
    private TextView etopScanTimeTextView;
    private VinScanTimer mTimer;

    /**
     * Request code used by startOCRandVideo and startWithVin; the caller matches it in
     * onActivityResult.
     */
    public static final int VIN_SCAN_RECODE = 101;
    /**
     * Request code used only by startOnlyRecordVideo, so the caller can tell a video-only run from
     * a recognition run.
     */
    public static final int RECODE_ONLY_VIDEO = 107;

    private String mTargetVin;

    private boolean mIsOnlyVideo;

    /**
     * Name of the SharedPreferences file that getValue reads.
     */
    public static final String FILE_NAME = "sp_twilightWealth";


    /**
     * Adds "IsOnlyVideo" = true to the extras, which makes onCreate start recording without
     * waiting for a recognition result.
     */
    public static void startOnlyRecordVideo(Activity startAC, String targetVin) {
        Intent intent = new Intent(startAC, EtopScanVinActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putInt("IsScanVideoPath", 2);
        bundle.putBoolean("IsOnlyVideo", true);
        bundle.putString("TARGET_VIN", targetVin);
        intent.putExtras(bundle);
        startAC.startActivityForResult(intent, RECODE_ONLY_VIDEO);
    }

    /**
     * Builds the same extras as startWithVin; the two differ only in the order the extras are put.
     */
    public static void startOCRandVideo(Activity startAC, String targetVin) {
        Intent intent = new Intent(startAC, EtopScanVinActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putString("TARGET_VIN", targetVin);
        bundle.putInt("IsScanVideoPath", 2);
        intent.putExtras(bundle);
        startAC.startActivityForResult(intent, VIN_SCAN_RECODE);
    }

    public static void startWithVin(Activity startAC, String targetVin) {
        Intent intent = new Intent(startAC, EtopScanVinActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putInt("IsScanVideoPath", 2);
        bundle.putString("TARGET_VIN", targetVin);
        intent.putExtras(bundle);
        startAC.startActivityForResult(intent, VIN_SCAN_RECODE);
    }

    private TextView tv_scale;//放大倍数
    private TextView tv_step;//进入下一步
    private View fl_root_record;//根布局
    private int recordTimeInt;//开始倒计时
    private View ic_vin_card_record;//vin遮罩
    private TextView tv_tips_record;//旋转图标和文字
    public ArcSeekBar arcSeekBar;
    /**
     * Current zoom factor, starting at 6 and replaced by each ArcSeekBar change.
     */
    private int mZoom = 6;
    private int IsScanVideoPath;
    /**
     * Number of countdown ticks before recording stops; recordTimeInt is reset to it in onCreate.
     */
    private static int MAX_VIDEO_TIME = 6;//倒计时时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.etop_activity_scan_vin2);

        tv_scale = (TextView) findViewById(R.id.tv_scale);
        mOcrStartTime = System.currentTimeMillis();
        // getExtras() is only non-null because every static starter puts a Bundle; the default of
        // 1 applies when the key is absent, and the value 2 hides the back button further down.
        IsScanVideoPath = getIntent().getExtras().getInt("IsScanVideoPath", 1);
        mIsOnlyVideo = getIntent().getBooleanExtra("IsOnlyVideo", false);
        mTargetVin = getIntent().getStringExtra("TARGET_VIN");
        recordTimeInt = MAX_VIDEO_TIME;
        tv_step = (TextView) findViewById(R.id.tv_step);
        fl_root_record = findViewById(R.id.fl_root_record);
        arcSeekBar = (ArcSeekBar) findViewById(R.id.arcSeekBar);
        ic_vin_card_record = findViewById(R.id.ic_vin_card_record);
        tv_tips_record = (TextView) findViewById(R.id.tv_tips_record);
        {
            // The callback uses mCameraView, which is assigned later in onCreate, so it depends on
            // the seek bar firing only after onCreate returns; each change updates the stored
            // zoom, the camera and the "Nx" label together.
            arcSeekBar.mOnChanger = new OnChanger() {
                @Override
                public void onChanger(int max) {
                    mZoom = max;
                    mCameraView.setZoom(max);
                    tv_scale.setText(max + "x");
                }
            };
        }
        tv_step.setOnClickListener(v -> {

        });

        tv_ocr_result = (TextView) findViewById(R.id.tv_ocr_result);
        tv_target = (TextView) findViewById(R.id.tv_target);

        // After MAX_RECOGNITION_DURATION, an unset or empty mRecogResult ends the screen with
        // RESULT_OK and a null "vinResult"; the isFinishing check stops a second finish when the
        // user has already left.
        tv_ocr_result.postDelayed(() -> {


            if (isFinishing()) {
                return;
            }
            if (mRecogResult == null || mRecogResult.isEmpty()) {
                ToastUtils.showLong("没有识别到车架号");
                Intent intent = new Intent();
                intent.putExtra("vinResult", (String) null);
                setResult(RESULT_OK, intent);
                finish();
            }

        }, VinConstants.MAX_RECOGNITION_DURATION);
        etopScanTimeTextView = (TextView) findViewById(R.id.textView_etopScan_timeTag);

        mCameraView = (VinCameraView2) findViewById(R.id.aevs_vin_cameraview);

        // The camera view gets the target VIN, the mode and this activity as listener before any
        // recognition can report back through scanVinWithSuccessClick.
        mCameraView.setmTargetVin(mTargetVin);

        mCameraView.setmIsScanVideoPath(IsScanVideoPath);
        mCameraView.setmListener(this);
        if (mTargetVin != null) {
            tv_target.setVisibility(View.VISIBLE);
            tv_target.setText(mTargetVin);
        }
        mTitleIbBack = (ImageButton) findViewById(R.id.etop_title_ib_left);
        if (IsScanVideoPath == 2) {
            mTitleIbBack.setVisibility(View.GONE);
        } else
            mTitleIbBack.setVisibility(View.VISIBLE);
        mTitleTvHead = (TextView) findViewById(R.id.etop_title_tv_head);
        mTitleIbChange = (ImageButton) findViewById(R.id.etop_title_ib_right);
        mRectview = (VinScanRectView) findViewById(R.id.aevs_vsrv_rectview);
        mIvvScanLine = (ImageView) findViewById(R.id.aevs_ivv_scanline);
        mIvhScanLine = (ImageView) findViewById(R.id.aevs_ivh_scanline);
        mLlFlashLight = (LinearLayout) findViewById(R.id.aevs_ll_flashlight);
        mIvFlashLight = (ImageView) findViewById(R.id.aevs_iv_flashlight);
        mTvCue = (TextView) findViewById(R.id.aevs_tv_cue);
        //获取头部布局的高度
        int height = FullHeightUtils.getHeightDpi(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // heightPixels must be set before initVerticalView runs, because that method places views
        // at fractions of it.
        heightPixels = displayMetrics.heightPixels;
        widthPixels = displayMetrics.widthPixels;
        mTitleTvHead.setText("车架号VIN码识别");
        mCameraView.setFullHeight(height);
        mCameraView.setScreenWidth(widthPixels);
        mCameraView.setActivity(EtopScanVinActivity2.this);
        // Starts in vertical mode to match the initial isVertical = true.
        initVerticalView();
        //创建图片保存目录
        File etop_Folder = new File(ConstantConfig.saveImgPath);
        if (!etop_Folder.exists() || !etop_Folder.isDirectory()) {
            etop_Folder.mkdirs();
        }


        mTitleIbBack.setOnClickListener(this);
        mTitleIbChange.setOnClickListener(this);
        mLlFlashLight.setOnClickListener(this);
        etopScanTimeTextView.setVisibility(View.VISIBLE);
        etopScanTimeTextView.setText("请识别挡风玻璃VIN");


        // In only-video mode the scan overlay is hidden at once; the 500 ms post then enables
        // video-only mode on the camera, starts recording, and calls the success callback with ""
        // so the countdown timer starts.
        if (mIsOnlyVideo) {
            etopScanTimeTextView.setText("请录制挡风玻璃VIN移动至车头车辆全景视频" + MAX_VIDEO_TIME + "s");
            setViewsWhenScanVinWithSuccess();
            mTitleIbBack.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCameraView.setmIsOnlyVideo(mIsOnlyVideo);
                    mCameraView.startVinVideoRecord();
                    scanVinWithSuccessClick("");
                }
            }, 500);

        }
    }

    /**
     * Picks the SharedPreferences getter from the runtime type of defaultValue, e.g. getValue(ctx,
     * "k", 0) boxes an Integer and calls getInt; a null default or any other type falls through to
     * null.
     */
    public Object getValue(Context context, String KeyName, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean)
            return sharedPreferences.getBoolean(KeyName, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            return sharedPreferences.getFloat(KeyName, (Float) defaultValue);
        else if (defaultValue instanceof Integer)
            return sharedPreferences.getInt(KeyName, (Integer) defaultValue);
        else if (defaultValue instanceof Long)
            return sharedPreferences.getLong(KeyName, (Long) defaultValue);
        else if (defaultValue instanceof String)
            return sharedPreferences.getString(KeyName, (String) defaultValue);
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recognition is re-enabled each time the activity becomes visible; a non-zero kernel init
        // code replaces the cue text with the error code.
        mCameraView.setIsStopRecog(false);
        int initKernalCode = mCameraView.getInitKernalCode();
        if (initKernalCode != 0)
            mTvCue.setText("OCR核心激活失败，ErrorCode:" + initKernalCode);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops recording with code 1, unlike the countdown end, which uses
        // code 2.
        mCameraView.stopVinVideoRecord(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.etop_title_ib_left) {//返回按钮
            finish();
        } else if (id == R.id.etop_title_ib_right) {//竖屏/横屏按钮
            // The flag is flipped only after the layout and the camera's recognition mode have
            // been switched, so it always names the mode now shown.
            if (isVertical) {
                initHorizontalView();
                mCameraView.setIsVerticalRecog(false);
                isVertical = false;
            } else {
                initVerticalView();
                mCameraView.setIsVerticalRecog(true);
                isVertical = true;
            }

        } else if (id == R.id.aevs_ll_flashlight) {//闪光按钮
            // isOpenFlash flips only when alterFlash returns true, so the icon keeps matching the
            // real torch state; a false return leaves both unchanged and shows the toast.
            if (mCameraView.alterFlash(!isOpenFlash)) {
                isOpenFlash = !isOpenFlash;
                mIvFlashLight.setBackgroundResource(isOpenFlash ? R.mipmap.etop_vin_flash_light_on : R.mipmap.etop_vin_flash_light);
            } else {
                ToastUtil.show(this, "当前设备不支持闪光灯");
            }
        }
    }

    /**
     * 初始化为横屏
     */
    private void initHorizontalView() {
        //根据不同的屏幕大小位置也不同
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlFlashLight.getLayoutParams();
        // Positions are fractions of screen height, e.g. with heightPixels 2000 the flashlight
        // topMargin is 1660 and the cue topMargin is 870.
        layoutParams.topMargin = (int) (heightPixels * 0.83);
        mLlFlashLight.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
        layoutParams2.topMargin = (int) (heightPixels * 0.435);
        mTvCue.setLayoutParams(layoutParams2);
        mTvCue.setRotation(90);
        //初始化扫描线的位置
        RelativeLayout.LayoutParams scanlineParams = (RelativeLayout.LayoutParams) mIvhScanLine.getLayoutParams();
        scanlineParams.topMargin = (int) (heightPixels * 0.45);
        mIvhScanLine.setLayoutParams(scanlineParams);


        //关闭竖屏的动画
        if (verticalAnimation != null) {
            verticalAnimation.cancel();
            mIvvScanLine.clearAnimation();
            mIvvScanLine.invalidate();
            mIvvScanLine.setVisibility(View.GONE);
        }
        //开启横屏的动画
        horizontalAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.125f, Animation.RELATIVE_TO_PARENT, 0.125f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        horizontalAnimation.setDuration(950);
        horizontalAnimation.setRepeatMode(Animation.REVERSE);
        horizontalAnimation.setRepeatCount(Animation.INFINITE);
        mIvhScanLine.startAnimation(horizontalAnimation);
        mIvhScanLine.setVisibility(View.VISIBLE);
        mRectview.setIsVertical(false);
    }

    /**
     * 初始化为竖屏
     */
    private void initVerticalView() {

        //根据不同的屏幕大小位置不同
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlFlashLight.getLayoutParams();
        // With heightPixels 2000, the flashlight sits at 1440, the cue at 500 and the scan line at
        // 834.
        layoutParams.topMargin = (int) (heightPixels * 0.72);
        mLlFlashLight.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
        layoutParams2.topMargin = (int) (heightPixels * 0.25);
        mTvCue.setLayoutParams(layoutParams2);
        mTvCue.setRotation(0);
        mRectview.setIsVertical(true);
        //初始化竖屏扫描线的位置
        RelativeLayout.LayoutParams scanlineParams = (RelativeLayout.LayoutParams) mIvvScanLine.getLayoutParams();
        scanlineParams.topMargin = (int) (heightPixels * 0.417);
        mIvvScanLine.setLayoutParams(scanlineParams);


        //关闭横屏的动画
        if (horizontalAnimation != null) {
            horizontalAnimation.cancel();
            mIvhScanLine.clearAnimation();
            mIvhScanLine.invalidate();
            mIvhScanLine.setVisibility(View.GONE);
        }
        //开启竖屏的动画
        verticalAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -0.07f, Animation.RELATIVE_TO_PARENT, 0.07f);
        verticalAnimation.setDuration(1000);
        verticalAnimation.setRepeatMode(Animation.REVERSE);
        verticalAnimation.setRepeatCount(Animation.INFINITE);
        mIvvScanLine.startAnimation(verticalAnimation);
        mIvvScanLine.setVisibility(View.VISIBLE);
    }


    @Override
    public void scanVinWithSuccessClick(String recogResult) {
        // runOnUiThread keeps all view and timer changes on the main thread whatever thread the
        // camera view calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecogResult = recogResult;
                tv_ocr_result.setText(mRecogResult);
                setViewsWhenScanVinWithSuccess();
                if (mIsOnlyVideo) {
                    etopScanTimeTextView.setText("请录制挡风玻璃VIN移动至车头车辆全景视频" + MAX_VIDEO_TIME + "s");
                } else
                    etopScanTimeTextView.setText("请录制挡风玻璃VIN移动至车头车辆全景视频" +     MAX_VIDEO_TIME + "s");

                // A new timer is made on each call; its reference is stored so the tick that ends
                // the countdown can remove its own callback.
                mTimer = new VinScanTimer(new VinScanTimer.CustomScanVinTimerListener() {
                    @Override
                    public void startCustomScanvinTimerAction() {
                        // The counter is decremented before it is tested; starting from 6, ticks
                        // show 5 and 4 with the VIN mask visible, 3 down to 0 with the mask hidden
                        // and the move prompt shown, and the tick that reaches -1 stops the timer
                        // and the recording.
                        recordTimeInt--;
                        if (recordTimeInt >= 40)
                            etopScanTimeTextView.setText("请移至车辆正面拍摄周边环境: " + recordTimeInt + "s");
                        else if (recordTimeInt >= 20)
                            etopScanTimeTextView.setText("请移至车辆左前方45°拍摄周边环境: " + recordTimeInt + "s");
                        else if (recordTimeInt >= 0) {
                            etopScanTimeTextView.setText("请录制挡风玻璃VIN移动至车头车辆全景视频: " + recordTimeInt + "s");
                            if (recordTimeInt > 3) {
                                ic_vin_card_record.setVisibility(View.VISIBLE);
                            } else {
                                ic_vin_card_record.setVisibility(View.GONE);
                                tv_tips_record.setText("请移动至车头录制车辆全景");
                            }
                        } else {
                            mTimer.removeScanVinRunnableCallBack();
                            mCameraView.stopVinVideoRecord(2);
                        }
                    }
                });

            }
        });
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key without calling super skips the default back handling,
        // so only the title back button can close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Swaps the scan overlay for the recording overlay; the result text is shown only when
     * mRecogResult is non-empty, so in only-video mode, where it is "", it stays hidden.
     */
    void setViewsWhenScanVinWithSuccess() {

        mTvCue.setVisibility(View.GONE);
        mRectview.setVisibility(View.GONE);
        mIvhScanLine.setVisibility(View.GONE);
        tv_ocr_result.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mRecogResult)) {
            tv_ocr_result.setVisibility(View.GONE);
        }

        //设置倒计时相关的View
        fl_root_record.setVisibility(View.VISIBLE);
        tv_tips_record.setVisibility(View.VISIBLE);
        //显示vin号遮罩
        ic_vin_card_record.setVisibility(View.VISIBLE);
        etopScanTimeTextView.setVisibility(View.VISIBLE);
        //关闭Vin扫描线图标
        if (verticalAnimation != null) {
            verticalAnimation.cancel();
            mIvvScanLine.clearAnimation();
            mIvvScanLine.invalidate();
            mIvvScanLine.setVisibility(View.GONE);
        }
    }
}
