/*
 * Lets a user take a photo or pick one from the album, crop it square and hand the bitmap back to
 * an UploadPhotoListener along with a caller-supplied type string. uploadPhotoButtonClick stores
 * the type and a file name, then shows an ActionSheetDialog. Its codes 1000 and 1001 start the
 * camera or gallery flow, and each flow puts a new PhotoFactory in a shared field. On success,
 * upload_dealSelectPhotoAction reuses that same factory for the crop and then calls the listener.
 * The constructor also registers the dialog for the PermissionAlwaysDenied action.
 */
package com.prisatro.basefoundation.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.view.ActionSheetDialog;

import java.util.Calendar;
import java.util.List;

/**
 * 类描述：上传用户照片的方法
 */
public class UploadPhotoUtils {

	private Context mContext;
	private UploadPhotoListener mListener;
	/**
	 * Replaced by whichever pick flow ran last and reused for the crop step, so a crop only works
	 * after a camera or gallery pick has set it.
	 */
	private PhotoFactory uploadPhotoFactory;
	private String uploadPicName; //照片名称
	/**
	 * Held from the click until the crop succeeds; a later click overwrites it, so the listener
	 * receives the type of the most recent click.
	 */
	private String	mPhotoType;  //图片上传类型

	public interface UploadPhotoListener{
		public void uploadPhotoOnClickListener(String photoType, Bitmap bitmap);
	}

	public UploadPhotoUtils(Context context, UploadPhotoListener listener){
		mContext = context;
		mListener = listener;
		setUpUploadPhoto();
	}

	private void setUpUploadPhoto(){

		PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
			@Override
			public void onAction(Context context, List<String> permissions, PermissionAlwaysDenied.Executor executor) {
				//转换成中文权限
				PhotoFactory.transformPermissionText(context,permissions);
				//封装提示信息
				String s = TextUtils.join("权限\n", permissions);
				// The join separator plus the trailing suffix give every name the same ending,
				// e.g. [A, B] becomes "A权限\nB权限\n".
				AlertDialog.Builder builder=new AlertDialog.Builder( context );
				builder.setTitle("权限说明");
				builder.setMessage("您禁止了以下权限的动态申请:\n" +
						"\n"+
						s+ "权限\n"+
						"\n是否去应用权限管理中手动授权呢？");
				builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button acts, handing control to the library executor's
						// settings step; the negative button just closes the dialog.
						executor.toSetting();
					}
				} );
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				} );
				builder.show();
			}
		});
	}

	/**
	 * 上传图片的点击按钮操作
	 */
	public void uploadPhotoButtonClick(String photoType){

		mPhotoType = photoType;

		// A new name for every click, e.g. a millisecond count of 1234 gives "1234.png"; the
		// camera and album flows started from that click share it.
		uploadPicName = Calendar.getInstance().getTimeInMillis() + ".png";

		//使用自定义ActionSheetDialog作为弹出框使用
		new ActionSheetDialog(mContext,
				new String[]{"拍照", "相册"}, new ButtonClickListener() {
			@Override
			public void buttonSelectClick(int selectInt) {
				switch (selectInt) {
					// ActionSheetDialog reports the row index plus 1000, so 1000 is the first
					// title, 拍照; its cancel row reports nothing.
					case 1000:

						uploadPic_addOfCameraPicture();
						break;
					case 1001:

						uploadPic_addOfAlbumPicture();
						break;
					default:
						break;
				}
			}
		}).showActionSheetDialog();

	}

	/**
	 * 从相机获取图片操作
	 */
	private void uploadPic_addOfCameraPicture() {

		uploadPhotoFactory = new PhotoFactory(mContext,
				Environment.getExternalStorageDirectory() + "/DCIM", uploadPicName);
		uploadPhotoFactory
				.FromCamera()
				.AddOutPutExtra()
				.StartForResult(new PhotoFactory.OnResultListener() {
					@Override
					public void onCancel() {
						Toast.makeText(mContext.getApplicationContext(), "取消相机拍照", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResultData data) {
						// Both pick flows lead into the same crop step; cancel and error only show
						// a toast and never reach the listener.
						upload_dealSelectPhotoAction(data);
					}

					@Override
					public void onError(String why) {
						Toast.makeText(mContext.getApplicationContext(), why, Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * 从相册中获取图片操作
	 */
	private void uploadPic_addOfAlbumPicture() {

		uploadPhotoFactory = new PhotoFactory(mContext,
				Environment.getExternalStorageDirectory() + "/DCIM", uploadPicName);

		uploadPhotoFactory
				.FromGallery()
				.StartForResult(new PhotoFactory.OnResultListener() {
					@Override
					public void onCancel() {
						Toast.makeText(mContext.getApplicationContext(), "取消从相册中选取", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResultData data) {
						upload_dealSelectPhotoAction(data);
					}

					@Override
					public void onError(String why) {
						Toast.makeText(mContext.getApplicationContext(), why, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 调用切图的方法
	 */
	private void upload_dealSelectPhotoAction(ResultData data){

		Uri uri = data
				.setExceptionListener(new ResultData.OnExceptionListener() {
					@Override
					public void onCatch(String msg, Exception e) {
						// Exceptions raised while reading the picked uri are shown as a long
						// toast, and the crop below starts with whatever GetUri returned.
						Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
								.show();
					}
				}).GetUri();

		// AddAspectX(1) and AddAspectY(1) ask for a 1:1 crop; cancelling the crop does nothing, so
		// the listener is not called.
		uploadPhotoFactory.FromCrop(uri).AddAspectX(1).AddAspectY(1)
				.StartForResult(new PhotoFactory.OnResultListener() {
					@Override
					public void onCancel() {
					}

					@Override
					public void onSuccess(ResultData data) {

						Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap();

						// This is the only call to the listener. It passes the type stored at
						// click time and the bitmap from addScaleCompress(400, 400).
						mListener.uploadPhotoOnClickListener(mPhotoType, bitmap);
					}

					@Override
					public void onError(String why) {
						Toast.makeText(mContext.getApplicationContext(), why, Toast.LENGTH_SHORT).show();
					}
				});
	}
}
