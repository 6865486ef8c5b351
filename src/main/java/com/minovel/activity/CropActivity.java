/*
 * Loads the image named by the "imgpath" extra, decoded at a reduced sample size that roughly fits
 * the screen, into a TouchImageView that the user can rotate in 90-degree steps. On save, it
 * writes the bitmap from CreatNewPhoto through StreamUtil and returns the saved path to the caller
 * under the same "imgpath" key. getSmallBitmap makes two decode passes: the first reads only the
 * image size, then calculateInSampleSize picks the sample factor used by the second.
 */
package com.minovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovel.utils.ConstantConfig;
import com.minovel.utils.StreamUtil;
import com.minovel.view.TouchImageView;
import com.minovel.vinlibrary.R;

/**
 * 图片裁剪
 */
public class CropActivity extends Activity implements View.OnClickListener{
	/**图片展示控件*/
	private TouchImageView mImageView;
	/**裁剪提示布局*/
	private RelativeLayout vin_crop_tip_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		// Must follow setContentView, because initView looks up views by id from activity_crop.
		initView();
	}
	/**加载布局*/
	private void initView() {
		//源图片
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		int height = this.getWindowManager().getDefaultDisplay().getHeight();
		// Passes the display width and height so the decoded bitmap is shrunk toward screen size
		// rather than kept at full resolution.
		Bitmap bitmap = getSmallBitmap(getIntent().getStringExtra("imgpath"), width, height);
		DisplayMetrics dm = new DisplayMetrics();    
        getWindowManager().getDefaultDisplay().getMetrics(dm);
		RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.vin_crop_image);
		// Sizes the image container to the full display in pixels, matching the TouchImageView
		// added below.
		FrameLayout.LayoutParams rl_lp=new  FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels);  
		rl.setLayoutParams(rl_lp);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
		mImageView = new TouchImageView(CropActivity.this,bitmap);
		rl.addView(mImageView, lp);
		//保存
		ImageButton save = (ImageButton) this.findViewById(R.id.cri_crop_save);
		//左旋转
		TextView leftRotate = (TextView) this.findViewById(R.id.vin_crop_left);
		//右旋转
		TextView rgihtRotate = (TextView) this.findViewById(R.id.vin_crop_right);
		//提示
		TextView mTipTv = (TextView) this.findViewById(R.id.vin_crop_tip_tv);
		//区域
		RelativeLayout mRationTv = (RelativeLayout) this.findViewById(R.id.vin_crop_ration_layout);
		ImageButton mLeftBtn = (ImageButton) this.findViewById(R.id.vin_crop_title_ib_left);
		ImageButton mCancleTip = (ImageButton) this.findViewById(R.id.vin_crop_cancletip);
		vin_crop_tip_layout = (RelativeLayout) this.findViewById(R.id.vin_crop_tip_layout);
		save.setOnClickListener(this);
		leftRotate.setOnClickListener(this);
		rgihtRotate.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		mCancleTip.setOnClickListener(this);
		RelativeLayout.LayoutParams mPara3 = (RelativeLayout.LayoutParams)mTipTv.getLayoutParams();
		// Pushes the tip text down by 51% of the display height, for example 979 px on a 1920 px
		// display. The area layout below gets the same offset.
		mPara3.topMargin = (int) (height*0.51);
		mTipTv.setLayoutParams(mPara3);
		mTipTv.setRotation(0);
		
		RelativeLayout.LayoutParams mPara2 = (RelativeLayout.LayoutParams)mRationTv.getLayoutParams();
		mPara2.topMargin = (int) (height*0.51);
		mRationTv.setLayoutParams(mPara2);
		FrameLayout.LayoutParams mPara1 = (FrameLayout.LayoutParams)vin_crop_tip_layout.getLayoutParams();
		// The dismissable tip panel sits at 10% of the display height, for example 192 px on a
		// 1920 px display.
		mPara1.topMargin = (int) (height*0.1);
		vin_crop_tip_layout.setLayoutParams(mPara1);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cri_crop_save) {
			//裁剪保存
			StreamUtil waterpress = new StreamUtil();
			// The path returned here is sent back to the caller in the result intent.
			String saveImgPath = waterpress.saveBitmapFile(mImageView.CreatNewPhoto(),ConstantConfig.saveImgPath,"VIN_Y");
			Intent intent = new Intent();
			intent.putExtra("imgpath", saveImgPath);
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else if (id == R.id.vin_crop_left) {
			// Left rotates by -90 degrees and right by 90, so four presses in one direction make a
			// full turn.
			mImageView.drawRotation(-90);
		} else if (id == R.id.vin_crop_right) {
			mImageView.drawRotation(90);
		} else if (id == R.id.vin_crop_title_ib_left) {
			// Finishes without setResult, so the caller gets RESULT_CANCELED and no path.
			this.finish();
		} else if (id == R.id.vin_crop_cancletip) {
			vin_crop_tip_layout.setVisibility(View.GONE);
		}
	}
	public Bitmap getSmallBitmap(String filePath,int screenWidth,int screenHeight) {  
	    final BitmapFactory.Options options = new BitmapFactory.Options();  
	    // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
	    // outHeight.
	    options.inJustDecodeBounds = true;      
	    BitmapFactory.decodeFile(filePath, options);      
	    options.inSampleSize = calculateInSampleSize(options,screenWidth,screenHeight);     
	    // Clears the bounds-only flag so this second pass decodes pixels, using the sample size
	    // chosen above.
	    options.inJustDecodeBounds = false;      
	    options.inPreferredConfig = Bitmap.Config.ARGB_8888;  
            options.inDither = true;

	    return BitmapFactory.decodeFile(filePath, options);  
	}
	
	public int calculateInSampleSize(BitmapFactory.Options options, int requestWidth, int requestHeight) {  
		      
	    // Raw height and width of image  
	    final int height = options.outHeight;  
	    final int width = options.outWidth;  
	    int inSampleSize = 1;  
	     
	    // Keeps 1 when the image fits inside both limits. Otherwise it takes the smaller rounded
	    // ratio, so one side stays near its limit. For example, a 4000x3000 image with limits
	    // 1080x1920 gives widthRatio 4 and heightRatio 2, so the result is 2.
	    if (height > requestHeight || width > requestWidth) {  
	     
		        final int heightRatio = Math.round((float) height / (float) requestHeight);  
		        final int widthRatio = Math.round((float) width / (float) requestWidth);  
		          
		        inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;  
		        }  
		      
	    return inSampleSize;  
	}  
}
