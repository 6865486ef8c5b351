/*
 * Launches a camera screen that writes a photo to a timestamped file under PHOTO_SAVEPATH, and
 * reports results back to JavaScript in a WebView. A single shared instance holds the current
 * Activity and WebView. The first getInstance call requests camera and storage permissions. take
 * opens CameraActivity for a result. The host later passes the outcome to callResult, which calls
 * the page's takePhotoCallback.
 */
package cn.melleria.app.pkb.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.WebView;

import cn.melleria.app.pkb.alert.SweetAlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.yanzi.activity.CameraActivity;

public class Camera {

	public static final String TAG = Camera.class.getSimpleName();
	/**
	 * Built once at class load from the external storage root. It ends with a separator so a file
	 * name can be appended directly.
	 */
	public static final String PHOTO_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Fleetco" + File.separator + "Photos" + File.separator;
	private static Camera mInstance;
	private Activity mActivity = null;
	private WebView mWebView = null;

	private String filePath;
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * 首次创建时申请相机和存储权限
	 * @param act
	 */
	public static Camera getInstance(final Activity act) {
		// Only the first call constructs the instance and requests permissions. Later calls just
		// swap in the given Activity, so the most recent caller receives startActivityForResult.
		if (mInstance == null) {
			mInstance = new Camera(act);
		} else {
			mInstance.mActivity = act;
		}
		return mInstance;
	}

	public void setWebView(WebView webView) {
		mWebView = webView;
	}

	/**
	 * The outcome comes back through the Activity's onActivityResult under the same requestCode.
	 */
	public void take(final int requestCode) {
		openCamera(requestCode);
	}

	/**
	 *	回调Js
	 * @param requestCode 回调值
	 * @param resultCode 结果码
	 * @param path 文件路径
	 */
	public void callResult(final int requestCode, final int resultCode, final String path) {
		if (mWebView == null) {
			debug("webview is null can not callback to javascript page");
			return;
		}
		// 转义路径，避免破坏JS字符串
		String safePath = path == null ? null : path.replace("\\", "\\\\").replace("\"", "\\\"");
		// requestCode and resultCode are also passed as quoted strings, so the JS side receives
		// text, not numbers.
		String callBack = "javascript:takePhotoCallback(\"" + requestCode + "\",\"" + resultCode + "\",\"" + safePath + "\");";

		mWebView.loadUrl(callBack);
	}


	/**
	 * Collects only the permissions not yet granted and asks for them in one request with code 0.
	 * The request is asynchronous, so construction does not wait for the user's answer.
	 */
	private Camera(Activity act) {
		mActivity = act;

		List<String> permissions = new ArrayList<>();

		if(ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
			permissions.add(Manifest.permission.CAMERA);
		}
		if(ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!permissions.isEmpty()) {
			String[] str = new String[permissions.size()];
			permissions.toArray(str);
			ActivityCompat.requestPermissions(act, str, 0);
		}
	}

	private void debug(String msg) {
		Log.e(TAG, msg);
	}

	private void openCamera(final int requestCode) {
		if (mActivity == null) {
			debug("activity context is null, can not to VinRead");
			return;
		}
		// Null means storage is not mounted; getCameraTempFile has already shown an alert.
		Uri uri = getCameraTempFile();
		if (uri == null) {
			return;
		}
		Intent intent = new Intent(mActivity, CameraActivity.class);
		// The request code is also sent as an extra, and the target file goes under
		// MediaStore.EXTRA_OUTPUT.
		intent.putExtra("requestCode",requestCode);//回调
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		mActivity.startActivityForResult(intent, requestCode);
	}

	//获取Uri
	private Uri getCameraTempFile() {
		// Builds only a URI; the file itself is not created here.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dir = new File(PHOTO_SAVEPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Second-precision stamp, so names take the form Fleetco_ plus 14 digits plus .jpg.
			String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String fileName = "Fleetco_" + time + ".jpg";
			String path = PHOTO_SAVEPATH + fileName;
			File file = new File(path);
			Uri uri = Uri.fromFile(file);
			return uri;
		}else{
			SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, 1).setTitleText(("未检测到SD卡，请检查SD卡是否挂载"));
			sweetAlertDialog.show();
		}
		return null;
	}
}
