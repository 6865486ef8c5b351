/*
 * Runs the VIN scanning screen. It wires a VinCameraView to the title buttons, a scan-frame view,
 * two scan lines, a flashlight switch and a cue text, and places them by fractions of the screen
 * height. The right title button swaps between vertical and horizontal scanning: this moves the
 * widgets, animates the other scan line, and tells the camera and frame views the new direction.
 * When the camera view reports a recognised VIN, a VinScanTimer counts down recordTimeInt and then
 * stops video recording. Leaving the foreground in onPause also stops recording.
 */
package com.minovel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.minovel.utils.ConstantConfig;
import com.minovel.utils.FullHeightUtils;
import com.minovel.utils.ToastUtil;
import com.minovel.utils.VinScanTimer;
import com.minovel.view.VinCameraView;
import com.minovel.view.VinScanRectView;
import com.minovel.vinlibrary.R;

import java.io.File;

public class EtopScanVinActivity extends Activity implements View.OnClickListener,VinCameraView.ScanVinCameraOnListener{

	/**
	 * This is the name of the private SharedPreferences file that getValue reads.
	 */
	public static final String FILE_NAME = "sp_twilightWealth"; // 存储文件
	private boolean isVertical = true;// 是否是竖着扫描  
	private boolean isOpenFlash = false;// 闪光灯是否打开
	private VinCameraView mCameraView;
	private ImageButton mTitleIbBack;
	private TextView etopScanTimeTextView;
	private ImageButton mTitleIbChange;
	private TextView mTitleTvHead;
	private VinScanRectView mRectview;
	private ImageView mIvvScanLine;
	private ImageView mIvhScanLine;
	private LinearLayout mLlFlashLight;
	private ImageView mIvFlashLight;
	private TextView mTvCue;

	private VinScanTimer mTimer;
	/**
	 * The value comes from the launching intent and is 1 when absent. A value of 2 hides the back
	 * button.
	 */
	private int IsScanVideoPath;// 是否扫描视频地址

	private int heightPixels;// 屏幕高度（例如：1080）
	private int widthPixels;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.etop_activity_scan_vin);


		// getExtras() returns null when the intent has no extras, so the launcher must supply at
		// least one extra or this line throws.
		IsScanVideoPath = getIntent().getExtras().getInt("IsScanVideoPath",1);

		// This is the starting value of the countdown run in scanVinWithSuccessClick.
		recordTimeInt = 2;//录制视频时长2s

		etopScanTimeTextView = (TextView) findViewById(R.id.textView_etopScan_timeTag);
		mCameraView = (VinCameraView) findViewById(R.id.aevs_vin_cameraview);
		mCameraView.setmIsScanVideoPath(IsScanVideoPath);
		mCameraView.setmListener(this);

		mTitleIbBack = (ImageButton) findViewById(R.id.etop_title_ib_left);
	     if(IsScanVideoPath == 2){
	    	 mTitleIbBack.setVisibility(View.GONE);
	     }else {
	    	 mTitleIbBack.setVisibility(View.VISIBLE);
		}
		mTitleTvHead = (TextView) findViewById(R.id.etop_title_tv_head);
		mTitleIbChange = (ImageButton) findViewById(R.id.etop_title_ib_right);
		mRectview = (VinScanRectView) findViewById(R.id.aevs_vsrv_rectview);
		mIvvScanLine = (ImageView) findViewById(R.id.aevs_ivv_scanline);
		mIvhScanLine = (ImageView) findViewById(R.id.aevs_ivh_scanline);
		mLlFlashLight = (LinearLayout) findViewById(R.id.aevs_ll_flashlight);
		mIvFlashLight = (ImageView) findViewById(R.id.aevs_iv_flashlight);
		mTvCue = (TextView) findViewById(R.id.aevs_tv_cue);
		
		int heightDpi = FullHeightUtils.getHeightDpi(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen size must be read before initVerticalView below, because that method sets its
		// margins from heightPixels. Read any later and every margin would be computed from zero.
		heightPixels = dm.heightPixels;
		widthPixels = dm.widthPixels;
		
		mTitleTvHead.setText("车架号VIN码识别");
		mCameraView.setFullHeight(heightDpi);
		mCameraView.setScreenWidth(widthPixels);
		mCameraView.setActivity(this);//传入扫码界面的Activity
		
		initVerticalView();
		
		// 确保图片保存目录存在
        File saveFile = new File(ConstantConfig.saveImgPath);
        if (!saveFile.exists() || !saveFile.isDirectory()) {
            saveFile.mkdirs();
        }
		
		mTitleIbBack.setOnClickListener(this);
		mTitleIbChange.setOnClickListener(this);
		mLlFlashLight.setOnClickListener(this);
	}

	/**
	 * 立即从Preferences获取数据
	 *
	 */
	public Object getValue(Context context, String key, Object defaultValue) {
		// The type of defaultValue picks the getter; for example, an Integer 0 reads with getInt.
		// A null or other-typed default returns null, and a stored value of a different type makes
		// SharedPreferences throw ClassCastException.
		SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		if (defaultValue instanceof Boolean) { // boolean型数据的获取
			return settings.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) { // Float型数据的获取
			return settings.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Integer) { // Int型数据的获取
			return settings.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Long) { // Long型数据的获取
			return settings.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof String) { // String型数据的获取
			return settings.getString(key, (String) defaultValue);
		}
		return null;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Clearing the stop flag each time the screen becomes visible lets recognition resume
		// after it returns from the background.
		mCameraView.setIsStopRecog(false);//继续开始扫描

		int initKernalCode = mCameraView.getInitKernalCode();
    	// Any nonzero code from the camera view's OCR setup is shown in the cue text along with
    	// its value.
    	if(initKernalCode != 0){
    		mTvCue.setText("OCR核心激活失败，ErrorCode:"+initKernalCode);
    	}
		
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
		// Leaving the foreground stops recording with argument 1, while the end of the countdown
		// uses argument 2.
		mCameraView.stopVinVideoRecord(1);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.etop_title_ib_left) {
			finish();
		} else if (id == R.id.etop_title_ib_right) {//横看与竖看
			// isVertical is flipped only after the layout and camera view have been switched, so
			// it names the mode now shown.
			if (isVertical) {
				initHorizontalView();
				mCameraView.setIsVerticalRecog(false);//横着扫描
				isVertical = false;
			}else {
				initVerticalView();
				mCameraView.setIsVerticalRecog(true);//竖着扫描
				isVertical = true;
			}
		} else if (id == R.id.aevs_ll_flashlight) {//灯光控制
			// The flash state and icon change only when alterFlash reports success. Otherwise
			// isOpenFlash keeps its value and a toast says the device has no flashlight.
			if (mCameraView.alterFlash(!isOpenFlash)) {
				isOpenFlash = !isOpenFlash;
				mIvFlashLight.setBackgroundResource(isOpenFlash?R.mipmap.etop_vin_flash_light_on:R.mipmap.etop_vin_flash_light);
			}else{
				ToastUtil.show(this, "当前设备不支持闪光灯");
			}
		}
	}
	
	private TranslateAnimation verticalAnimation;
	private TranslateAnimation horizontalAnimation;
	private void initHorizontalView(){//横着看
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlFlashLight.getLayoutParams();
		// On a 1920-pixel-high screen, 0.83 gives a top margin of 1593 pixels after truncation.
		layoutParams.topMargin = (int) (heightPixels*0.83);
		mLlFlashLight.setLayoutParams(layoutParams);
		
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
		layoutParams1.topMargin = (int) (heightPixels*0.435);
		mTvCue.setLayoutParams(layoutParams1);
		mTvCue.setRotation(90);
		
		//横竖切换扫描线
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvhScanLine.getLayoutParams();
		layoutParams2.topMargin = (int) (heightPixels*0.45);
		mIvhScanLine.setLayoutParams(layoutParams2);
		
		// Stopping and hiding the vertical line means only one scan line moves at a time. The null
		// check covers the case where initVerticalView has not yet created that animation.
		if (verticalAnimation != null) {
			verticalAnimation.cancel();//关闭动画  
			mIvvScanLine.clearAnimation();  
			mIvvScanLine.invalidate();
			mIvvScanLine.setVisibility(View.GONE);
		}
		
		// The line slides from 12.5% of the parent's width to the left of its position to 12.5% to
		// the right, reversing every 950 ms without end.
		horizontalAnimation = new TranslateAnimation(//横移动
				Animation.RELATIVE_TO_PARENT, -.125f, // 初始位置在横轴上的相对位置
				Animation.RELATIVE_TO_PARENT, .125f,// 结束位置在横轴上的相对位置
				Animation.RELATIVE_TO_PARENT, 0,// 初始位置在纵轴上的相对位置
				Animation.RELATIVE_TO_PARENT, 0);// 结束位置在纵轴上的相对位置
		horizontalAnimation.setDuration(950);//动画效果时长
		horizontalAnimation.setRepeatMode(Animation.REVERSE);//往返播放
		horizontalAnimation.setRepeatCount(Animation.INFINITE); // 无限重复
		mIvhScanLine.startAnimation(horizontalAnimation);//开启动画
		mIvhScanLine.setVisibility(View.VISIBLE);
		
		mRectview.setIsVertical(false);//横着扫描
	}
	
	private void initVerticalView(){//竖着看
		//位置改变
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlFlashLight.getLayoutParams();
		// For example, 0.52 of a 1920-pixel screen puts the flashlight row 998 pixels down.
		layoutParams.topMargin = (int) (heightPixels*0.52);
		mLlFlashLight.setLayoutParams(layoutParams);
		
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
		layoutParams1.topMargin = (int) (heightPixels*0.41);
		mTvCue.setLayoutParams(layoutParams1);
		mTvCue.setRotation(0);
		
		//横竖切换扫描线
		mRectview.setIsVertical(true);//竖着扫描
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvvScanLine.getLayoutParams();
		layoutParams2.topMargin = (int) (heightPixels*0.417);
		mIvvScanLine.setLayoutParams(layoutParams2);
		
		if (horizontalAnimation != null) {
			horizontalAnimation.cancel();//关闭动画  
			mIvhScanLine.clearAnimation();  
			mIvhScanLine.invalidate();  
			mIvhScanLine.setVisibility(View.GONE);
		}
		
		// The vertical line moves between 7% of the parent's height above its laid-out position
		// and 7% below, reversing every 1000 ms.
		verticalAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, -0.07f,
				Animation.RELATIVE_TO_PARENT, 0.07f);
		verticalAnimation.setDuration(1000);
		verticalAnimation.setRepeatMode(Animation.REVERSE);
		verticalAnimation.setRepeatCount(Animation.INFINITE); // 动画的重复次数
		mIvvScanLine.startAnimation(verticalAnimation);//开启动画
		mIvvScanLine.setVisibility(View.VISIBLE);
	}

    /**
     * 剩余录制秒数
     */
	private int recordTimeInt;
	@Override
	public void scanVinWithSuccessClick(String strVin) {
		// The camera listener's call may arrive off the main thread, so the text change and timer
		// setup are posted to it.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				//开始倒计时2s录制车架号环视
				etopScanTimeTextView.setText("识别成功，请录制车辆环视2s");
				// The timer is kept in mTimer so that its own listener can remove the timer
				// callback when the countdown ends.
				mTimer = new VinScanTimer(new VinScanTimer.CustomScanVinTimerListener() {

					@Override
					public void startCustomScanvinTimerAction() {
						// The count drops before it is tested. From the start value 2, the ticks
						// give 1 and 0, which change no text, and then -1, which removes the
						// callback and stops recording with argument 2.
						--recordTimeInt;
						if(recordTimeInt >= 6){
							etopScanTimeTextView.setText("请移至车辆正面拍摄周边环境: "+recordTimeInt+"s");
						}else if(recordTimeInt >= 3 ){
							etopScanTimeTextView.setText("请移至车辆左前方45°拍摄周边环境: "+recordTimeInt+"s");
						}else if(recordTimeInt < 0){
							mTimer.removeScanVinRunnableCallBack();
							mCameraView.stopVinVideoRecord(2);
						}
					}
				});
			}
		});
	}
	
	//点击back按钮的监听事件  
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // The back key is not passed to the superclass, so Activity's default back handling in
        // onKeyDown does not run, and the event is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	System.out.println("按下了back键  onKeyDown()");  
            return false;  
        } else  
        return super.onKeyDown(keyCode, event);  
    }

}
