/*
 * Shows a read-only detail screen for one second-hand vehicle record, which arrives as a
 * Parcelable extra under DishConstant.SecondVehicleModel in the launching Intent. onCreate reads
 * that model and then builds the view, filling the text fields, loading seven photo buttons from
 * their URLs and linking each button to CJ_LookPicActivity. A release button appears only when the
 * record's status is "2"; it sends a release request through CJ_SecondVehicleReqObject and closes
 * the screen on success. One TipLoadDialog and a foreground flag, set in onResume and cleared in
 * onPause, are passed together to every ProgressHUD message. The screen registers itself with
 * AppManager, and the back arrow, the back key and a successful release all close it through
 * AppManager.finishActivity.
 */
package cn.melleria.app.pkb.pages.secondvehicle.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

public class CJ_SecondVehiManagerDetailActivity extends AppCompatActivity
{
    /**
     * Set to true in onResume and to false in onPause and onDestroy. Every ProgressHUD call
     * receives it together with the dialog, so a message raised after the screen has left the
     * foreground is made with false.
     */
    boolean isSecondManagerDetailProgress;
    /**
     * This single dialog carries every loading, success and error message on this screen. onCreate
     * creates it, onPause and onDestroy dismiss it if it is showing, and onDestroy sets it to
     * null. Because onPause and onDestroy dereference it without a null check, it must be created
     * in onCreate before the screen can pause.
     */
    private TipLoadDialog secondManagerDetailTipLoadDialog;//提示加载窗口

    private TextView vinNumberTextView;//车架号
    private TextView vehiModelTextView;//车型
    private TextView vehiBrandTextView;//品牌
    private TextView keyNumTextView;//钥匙数

    private TextView transferTypeTextView;//类型
    private TextView registrationCardNoTextView;//登记证号
    private TextView carOwnerTextView;//当前车主
    private TextView carOwnerIdCardTextView;//车主身份证号
    private TextView drivingLicenseNoTextView;//行驶证号

    private ImageButton registrationCardImageButton;//登记证原件照片
    private ImageButton drivingLicenseImageButton;//行驶证原件照片
    private ImageButton registrationCardLastImageButton;//登记证最后过户人照片
    private ImageButton confirmationImageButton;//权属证书照片

    private ImageButton leftFrontPhotoImageButton;//左前方45°照片
    private ImageButton frontWindowPhotoImageButton;//前挡风玻璃车架号照片
    private ImageButton envPhotoImageButton;//车辆停放环境照片

    private Button releaseButton;//释放按钮


    /**
     * Read once in onCreate and never reassigned. Every displayed value, photo URL, status and the
     * vehicleId used by the release request comes from this object. The setup and the click
     * handlers assume it is non-null.
     */
    private CJ_SecondVehicleModel secondVehiManagerModel;//二手车对象
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be inflated before _initWithConfigSecondVehiManagerDetailView runs,
        // because that method looks up every view with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondvehimanager_detail);

        // Registering with AppManager lets the later finishActivity calls close this screen,
        // including those from the back arrow, the back key and a successful release.
        AppManager.getInstance().addActivity(CJ_SecondVehiManagerDetailActivity.this);

        //导航栏
        TextView titleTextView = (TextView)findViewById(R.id.text_navTitle);
        titleTextView.setText("车辆详细");
        //导航栏---返回按钮
        View backNavImgView = findViewById(R.id.btn_navBack);
        backNavImgView.setVisibility(View.VISIBLE);
        // The navigation back arrow closes the screen through AppManager instead of calling
        // finish() directly, the same way onKeyDown and the release success callback do.
        backNavImgView.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                AppManager.getInstance().finishActivity(CJ_SecondVehiManagerDetailActivity.this);
            }
        });

        //加载窗口初始化
        secondManagerDetailTipLoadDialog = new TipLoadDialog(CJ_SecondVehiManagerDetailActivity.this);

        //获取intent转递的参数
        secondVehiManagerModel = (CJ_SecondVehicleModel)this.getIntent().getExtras().getParcelable(DishConstant.SecondVehicleModel);

        //窗口控件初始化
        _initWithConfigSecondVehiManagerDetailView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // From here until onPause, ProgressHUD calls receive true.
        isSecondManagerDetailProgress = true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Any loading or status message still showing is dismissed when the screen leaves the
        // foreground, for example when the photo viewer opens. The flag is then cleared, so a
        // request callback that arrives while paused passes false.
        if(secondManagerDetailTipLoadDialog.isShowing())
        {
            secondManagerDetailTipLoadDialog.dismiss();
        }

        isSecondManagerDetailProgress = false;
    }

    /**
     * Binds every view and copies the model's values into it. The model must already be set,
     * because its getters are called without a null check. Each text field is written only when
     * its value is neither null nor empty; otherwise the field keeps whatever text the layout
     * gives it.
     */
    private void _initWithConfigSecondVehiManagerDetailView()
    {
        vinNumberTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_vin);//车架号
        vehiModelTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_vehiModel);//车型
        vehiBrandTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_vehiBrand);//品牌
        keyNumTextView= (TextView)findViewById(R.id.textView_secondVehiManagerDetail_keyNum);//钥匙数

        transferTypeTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_transferType);//类型
        registrationCardNoTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_registrationCardNo);//登记证号
        carOwnerTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_carOwner);//当前车主
        carOwnerIdCardTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_carOwnerIdCard);//车主身份证号
        drivingLicenseNoTextView = (TextView)findViewById(R.id.textView_secondVehiManagerDetail_drivingLicenseNo);//行驶证号

        // The same guard is used for each field below: an empty VIN such as "" leaves
        // vinNumberTextView untouched instead of clearing it.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getVin()))
        {
            vinNumberTextView.setText(secondVehiManagerModel.getVin());
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getVehicleModel()))
        {
            vehiModelTextView.setText(secondVehiManagerModel.getVehicleModel());
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getBrandName()))
        {
            vehiBrandTextView.setText(secondVehiManagerModel.getBrandName());
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getKeyNum()))
        {
            keyNumTextView.setText(secondVehiManagerModel.getKeyNum());
        }
        // The transfer type is a code, not display text, so it is mapped to a label here.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getTransferType()))
        {
            // "1" shows 经销商, "2" shows 个人 and "3" shows 其他. Any other non-empty code, for example
            // "4", matches no branch and leaves the field showing its layout text.
            if(secondVehiManagerModel.getTransferType().equals("1"))
            {
                transferTypeTextView.setText("经销商");
            }
            else if(secondVehiManagerModel.getTransferType().equals("2"))
            {
                transferTypeTextView.setText("个人");
            }
            else if(secondVehiManagerModel.getTransferType().equals("3"))
            {
                transferTypeTextView.setText("其他");
            }
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getRegistrationCardNo()))
        {
            registrationCardNoTextView.setText(secondVehiManagerModel.getRegistrationCardNo());
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getCarOwner()))
        {
            carOwnerTextView.setText(secondVehiManagerModel.getCarOwner());
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getCarOwnerIdCard()))
        {
            carOwnerIdCardTextView.setText(secondVehiManagerModel.getCarOwnerIdCard());
        }
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getDrivingLicenseNo()))
        {
            drivingLicenseNoTextView.setText(secondVehiManagerModel.getDrivingLicenseNo());
        }

        //登记证原件照片
        registrationCardImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_registrationCard);
        // The click listener is attached whether or not a URL exists. When the URL is missing, the
        // handler shows an error message instead of opening the viewer.
        registrationCardImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_registrationCardImageButtonClick();
            }
        });
        // The image is requested only when a URL is present, so a button with no photo keeps the
        // image from its layout.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getRegistrationCardUrl()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getRegistrationCardUrl(), registrationCardImageButton);
        }

        //行驶证原件照片
        drivingLicenseImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_drivingLicense);
        drivingLicenseImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_drivingLicenseImageButtonClick();
            }
        });
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getDrivingLicenseUrl()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getDrivingLicenseUrl(), drivingLicenseImageButton);
        }

        //登记证最后过户人照片
        registrationCardLastImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_registrationCardLast);
        registrationCardLastImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_registrationCardLastImageButtonClick();
            }
        });
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getRegistrationCardLastUrl()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getRegistrationCardLastUrl(), registrationCardLastImageButton);
        }

        //权属证书照片
        confirmationImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_confirmation);
        confirmationImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_confirmationImageButtonClick();
            }
        });
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getConfirmationUrl()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getConfirmationUrl(), confirmationImageButton);
        }

        //左前方45°照片
        leftFrontPhotoImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_leftFrontPhoto);
        leftFrontPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_leftFrontPhotoImageButtonClick();
            }
        });
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getLeftFrontPhoto()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getLeftFrontPhoto(), leftFrontPhotoImageButton);
        }

        //前挡风玻璃车架号照片
        frontWindowPhotoImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_frontWindowPhoto);
        frontWindowPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_frontWindowPhotoImageButtonClick();
            }
        });
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getFrontWindowPhoto()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getFrontWindowPhoto(), frontWindowPhotoImageButton);
        }

        //车辆停放环境照片
        envPhotoImageButton = (ImageButton)findViewById(R.id.imageBtn_secondVehiManagerDetail_envPhoto);
        envPhotoImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_envPhotoImageButtonClick();
            }
        });
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getEnvPhoto()))
        {
            OKHttpUtil.setImageUrl(secondVehiManagerModel.getEnvPhoto(), envPhotoImageButton);
        }

        //释放按钮
        releaseButton = (Button)findViewById(R.id.button_secondVehiManagerDetail_release);
        releaseButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view)
            {
                secondVehiManagerDetail_releaseButtonClick();
            }
        });
        // The release button is visible only when the status is exactly "2". A null or empty
        // status, or any other value such as "1", hides it with GONE, so it takes no space in the
        // layout.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getStatus()))
        {
            if(secondVehiManagerModel.getStatus().equals("2"))
            {
                releaseButton.setVisibility(View.VISIBLE);
            }
            else
            {
                releaseButton.setVisibility(View.GONE);
            }
        }
        else
        {
            releaseButton.setVisibility(View.GONE);
        }
    }
    //登记证原件照片
    private void secondVehiManagerDetail_registrationCardImageButtonClick()
    {
        // Opens the full-screen viewer when this photo has a URL. The same request code, 1000, is
        // used by all seven photo handlers, so a result coming back cannot show which photo was
        // opened.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getRegistrationCardUrl())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getRegistrationCardUrl());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // Reached when the registration card URL is null or empty; the matching thumbnail was
            // also never loaded.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传登记证照片！", isSecondManagerDetailProgress);
        }
    }

    //行驶证原件照片
    private void secondVehiManagerDetail_drivingLicenseImageButtonClick()
    {
        // Same flow as the registration card handler, but it passes the driving licence URL to the
        // viewer.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getDrivingLicenseUrl())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getDrivingLicenseUrl());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // Shown when the driving licence URL is null or empty.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传行驶证照片！", isSecondManagerDetailProgress);
        }
    }

    //登记证最后过户人照片
    private void secondVehiManagerDetail_registrationCardLastImageButtonClick()
    {
        // Opens the viewer with the URL of the last-transferee page of the registration card.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getRegistrationCardLastUrl())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getRegistrationCardLastUrl());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // Shown when no URL exists for the last-transferee photo.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传登记证最后过户人照片！", isSecondManagerDetailProgress);
        }
    }

    //权属证书照片
    private void secondVehiManagerDetail_confirmationImageButtonClick()
    {
        // Opens the viewer with the confirmation certificate URL, which is the same value used to
        // load its thumbnail.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getConfirmationUrl())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getConfirmationUrl());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // The message names the document 产权确认书, while the field comment calls it 权属证书. Both
            // refer to the confirmationUrl photo.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传产权确认书！", isSecondManagerDetailProgress);
        }
    }

    //左前方45°照片
    private void secondVehiManagerDetail_leftFrontPhotoImageButtonClick()
    {
        // Opens the viewer with the left-front 45° vehicle photo. This is a plain URL like the
        // others, so the type passed is still 3.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getLeftFrontPhoto())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getLeftFrontPhoto());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // Shown when the left-front photo URL is null or empty.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传车辆左前方45°照片！", isSecondManagerDetailProgress);
        }
    }

    //前挡风玻璃车架号照片
    private void secondVehiManagerDetail_frontWindowPhotoImageButtonClick()
    {
        // Opens the viewer with the windshield VIN photo URL.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getFrontWindowPhoto())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getFrontWindowPhoto());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // Shown when the windshield VIN photo URL is null or empty.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传前挡风玻璃车架号照片！", isSecondManagerDetailProgress);
        }
    }

    //车辆停放环境照片
    private void secondVehiManagerDetail_envPhotoImageButtonClick()
    {
        // Opens the viewer with the parking-environment photo URL. This is the last of the seven
        // photo handlers, and all of them follow the same pattern.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getEnvPhoto())) //查看照片
        {
            Intent intent = new Intent();
            intent.setClass(CJ_SecondVehiManagerDetailActivity.this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 3);//照片路径是url类型
            bundle.putString("LookPicPath", secondVehiManagerModel.getEnvPhoto());

            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
        else
        {
            // Shown when the parking-environment photo URL is null or empty.
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未上传车辆停放环境照片！", isSecondManagerDetailProgress);
        }
    }

    //释放车辆
    private void secondVehiManagerDetail_releaseButtonClick()
    {
        // The release request is keyed by vehicleId, so a null or empty id stops here with an
        // error. The method returns before the loading message appears and before any request is
        // sent.
        if(GeneralUtils.isNullOrZeroLenght(secondVehiManagerModel.getVehicleId()))
        {
            ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, "未获取到vehicleId", isSecondManagerDetailProgress);
            return;
        }
        // The loading message stays up until one of the three callbacks below replaces it with a
        // success or error message on the same dialog.
        ProgressHUD.showLoadingWithStatus(secondManagerDetailTipLoadDialog, "正在提交数据，请稍候...", isSecondManagerDetailProgress);

        //提交释放接口请求
        CJ_SecondVehicleReqObject.reloadSubmitSecondVehicleReleaseReqUrl(CJ_SecondVehiManagerDetailActivity.this, new ITRequestResult()
        {
            @Override
            public void onSuccessful(int statusCode, String response, String responseID, String description)
            {
                // On success, the confirmation is shown and the screen is closed right away, which
                // sends the user back to the previous screen.
                ProgressHUD.showSuccessWithStatus(secondManagerDetailTipLoadDialog, "释放已提交!", isSecondManagerDetailProgress);

                AppManager.getInstance().finishActivity(CJ_SecondVehiManagerDetailActivity.this);
            }

            @Override
            public void onError(int statusCode, String errorCode, String description)
            {
                // A server-reported error displays its errorCode string as the message;
                // description is not used.
                ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, errorCode, isSecondManagerDetailProgress);
            }

            @Override
            public void onFailure(String errorCode)
            {
                // A transport-level failure displays the errorCode passed to onFailure on the same
                // dialog.
                ProgressHUD.showErrorWithStatus(secondManagerDetailTipLoadDialog, errorCode, isSecondManagerDetailProgress);
            }

        }, secondVehiManagerModel.getVehicleId());
    }

    @Override
    public void onBackPressed()
    {
        // The default behaviour finishes the activity. Unlike the other exit paths, this one does
        // not go through AppManager.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //监听Back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // For the back key, the screen is closed through AppManager, the same path the navigation
        // arrow uses, and the method returns false. Every other key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            //按下Back键
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_SecondVehiManagerDetailActivity.this);
            return false;
        }
        else
        {
            // Keys other than back keep the standard Activity behaviour.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Cleanup repeats what onPause does, in case the dialog is still showing at destruction.
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        if(secondManagerDetailTipLoadDialog.isShowing())
        {
            secondManagerDetailTipLoadDialog.dismiss();
        }

        // Clearing the flag and dropping the dialog reference means the dialog is no longer held
        // once the activity is gone. Any later use of the dialog field would then find null.
        isSecondManagerDetailProgress = false;
        secondManagerDetailTipLoadDialog = null;
    }
}
