/*
 * Collects and submits a risk alarm report. The reporter's details arrive in the launching intent
 * as a semicolon-separated string and pre-fill the form. The supervised shop and the question
 * source, type and name are each picked in CJ_RiskAlarmQuestionActivity, launched with request
 * code 1000. onActivityResult tells the replies apart by result code and stores the returned ids
 * and labels in fields. Photo attachments live in a grid whose models carry a tag that decides
 * what a tap does. selectUploadAttachModel, the most recently tapped model, is shared by the photo
 * callbacks, the delete reply and submit. Submitting needs a chosen shop and a photo on that
 * model, then sends a parameter map plus the photo's JPEG bytes.
 */
package cn.melleria.app.pkb.pages.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.controller.CJ_UploadAttachAdapter;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionShopModel;
import cn.melleria.app.pkb.pages.model.CJ_UploadAttachModel;
import cn.melleria.app.pkb.pages.model.PersonModel;
import cn.melleria.app.pkb.pages.tools.ActionSheetDialog;
import cn.melleria.app.pkb.pages.tools.AlertSearchShopDialog;
import cn.melleria.app.pkb.pages.tools.MyGridView;
import cn.melleria.app.pkb.pages.utility.constant.MainReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import cn.melleria.app.pkb.pages.utility.util.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import cn.melleria.app.pkb.pages.utility.util.GeneralUtils;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

//发送风险预警Controller
public class CJ_SendRiskAlarmActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    //提交风险预警字段
    private Bitmap picWaterMarkBitmap; //显示反馈问题图片
    /**
     * Set once in onCreate to the current millisecond count plus ".png", so every camera or
     * gallery pick in this activity's life reuses the same output file name.
     */
    private String carFeedbackPicName;
    /**
     * Replaced with a new factory on every camera or gallery pick, so it only ever refers to the
     * latest one.
     */
    private PhotoFactory photoFactory; //照相机工厂

    /**
     * Built from the PersonData extra; it is passed as a parcelable to every question screen, and
     * its session id goes with the submit request.
     */
    private PersonModel sendRiskAlarmPersonModel; //用户模型
    private EditText feedbackPeopleEditText; //反馈人
    private EditText feedbackTelEditText; //反馈人电话
    private EditText feedbackEmailEditText; //反馈电子邮件
    private EditText contractAddressEditText; //联系地址
    private EditText keyAddressEditText;  // 事故地址
    private Button questionNameButton; //问题名称
    private Button questionTypeButton; //问题类型
    private Button questionReSourceButton; //问题来源
    private EditText questionDescribeEditText; //问题描述
    private Button supervisionShopButton; //监管店信息

    /**
     * The three ids come back from the question screen and stay null until chosen.
     * questionNameIdStr is reset to "" whenever the type changes, and submit sends all three as
     * they are.
     */
    private String questionNameIdStr;
    private String questionReSourceIdStr;
    private String questionTypeIdStr;
    /**
     * Null until a reply with result code 1004 arrives, and submit refuses to run while it is
     * null.
     */
    private CJ_RiskAlarmQuestionShopModel riskAlarmQuestionShopModel; //被监管店对象

    private MyGridView uploadAttachGridView;  //显示附件上传图片的视图
    private  CJ_UploadAttachAdapter uploadAttachAdapter;
    /**
     * Backing list shared with uploadAttachAdapter. Tag 2 marks an add-photo placeholder, tag 3 a
     * model holding a bitmap, and tag 1 makes onItemClick insert a new placeholder.
     */
    ArrayList<CJ_UploadAttachModel> uploadAttachModels; //附件上传模型对象
    /**
     * Set by onItemClick before any chooser or viewer opens, so the photo callbacks and the delete
     * reply write into the item the user tapped.
     */
    private  CJ_UploadAttachModel selectUploadAttachModel; //被选择的附件上传模型对象


    //初始化发起风险预警
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendriskalarm);
        //设置屏幕标题
        TextView title = (TextView) findViewById(R.id.text_navTitle);
        title.setText("风险预警发起");
        //将当前页面加入Activity堆栈
        AppManager.getInstance().addActivity(this);
        //页面标题左按钮
        View leftButtonView = findViewById(R.id.btn_navBack);
        leftButtonView.setVisibility(View.VISIBLE);
        leftButtonView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_SendRiskAlarmActivity.this);
            }
        });
        //页面标题右按钮
        TextView rightButtonText = (TextView) findViewById(R.id.btn_navRight);
        rightButtonText.setVisibility(View.VISIBLE);
        rightButtonText.setText("提交");
        rightButtonText.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButtonText.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //提交风险预警信息到服务器
                _submitRiskAlarmRightButtonClick();
            }
        });
        //获取上次页面传递过来的用户对象
        carFeedbackPicName =  Calendar.getInstance().getTimeInMillis() + ".png";
        sendRiskAlarmPersonModel = new PersonModel();
        Bundle bundle = getIntent().getExtras();
        // PersonData must hold at least six ';' fields in the order
        // id;name;tel;org;position;session. For example, "u1;A;138;Org;Pos;S1" gives userId u1 and
        // sessionId S1. Fewer fields throw ArrayIndexOutOfBoundsException, and an intent with no
        // extras makes bundle null.
        String personDataStr = bundle.getString("PersonData");
        String[] personDataStrs = personDataStr.split(";");
        sendRiskAlarmPersonModel.setUserId(personDataStrs[0]);
        sendRiskAlarmPersonModel.setUserName(personDataStrs[1]);
        sendRiskAlarmPersonModel.setUserTel(personDataStrs[2]);
        sendRiskAlarmPersonModel.setUserOrgName(personDataStrs[3]);
        sendRiskAlarmPersonModel.setUserPositName(personDataStrs[4]);
        sendRiskAlarmPersonModel.setSessionId(personDataStrs[5]);
        // Must run after the person model is filled, because the view setup copies the user name
        // and phone into the form.
        _initWithConfigSendRiskAlarmView();
    }

    //配置风险预警界面
    private void _initWithConfigSendRiskAlarmView() {
        //附件上传控件
        {
            // The grid starts with exactly one placeholder tagged 2, so the first tap opens the
            // camera/album chooser.
            uploadAttachModels = new ArrayList<CJ_UploadAttachModel>();
            CJ_UploadAttachModel uploadAttachModel = new CJ_UploadAttachModel();
            uploadAttachModel.setAttachTag(2);
            uploadAttachModel.setAttachImageId(R.drawable.btn_upload_photo);
            uploadAttachModels.add(uploadAttachModel);
        }
        //反馈人
        feedbackPeopleEditText = (EditText) findViewById(R.id.editview_feedbackPeople);
        feedbackPeopleEditText.setText(sendRiskAlarmPersonModel.getUserName());
        //反馈人电话
        feedbackTelEditText = (EditText) findViewById(R.id.editview_feedbackTel);
        feedbackTelEditText.setText(sendRiskAlarmPersonModel.getUserTel());
        //反馈人电子邮件
        feedbackEmailEditText = (EditText) findViewById(R.id.editview_feedbackEmail);
        //被监管店
        supervisionShopButton = (Button) findViewById(R.id.button_supervisionShop);
        supervisionShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The text typed into the dialog arrives as provinceName and is forwarded as the
                // shop name to search for.
                AlertSearchShopDialog alertSearchShopDialog = new AlertSearchShopDialog(
                                    CJ_SendRiskAlarmActivity.this, "监管店",
                                    "请输入监管店名称",
                                    new AlertSearchShopDialog.AlertButtonClickListener() {
                                         @Override
                                         public void buttonMakeSureClick(String provinceName) {
                                            //跳转到监管店查询界面，并传送人员用户对象
                                            Intent intent = new Intent();
                                            intent.setClass(CJ_SendRiskAlarmActivity.this, CJ_RiskAlarmQuestionActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("PersonModel", sendRiskAlarmPersonModel);
                                            // Tag 4 asks the question screen for a shop search.
                                            // The shop comes back through the branch for result
                                            // code 1004.
                                            bundle.putInt("RiskAlarmQuestionTag", 4);
                                            bundle.putString("SearchSuperviseShopName", provinceName);
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 1000);
                                        }
                });
                alertSearchShopDialog.showAlertSearchShopViewDialog();
            }
        });
        //契约地址
        contractAddressEditText = (EditText) findViewById(R.id.editview_contractAddress);
        //事故地址
        keyAddressEditText = (EditText) findViewById(R.id.editview_keyAddress);
        //问题来源
        questionReSourceButton = (Button) findViewById(R.id.button_questionSource);
        questionReSourceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //跳转到问题来源界面，并传送人员用户对象
                Intent intent = new Intent();
                intent.setClass(CJ_SendRiskAlarmActivity.this, CJ_RiskAlarmQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PersonModel", sendRiskAlarmPersonModel);
                // Tag 1 requests a question source, whose reply is read in the branch for result
                // code 1001.
                bundle.putInt("RiskAlarmQuestionTag", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
        });
        //问题类型
        questionTypeButton = (Button) findViewById(R.id.button_questionType);
        questionTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //跳转到问题类型界面，并传送人员用户对象
                Intent intent = new Intent();
                intent.setClass(CJ_SendRiskAlarmActivity.this, CJ_RiskAlarmQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PersonModel", sendRiskAlarmPersonModel);
                // Tag 2 requests a question type, whose reply is read in the branch for result
                // code 1002.
                bundle.putInt("RiskAlarmQuestionTag", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
        });
        //问题名称
        questionNameButton = (Button) findViewById(R.id.button_questionName);
        questionNameButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // A question name can only be picked under a type, so the type id must be set
                // first; it is passed on as RiskAlarmQuestionTypeId.
                if(GeneralUtils.isNullOrZeroLenght(questionTypeIdStr)) {
                    Toast.makeText(getApplicationContext(),"请选择问题类型！",Toast.LENGTH_SHORT).show();
                } else {
                    //跳转到问题名称界面，并传送人员用户对象
                    Intent intent = new Intent();
                    intent.setClass(CJ_SendRiskAlarmActivity.this, CJ_RiskAlarmQuestionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PersonModel", sendRiskAlarmPersonModel);
                    // Tag 3 requests a question name, whose reply is read in the branch for result
                    // code 1003.
                    bundle.putInt("RiskAlarmQuestionTag", 3);
                    bundle.putString("RiskAlarmQuestionTypeId", questionTypeIdStr);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1000);
                }
            }
        });
        //问题描述
        questionDescribeEditText = (EditText) findViewById(R.id.editview_questionDescribe);
        //初始化上传照片附件控件
        uploadAttachGridView = (MyGridView) findViewById(R.id.gridview_sendRiskAlarm);
        // The activity itself handles grid taps through onItemClick.
        uploadAttachGridView.setOnItemClickListener(this);
        //显示选择到的图片
        uploadAttachAdapter = new CJ_UploadAttachAdapter(this,
                                                        uploadAttachModels,
                                                        R.layout.item_uploadattach);
        uploadAttachGridView.setAdapter(uploadAttachAdapter);
    }

    //提交风险预警信息到服务器
    private void _submitRiskAlarmRightButtonClick() {
        // The shop is checked before any field is read, so with neither shop nor photo chosen the
        // user sees only the shop prompt.
        if (riskAlarmQuestionShopModel == null) {
            Toast.makeText(getApplicationContext(),"请选择监管店！",Toast.LENGTH_SHORT).show();
            return;
        }
        //风险类型 riskLevel
        String submitRiskLevel = riskAlarmQuestionShopModel.getRiskLevel();
        //被监管店
        String submitShopId = riskAlarmQuestionShopModel.getSuperviseShopId();
        //签约地址
        String submitQianYueAddr = contractAddressEditText.getText().toString();
        //事故地址
        String submitKeyAddr = keyAddressEditText.getText().toString();
        //问题名称
        String submitQuestionName = questionNameIdStr;
        //问题来源
        String submitQuestionReSource = questionReSourceIdStr;
        //问题描述
        String submitQuestionDescribe = questionDescribeEditText.getText().toString();
        //获取现在时间
        String rightNowDateStr = GeneralUtils.getRightNowDateString("yyyy-MM-dd");
        //反馈人
        String submitFeebackPeople = feedbackPeopleEditText.getText().toString();
        //反馈人直属部门
        String submitFeebackOfficeName = sendRiskAlarmPersonModel.getUserOrgName();
        //反馈人电话
        String submitFeebackPeopleTel = feedbackTelEditText.getText().toString();
        //反馈人电子邮件
        String submitFeebackEmail = feedbackEmailEditText.getText().toString();
        //附件图片
        if (selectUploadAttachModel == null || selectUploadAttachModel.getAttachBitmap() == null) {
            // Only the last tapped model is checked. If the user tapped a placeholder and
            // cancelled the chooser, its bitmap is null and submission stops here.
            Toast.makeText(getApplicationContext(),"请选择附件图片！",Toast.LENGTH_SHORT).show();
            return;
        }
        // The photo is encoded as JPEG at quality 80, the same setting used for the preview bytes
        // in onItemClick.
        byte[] uploadPhotosBytes = CJ_SendRiskAlarmActivity.bitmapToByteWithDocuFlow(
                                                            selectUploadAttachModel.getAttachBitmap(), 80);
        //定义paramMap对象
        HashMap<Object, Object> paramMap = new HashMap<>();
        paramMap.put("riskLevel", submitRiskLevel);
        paramMap.put("ptl_shop_id", submitShopId);
        // Both addresses are what the two address fields hold; choosing a shop fills both with its
        // name, which the user may then change.
        paramMap.put("certi_addr", submitQianYueAddr);
        paramMap.put("key_addr", submitKeyAddr);
        // The type id is sent straight from the field, while the name id sent under question_type
        // may be "" after a type change.
        paramMap.put("type", questionTypeIdStr);
        paramMap.put("question_type", submitQuestionName);
        paramMap.put("resource", submitQuestionReSource);
        paramMap.put("questiont_describe", submitQuestionDescribe);
        paramMap.put("occur_time", rightNowDateStr);
        paramMap.put("feedback", submitFeebackPeople);
        paramMap.put("feedbackOrg", submitFeebackOfficeName);
        paramMap.put("feedback_phone", submitFeebackPeopleTel);
        paramMap.put("feedback_email", submitFeebackEmail);
        //提交风险预警信息到服务器
        MainReqObject.reloadSubmitRiskAlarmReqUrl(sendRiskAlarmPersonModel.getSessionId(),
                                                this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(String jsonDataStr) {
                        Toast.makeText(getApplicationContext(), "风险预警提交成功！", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(int errorCode, String error) {
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onFailure(String error) {
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }, paramMap, uploadPhotosBytes);
    }

    //调用照相机进行拍照
    private void takeCameraAction() {
        // 调用照相机拍照
        photoFactory = new PhotoFactory(this,
                Environment.getExternalStorageDirectory() + "/DCIM",
                carFeedbackPicName);
        // The outcome arrives through the listener: cancel and error show toasts, and success
        // updates the tapped attachment.
        photoFactory.FromCamera().AddOutPutExtra()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Toast.makeText(getApplicationContext(), "取消相机拍照", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onSuccess(ResultData data) {
                        // 获取到图片
                        Bitmap bitmap = data.addScaleCompress(200, 200).GetBitmap();
                        //将附件界面的照片显示成新选择的照片
                        picWaterMarkBitmap = bitmap;
                        // Tag 3 turns the tapped placeholder into a photo item, so the next tap
                        // opens the viewer instead of the chooser. notifyDataSetChanged redraws
                        // the grid with the bitmap.
                        selectUploadAttachModel.setAttachTag(3);
                        selectUploadAttachModel.setAttachBitmap(bitmap);
                        uploadAttachAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(String message) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //相片相册取图片
    private void takePhotoAlbumAction() {
        //相册取图片
        photoFactory = new PhotoFactory(this,
                Environment.getExternalStorageDirectory() + "/DCIM",
                carFeedbackPicName);
        // The gallery pick shares the output file name and result handling with the camera path.
        photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(), "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData data) {
                // 获取到图片
                Bitmap bitmap = data.addScaleCompress(200, 200).GetBitmap();
                picWaterMarkBitmap = bitmap;
                // This is the same update as the camera success path: the tapped model gets tag 3
                // and the new bitmap.
                selectUploadAttachModel.setAttachTag(3);
                selectUploadAttachModel.setAttachBitmap(bitmap);
                uploadAttachAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Item点击监听器
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list index is taken from the row id rather than from position, so the adapter's ids
        // must equal list positions, or get() picks the wrong model or throws.
        int selectIndex = (int) id;
        selectUploadAttachModel = uploadAttachModels.get(selectIndex);
        //判断标记，如果是添加是弹出拍照对话框，如果是图片，进入显示图片页面
        if(selectUploadAttachModel.getAttachTag() == 1) {
            //重新初始化界面，添加一张图像上传演示图片
            CJ_UploadAttachModel uploadAttachModel = new CJ_UploadAttachModel();
            uploadAttachModel.setAttachTag(2);
            uploadAttachModel.setAttachImageId(R.drawable.btn_upload_photo);
            // The new placeholder goes just before the last element. For example, with size 2 it
            // is inserted at index 1 and the old last item moves to index 2.
            uploadAttachModels.add(uploadAttachModels.size() - 1, uploadAttachModel);
            uploadAttachAdapter.notifyDataSetChanged();
        } else if (selectUploadAttachModel.getAttachTag() == 2) {
            //弹出照相机和相册选择界面
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                    CJ_SendRiskAlarmActivity.this,
                    new String[] {"照相机", "相册"},
                    new ActionSheetDialog.ActionSheetButtonClickListener() {
                        @Override
                        public void buttonSelectClick(int buttonId) {
                            // 1000 and 1001 correspond to the two labels in order, camera then
                            // album; any other id does nothing.
                            if (buttonId == 1000) {
                                //选择照相机
                                takeCameraAction();
                            } else if (buttonId == 1001) {
                                //选择相册
                                takePhotoAlbumAction();
                            }
                        }
                    });
            actionSheetDialog.showActionSheetDialog();
        } else if(selectUploadAttachModel.getAttachTag() == 3) {
            //将选择的照片放大显示
            byte[] picBytes = CJ_SendRiskAlarmActivity.bitmapToByteWithDocuFlow(
                    selectUploadAttachModel.getAttachBitmap(), 80);
            Intent intent = new Intent();
            intent.setClass(CJ_SendRiskAlarmActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putByteArray("LookPicBytes", picBytes);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        }
    }

    //风险预警发起页面的回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch here uses request code 1000, so the branch is chosen only by result code.
        // Any other result, such as the user backing out, changes nothing and never touches data.
        if(requestCode == 1000 && resultCode == 1001) {
            //获取问题来源信息
            Bundle bundle = data.getExtras();
            questionReSourceButton.setText(bundle.getString("RiskAlarmQuestionResourceName"));
            questionReSourceButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            questionReSourceIdStr = bundle.getString("RiskAlarmQuestionResourceId");
        } else if(requestCode == 1000 && resultCode == 1002) {
            //获取问题类型信息
            Bundle bundle = data.getExtras();
            questionTypeButton.setText(bundle.getString("RiskAlarmQuestionTypeName"));
            questionTypeButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            questionTypeIdStr = bundle.getString("RiskAlarmQuestionTypeId");
            //每当修改问题类型信息时，都要将问题名称信息置为"选择问题名称"
            questionNameButton.setText("选择问题名称");
            questionNameButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            // Changing the type clears the name id to "", so a name picked under the old type is
            // not submitted with the new one.
            questionNameIdStr = "";
        } else if(requestCode == 1000 && resultCode == 1003) {
            //获取问题名称信息
            Bundle bundle = data.getExtras();
            questionNameButton.setText(bundle.getString("RiskAlarmQuestionName"));
            questionNameButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            questionNameIdStr = bundle.getString("RiskAlarmQuestionNameId");
        } else if(requestCode == 1000 && resultCode == 1004) {
            //获取被监管店对象
            Bundle bundle = data.getExtras();
            // A new shop replaces any earlier one and overwrites both address fields with its
            // name, discarding whatever the user had typed there.
            riskAlarmQuestionShopModel = bundle.getParcelable("SuperviseShopModel");
            supervisionShopButton.setText(riskAlarmQuestionShopModel.getSuperviseShopName());
            supervisionShopButton.setTextColor(getResources().getColor(R.color.bg_black));
            supervisionShopButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            contractAddressEditText.setText(riskAlarmQuestionShopModel.getSuperviseShopName());
            keyAddressEditText.setText(riskAlarmQuestionShopModel.getSuperviseShopName());
        }  else if (requestCode == 1000 && resultCode == 1005) {
            //在CJ_LookPicActivity页面删除此图片
            //重新初始化界面，添加一张图像上传演示图片
            selectUploadAttachModel.setAttachTag(2);
            selectUploadAttachModel.setAttachBitmap(null);
            uploadAttachAdapter.notifyDataSetChanged();
        }
    }

    // 转换字节流
    public static byte[] bitmapToByteWithDocuFlow(Bitmap bitmap, int progress) {
        // progress is the JPEG quality from 0 to 100, and every caller here passes 80. The stream
        // lives only in memory, so no file is written.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, progress, baos);
        return baos.toByteArray();
    }

    //系统调用onBackPressed系统函数，用于表示点击了系统的back键
    @Override
    public void onBackPressed() {
        // Only logs after the default back handling.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //按键监听，监听按下返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回按钮是否点击
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            //按下了返回按钮,关闭当前页面
            System.out.println("按下了back键  onKeyDown()");
            // Back is closed through AppManager, as the title-bar back button does, so the
            // activity stack it keeps stays in step. Returning false then reports the key as not
            // consumed.
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only logs after the default teardown.
        System.out.println("执行 onDestroy()");
    }
}
