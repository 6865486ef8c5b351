/*
 * Shows one spot-check task passed in through the launching intent, lets the user attach two
 * photos and a remark, and submits them as feedback. onCreate reads the task and calls the view
 * setup. The setup fills the labels and decides, for each photo slot, whether a server photo
 * already exists (tag 2) or a new photo must be taken (tag 1). Tapping a slot either opens
 * CJ_LookPicActivity to view the photo or, for an empty slot, fetches the current location, stores
 * it as JSON and then starts the camera. onActivityResult clears a slot when the viewer returns
 * 1003, and a successful submit finishes the screen with result 1000.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_SpotCheckTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/*
 * 功能：现场核查反馈的页面
 *
 */
public class CJ_SpotCheckFeedbackActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Task being worked on, read from the launching intent's extras under the key
     * SpotCheckTaskModel. onCreate dereferences it straight away, so the intent must carry it.
     */
    private CJ_SpotCheckTaskModel spotCheckTaskModel;

    private TextView vinNumberTextView;
    private TextView colorTextView;
    private TextView warehTypeTextView;
    private TextView certiCodeTextView;
    private TextView warehAddrTextView;
    private TextView checkStatusTextView;
    private ImageView checkStatusTagImageView;
    private EditText remarkEditText;

    private ImageButton icon01ImageButton;
    private TextView title01TextView;
    private ImageButton icon02ImageButton;
    private TextView title02TextView;

    private Button submitButton;

    /**
     * Dialog used by every ProgressHUD message on this screen. It is dismissed in onPause and
     * onDestroy, and set to null in onDestroy.
     */
    private TipLoadDialog spotCheckFeedbackTipLoadDialog;
    /**
     * True only between onResume and onPause, and passed along with the dialog to each ProgressHUD
     * call.
     */
    boolean isSpotCheckFeedbackProgress;

    private PhotoFactory photoFactory;// 拍照工厂
    /**
     * Folder for camera output; each capture gets a new file name built from the current time in
     * milliseconds.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";// 拍照文件夹
    /**
     * Bytes of the locally taken front photo, made by bitmapToByteWithDocuFlow with 100. Null
     * means there is no local photo, which both the slot click and the submit check test.
     */
    private byte[] frontPicBytes;
    private Bitmap frontPicBitmap;
    /**
     * JSON with lat, lng, time and addr, captured just before the front photo was taken and sent
     * with the submission; backPhotoStr holds the same for the back photo.
     */
    private String frontalPhotoStr;
    private byte[] backPicBytes;
    private Bitmap backPicBitmap;
    private String backPhotoStr;
    /**
     * 1 when the front slot needs a local photo, 2 when the task already carries a server photo
     * URL. It is set in the view setup and goes back to 1 when the viewer removes the server
     * photo.
     */
    private int frontPhotoUrlTag;
    /**
     * Same meaning as frontPhotoUrlTag, for the back slot.
     */
    private int backPhotoUrlTag;

    /**
     * Handed to LocationPermission.judgeIsOpenLocation, which gates every new photo capture.
     */
    private LocationManager locationManager;//定位管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spotcheckfeedback);
        // Registers with AppManager, which is also what the back button, the back key and a
        // successful submit use to close this screen.
        AppManager.getInstance().addActivity(this);

        TextView tv = (TextView) findViewById(R.id.text_navTitle);

        View btn = findViewById(R.id.btn_navBack);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SpotCheckFeedbackActivity.this);
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Any other key, or no extras at all, leaves the model unusable; every later method reads
        // it without a null check.
        spotCheckTaskModel = bundle.getParcelable("SpotCheckTaskModel");

        // Category 1 sets the title 车辆检查 and category 2 sets 合格证检查; any other or missing value
        // leaves the title untouched.
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getCategory())) {
            if (spotCheckTaskModel.getCategory().equals("1")) {
                tv.setText("车辆检查");
            } else if (spotCheckTaskModel.getCategory().equals("2")) {
                tv.setText("合格证检查");
            }
        }

        spotCheckFeedbackTipLoadDialog = new TipLoadDialog(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        _initWithConfigSpotCheckFeedbackView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before any user action can trigger a ProgressHUD call on this screen.
        isSpotCheckFeedbackProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any dialog still up is dismissed when the screen leaves the foreground, and later
        // ProgressHUD calls then receive false until onResume.
        if (spotCheckFeedbackTipLoadDialog.isShowing()) {
            spotCheckFeedbackTipLoadDialog.dismiss();
        }
        isSpotCheckFeedbackProgress = false;
    }

    private void _initWithConfigSpotCheckFeedbackView() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview_spotCheckFeedback);
        // Touches on the scroll view go to onTouch, which hides the soft keyboard.
        scrollView.setOnTouchListener(this);

        //拍照权限被拒绝，并选择不再询问后，再次申请相机权限的对话框
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                //弹窗
                PhotoFactory.transformPermissionText(context, permissions);
                // join puts the separator only between names, so the closing suffix adds the last
                // one; for permissions A and B the text becomes "A权限\nB权限\n\n".
                String addtionalString = TextUtils.join("权限\n", permissions);
                String message = "您禁止了以下权限的动态申请:\n\n" + addtionalString + "权限\n\n是否去应用权限管理中手动授权呢？";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage(message);
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Hands control to PhotoFactory's executor, which opens the settings
                        // screen.
                        executor.toSetting();
                    }
                });
                // The cancel button has no action of its own; AlertDialog buttons close the dialog
                // on click.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }
        });

        vinNumberTextView = (TextView) findViewById(R.id.textView_spotCheckTask_vinNumber);
        colorTextView = (TextView) findViewById(R.id.textView_spotCheckTask_color);
        warehTypeTextView = (TextView) findViewById(R.id.textView_spotCheckTask_warehType);
        certiCodeTextView = (TextView) findViewById(R.id.textView_spotCheckTask_certiCode);
        warehAddrTextView = (TextView) findViewById(R.id.textView_spotCheckTask_warehAddr);
        checkStatusTextView = (TextView) findViewById(R.id.textView_spotCheckTask_checkStatus);
        checkStatusTagImageView = (ImageView) findViewById(R.id.imageView_spotCheckTask_checkStatusTag);
        // 对标签原始文本赋值
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getVin())) {
            vinNumberTextView.setText(spotCheckTaskModel.getVin());
        } else {
            vinNumberTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getColor())) {
            colorTextView.setText(spotCheckTaskModel.getColor());
        } else {
            colorTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getWarehTypeName())) {
            warehTypeTextView.setText(spotCheckTaskModel.getWarehTypeName());
        } else {
            warehTypeTextView.setText("库房类型");
        }
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getCertiCode())) {
            certiCodeTextView.setText("合格证编号: " + spotCheckTaskModel.getCertiCode());
        } else {
            certiCodeTextView.setText("合格证编号:");
        }
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getWarehAddr())) {
            warehAddrTextView.setText("库房地址: " + spotCheckTaskModel.getWarehAddr());
        } else {
            warehAddrTextView.setText("库房地址:");
        }
        // Status 2 shows 已核查 with the bg_check_remark02 tag; any other status, or none, shows 未核查
        // with bg_check_remark03.
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getStatus())) {
            if (spotCheckTaskModel.getStatus().equals("2")) {
                checkStatusTextView.setText("已核查");
                checkStatusTagImageView.setVisibility(View.VISIBLE);
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
            } else {
                checkStatusTextView.setText("未核查");
                checkStatusTagImageView.setVisibility(View.VISIBLE);
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
            }
        } else {
            checkStatusTextView.setText("未核查");
            checkStatusTagImageView.setVisibility(View.VISIBLE);
            checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
        }

        remarkEditText = (EditText) findViewById(R.id.editText_spotCheckFeedback_remark);
        // 对标签原始文本赋值
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getRemark())) {
            remarkEditText.setText(spotCheckTaskModel.getRemark());
        }

        icon01ImageButton = (ImageButton) findViewById(R.id.imageBtn_spotCheckFeedback_icon01);
        title01TextView = (TextView) findViewById(R.id.textView_spotCheckFeedback_title01);
        //给上传图片One按钮设置点击的响应事件和监听器
        icon01ImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                spotCheckFeedback_uploadIcon01ButtonClick();
            }
        });

        icon02ImageButton = (ImageButton) findViewById(R.id.imageBtn_spotCheckFeedback_icon02);
        title02TextView = (TextView) findViewById(R.id.textView_spotCheckFeedback_title02);
        //给上传图片Two按钮设置点击的响应事件和监听器
        icon02ImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                spotCheckFeedback_uploadIcon02ButtonClick();
            }
        });

        // Tag 2 marks a photo that is already on the server and is loaded from its URL. Tag 1
        // shows the upload placeholder and makes a local photo required at submit time.
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getFrontalPhoto())) {
            OKHttpUtil.setImageUrl(spotCheckTaskModel.getFrontalPhoto(), icon01ImageButton);
            frontPhotoUrlTag = 2;
        } else {
            icon01ImageButton.setImageResource(R.mipmap.btn_upload_photo);
            frontPhotoUrlTag = 1;
        }
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getBackPhoto())) {
            OKHttpUtil.setImageUrl(spotCheckTaskModel.getBackPhoto(), icon02ImageButton);
            backPhotoUrlTag = 2;
        } else {
            icon02ImageButton.setImageResource(R.mipmap.btn_upload_photo);
            backPhotoUrlTag = 1;
        }

        // Slot captions depend on the category in the same way as the title. Other values keep the
        // layout's captions.
        if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getCategory())) {
            if (spotCheckTaskModel.getCategory().equals("1")) {
                title01TextView.setText("整车正面照");
                title02TextView.setText("前挡风车架号照");
            } else if (spotCheckTaskModel.getCategory().equals("2")) {
                title01TextView.setText("正面照");
                title02TextView.setText("水印照");
            }
        }

        submitButton = (Button) findViewById(R.id.button_spotCheckFeedback_submit);
        //给提交按钮设置点击的响应事件和监听器
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                spotCheckFeedback_submitButtonClick();
            }
        });
    }


    /**
     * With a server photo, opens the viewer with type 2 and the URL under request 1002. With no
     * local photo, starts the location-then-camera flow for slot 1, but only when
     * judgeIsOpenLocation returns true. Otherwise it opens the viewer with type 1 and a newly
     * encoded copy of the bitmap under request 1000.
     */
    private void spotCheckFeedback_uploadIcon01ButtonClick() {
        if (frontPhotoUrlTag == 2) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 2);
            bundle.putString("LookPicPath", spotCheckTaskModel.getFrontalPhoto());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        } else {
            if (frontPicBytes == null) {
                if (LocationPermission.judgeIsOpenLocation(this, locationManager)) {
                    spotCheckFeedback_getCurrentLocationAction(1);
                }
            } else {
                // The preview copy is encoded from the bitmap with 20 instead of reusing
                // frontPicBytes, which was made with 100 and is the copy that gets submitted.
                byte[] finalPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(frontPicBitmap, 20);

                Intent intent = new Intent();
                intent.setClass(this, CJ_LookPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("LookPicType", 1);
                bundle.putByteArray("LookPicBytes", finalPicBytes);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Same flow as the front slot, applied to the back photo: slot 2, request 1003 for the server
     * photo and 1001 for the local one.
     */
    private void spotCheckFeedback_uploadIcon02ButtonClick() {
        if (backPhotoUrlTag == 2) {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 2);
            bundle.putString("LookPicPath", spotCheckTaskModel.getBackPhoto());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1003);
        } else {
            if (backPicBytes == null) {
                if (LocationPermission.judgeIsOpenLocation(this, locationManager)) {
                    spotCheckFeedback_getCurrentLocationAction(2);
                }
            } else {
                byte[] finalPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(backPicBitmap, 20);

                Intent intent = new Intent();
                intent.setClass(this, CJ_LookPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("LookPicType", 1);
                bundle.putByteArray("LookPicBytes", finalPicBytes);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
        }
    }

    //  获取经纬度信息
    private void spotCheckFeedback_getCurrentLocationAction(final int uploadPicTag) {
        // A new location manager is created for each click. Its success callback fills the JSON
        // for the slot named by uploadPicTag (1 front, 2 back) and only then opens the camera. On
        // failure the message is shown and no camera is started.
        final CJ_BaiduMapManager feedbackBaiduManager = new CJ_BaiduMapManager(this);
        feedbackBaiduManager.getBaiduMapLocationInformationHalfSecond();
        feedbackBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitudeStr, String longitudeStr, String addressStr, String bdLocationDefaultStr) {
                // 时间
                String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

                // Keys lat, lng, time and addr; time uses the pattern yyyy-MM-dd HH:mm:ss.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("lat", latitudeStr);
                map.put("lng", longitudeStr);
                map.put("time", currentTime);
                map.put("addr", addressStr);
                if (uploadPicTag == 1) {
                    frontalPhotoStr = FastJsonHelper.getBeanToJson(map);
                } else if (uploadPicTag == 2) {
                    backPhotoStr = FastJsonHelper.getBeanToJson(map);
                }
                // Location is stopped after the first result in both callbacks, before the camera
                // is launched.
                feedbackBaiduManager.stopBaiduMapLocation();
                spotCheckFeedback_addOfCameraAction(uploadPicTag);
            }

            @Override
            public void failureBaiduMapAction(String messageStr) {
                ProgressHUD.showErrorWithStatus(spotCheckFeedbackTipLoadDialog, messageStr, isSpotCheckFeedbackProgress);
                feedbackBaiduManager.stopBaiduMapLocation();
            }
        });
    }

    private void spotCheckFeedback_addOfCameraAction(final int uploadPicTag) {
        // 利用时间戳创建图片名字
        long time = Calendar.getInstance().getTimeInMillis();
        String picName = time + ".png";

        // A new PhotoFactory is built for each capture, writing a timestamp-named .png into
        // photoPath.
        photoFactory = new PhotoFactory(this, photoPath, picName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                // 拍照页面点击返回按钮时的状态
                Toast.makeText(CJ_SpotCheckFeedbackActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData result) {
                // The new bitmap and its bytes replace whatever the slot held, and the button
                // shows the picture. The slot's location JSON was already written by the step
                // before.
                Bitmap photoBitmap = result.GetBitmap();
                if (uploadPicTag == 1) {
                    frontPicBitmap = photoBitmap;
                    frontPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(frontPicBitmap, 100);
                    icon01ImageButton.setImageBitmap(frontPicBitmap);
                } else if (uploadPicTag == 2) {
                    backPicBitmap = photoBitmap;
                    backPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(backPicBitmap, 100);
                    icon02ImageButton.setImageBitmap(backPicBitmap);
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void spotCheckFeedback_submitButtonClick() {
        String messageTitle = "";

        // 必须上传对应照片之后才可以提交
        boolean isFrontPhotoOk = ((frontPhotoUrlTag != 1) || (frontPhotoUrlTag == 1 && frontPicBytes != null));
        boolean isBackPhotoOk = ((backPhotoUrlTag != 1) || (backPhotoUrlTag == 1 && backPicBytes != null));

        if (!isFrontPhotoOk) {
            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getCategory())) {
                if (spotCheckTaskModel.getCategory().equals("1")) {
                    messageTitle = "整车正面照";
                } else if (spotCheckTaskModel.getCategory().equals("2")) {
                    messageTitle = "正面照";
                }
            }
            ProgressHUD.showErrorWithStatus(spotCheckFeedbackTipLoadDialog, "未上传" + messageTitle + "！", isSpotCheckFeedbackProgress);
        } else if (!isBackPhotoOk) {
            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskModel.getCategory())) {
                if (spotCheckTaskModel.getCategory().equals("1")) {
                    messageTitle = "前挡风车架号照";
                } else if (spotCheckTaskModel.getCategory().equals("2")) {
                    messageTitle = "水印照";
                }
            }
            ProgressHUD.showErrorWithStatus(spotCheckFeedbackTipLoadDialog, "未上传" + messageTitle + "！", isSpotCheckFeedbackProgress);
        } else {
            // An empty remark is sent as an empty string rather than null; messageTitle is reused
            // to carry it.
            if (TextUtils.isEmpty(remarkEditText.getText())) {
                messageTitle = "";
            } else {
                messageTitle = remarkEditText.getText().toString();
            }

            // The loading dialog is shown before the request, and each callback below replaces it
            // with an error or success message.
            ProgressHUD.showLoadingWithStatus(spotCheckFeedbackTipLoadDialog, "正在提交数据，请稍候...", isSpotCheckFeedbackProgress);
            // The request sends the shop id and task id, the two location JSON strings, the remark
            // and both photo byte arrays. A slot that kept its server photo sends null for its
            // bytes and its JSON.
            CJ_WaitTaskReqObject.reloadSubmitSpotCheckTaskReqUrl(this, new ITRequestResult() {
                @Override
                public void onError(int errorCode, String errorTitle, String message) {
                    ProgressHUD.showErrorWithStatus(spotCheckFeedbackTipLoadDialog, errorTitle, isSpotCheckFeedbackProgress);
                }

                @Override
                public void onFailure(String message) {
                    ProgressHUD.showErrorWithStatus(spotCheckFeedbackTipLoadDialog, message, isSpotCheckFeedbackProgress);
                }

                @Override
                public void onSuccessful(int request_id, String r_title, String r_message, String r_list) {
                    ProgressHUD.showSuccessWithStatus(spotCheckFeedbackTipLoadDialog, "提交成功！", isSpotCheckFeedbackProgress);
                    // Result code 1000 tells the caller that the submission went through before
                    // the screen closes.
                    setResult(1000);
                    AppManager.getInstance().finishActivity(CJ_SpotCheckFeedbackActivity.this);
                }
            }, spotCheckTaskModel.getCheckPlanShopId(), spotCheckTaskModel.getId(), frontalPhotoStr,
                    backPhotoStr, messageTitle, frontPicBytes, backPicBytes);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 1003 from the viewer is acted on. For requests 1000 and 1001 it drops the
        // local bytes; for 1002 and 1003 it sets the tag back to 1, so a new photo is required.
        // Each case restores the placeholder. The bitmap and JSON fields keep their old values
        // until the next capture overwrites them.
        if (requestCode == 1000 && resultCode == 1003) {
            frontPicBytes = null;
            icon01ImageButton.setImageResource(R.mipmap.btn_upload_photo);
        } else if (requestCode == 1002 && resultCode == 1003) {
            frontPhotoUrlTag = 1;
            icon01ImageButton.setImageResource(R.mipmap.btn_upload_photo);
        } else if (requestCode == 1001 && resultCode == 1003) {
            backPicBytes = null;
            icon02ImageButton.setImageResource(R.mipmap.btn_upload_photo);
        } else if (requestCode == 1003 && resultCode == 1003) {
            backPhotoUrlTag = 1;
            icon02ImageButton.setImageResource(R.mipmap.btn_upload_photo);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch of a gesture hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this);
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 定位权限的请求码
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // An empty grantResults array leaves isAllow true, so no toast is shown.
            boolean isAllow = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllow = false;
                    break;
                }
            }
            if (!isAllow) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same way the navigation back
        // button does; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before its reference is dropped; after this the flag stays false
        // and the dialog field is null.
        if (spotCheckFeedbackTipLoadDialog.isShowing()) {
            spotCheckFeedbackTipLoadDialog.dismiss();
        }
        isSpotCheckFeedbackProgress = false;
        spotCheckFeedbackTipLoadDialog = null;
    }
}
