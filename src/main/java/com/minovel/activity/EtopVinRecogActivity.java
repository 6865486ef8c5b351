/*
 * Runs one VIN recognition on the image file passed as "imageFilePath" on a background thread,
 * then returns "vinResult" and "vinThumbPath" with RESULT_OK and finishes. The kernel is
 * initialized in onCreate and released by the result callback, or by onDestroy when recognition
 * never started.
 */
package com.minovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.minovel.utils.ConstantConfig;
import com.minovel.utils.StreamUtil;
import com.minovel.utils.ToastUtil;
import com.ocrgroup.vin.VINAPI;

import java.io.File;

public class EtopVinRecogActivity extends Activity {
	
	private ProgressDialog progress;
	
	private String vinResult = "识别失败";
	private String vinThumbPath = "";
	
	private VINAPI vinApi;
	
	private boolean recogStarted = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		final String imageFilePath = intent.getStringExtra("imageFilePath");
		
		File etop_Folder = new File(ConstantConfig.saveImgPath);
		if(!etop_Folder.exists() && !etop_Folder.isDirectory()){
			etop_Folder.mkdirs();
		}
		vinApi = VINAPI.getVinInstance();
		int initCode = vinApi.initVinKernal(this);
		// On init failure only a toast is shown; no result is set and the activity stays open.
		if(initCode!=0){
			ToastUtil.show(this, "激活失败：ErrorCode:" + initCode);
		} else {
			vinApi.VinSetRecogParam(1);
			progress = ProgressDialog.show(this, "", "正在识别...");
			recogStarted = true;
			new Thread(new Runnable() {
				public void run() {
					int result = vinApi.VinRecognizeImageFile(imageFilePath);
					if(result == 0){
						vinResult = vinApi.VinGetResult();
						File thumbFolder = new File(ConstantConfig.saveImgPath);
						if(thumbFolder.exists() && thumbFolder.isDirectory()) {
							// 32000 ints is exactly 400 × 80 pixels, the size of the ARGB
							// thumbnail built from the buffer on the next line.
							int[] data = new int[32000];
							vinApi.VinGetRecogImgData(data);
							Bitmap thumbnailBitmap = Bitmap.createBitmap(data, 400, 80, Bitmap.Config.ARGB_8888);
							vinThumbPath = new StreamUtil().saveBitmapFile(thumbnailBitmap, ConstantConfig.saveImgPath, "VIN");
						}
					} else {
						vinThumbPath = "";
						vinResult = "识别失败！ErrorCode：" + result;
					}
					// Dismissing the dialog and finishing must run on the main thread, so the
					// worker thread posts them there.
					runOnUiThread(new Runnable() {
						public void run() {
							if(progress != null)
								progress.dismiss();
							vinApi.releaseKernal();
							Intent intent = new Intent();
							Log.e("RecogActivity", vinThumbPath);
							intent.putExtra("vinResult", vinResult);
							intent.putExtra("vinThumbPath", vinThumbPath);
							setResult(RESULT_OK, intent);
							finish();
						}
					});
				}
			}).start();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the kernel only when no recognition was started, including after an init failure;
		// otherwise the recognition callback releases it.
		if(!recogStarted) {
			vinApi.releaseKernal();
		}
		if(progress != null) {
			progress.dismiss();
			progress = null;
		}
		super.onDestroy();
	}
}
