/*
 * Builds and submits a risk-alarm form. The feedback person's name, phone and email are prefilled
 * from SPUtils preferences. The supervised shop and the question source, type and name are each
 * picked in CJ_RiskAlarmQuestionActivity, launched with request code 1000 and told apart on return
 * by result codes 1001 to 1004. An optional photo is compressed into picBytes. Submitting checks
 * the required fields, builds a parameter map and sends it with the photo bytes through
 * CJ_RiskCenterReqObject. The isSubmitAlarm counter lets only one request run at a time, and a
 * successful send closes the activity through AppManager.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionShopModel;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.DirectSenndWarehAddrDialog;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 风险预警发起
 */
public class CJ_SendRiskAlarmActivity extends AppCompatActivity implements View.OnTouchListener {

	/**
	 * 反馈人邮箱
	 */
	private EditText feedbackEmailEditText;
	/**
	 * 反馈人Tel
	 */
	private EditText feedbackTelEditText;
	/**
	 * 反馈人
	 */
	private EditText feedbackPeopleEditText;
	/**
	 * 监管店
	 */
	private TextView supervisionShopButton;
	/**
	 * 风险预警问题模型: 监管店
	 */
	private CJ_RiskAlarmQuestionShopModel riskAlarmQuestionShopModel;
	/**
	 * 合同存放店
	 */
	private  EditText contractAddrEditText;
	/**
	 * 钥匙存放店
	 */
	private  EditText keyAddrEditText;
	/**
	 * 问题来源
	 */
	private TextView questionReSourceButton;
	/**
	 * 问题来源Id
	 */
	private String questionReSourceIdStr;

	/**
	 * 问题类型
	 */
	private TextView questionTypeButton;
	/**
	 * 问题类型Id
	 */
	private String questionTypeIdStr;
	/**
	 * 问题名称
	 */
	private TextView questionNameButton;
	/**
	 * 问题名称Id
	 */
	private String questionNameIdStr;
	/**
	 * 问题描述
	 */
	private EditText questionDescEditText;
	/**
	 * carema ImageButton
	 */
	private ImageButton caremaImageButton;

	/**
	 * 发起风险预警 TipLoad Dialog
	 */
	private TipLoadDialog sendRiskAlarmTipLoadDialog;
	/**
	 * True from onResume until onPause, and false again after onDestroy; it is passed as the last
	 * argument of every ProgressHUD call made by this activity.
	 */
	boolean isSendRiskAlarmProgress;
	/**
	 * Submission gate: 0 before the first resume, 1 when ready, 2 while a request is running,
	 * higher if the button is tapped again while waiting; onError and onFailure put it back to 1.
	 */
	private int isSubmitAlarm;
	/**
	 * 照相功能实例
	 */
	private PhotoFactory photoFactory;
	/**
	 * 选择图片存储地址
	 */
	private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
	/**
	 * Null until a photo is taken or picked; each new photo replaces it with that bitmap's bytes
	 * at quality 80; it is sent as is, null included, on submit.
	 */
	private byte[] picBytes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sendriskalarm);

		// Registered with AppManager because the back button, the back key and a successful submit
		// all close this screen through AppManager.finishActivity.
		AppManager.getInstance().addActivity(this);
		// 标题
		TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
		titleTextView.setText("风险预警发起");
		// 返回
		View backTextView = findViewById(R.id.btn_navBack);
		backTextView.setVisibility(View.VISIBLE);
		backTextView.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				AppManager.getInstance().finishActivity(CJ_SendRiskAlarmActivity.this);
			}
		});

		// 导航右侧按钮
		TextView rightTextView = (TextView) findViewById(R.id.btn_navRight);
		rightTextView.setText("提交");
		rightTextView.setTextColor(getResources().getColor(R.color.bg_blue));
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				sendRiskAlarm_submitButtonClick();
			}
		});

		//风险预警发起 TipLoad Dialog
		sendRiskAlarmTipLoadDialog = new TipLoadDialog(this);
		
		// Runs after the dialog is created; it looks up every form view, so the submit handler
		// relies on this having run.
		_initWithConfigSendRiskAlarmView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isSendRiskAlarmProgress = true;
		// Submission is armed on the first resume only, so a request still in flight is not
		// re-armed by a later resume; onError and onFailure re-arm it.
		if(isSubmitAlarm == 0) {
			isSubmitAlarm = 1;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loading dialog is dismissed whenever the screen leaves the foreground, so it never
		// stays up over another screen.
		if(sendRiskAlarmTipLoadDialog.isShowing()) {
			sendRiskAlarmTipLoadDialog.dismiss();
		}
		isSendRiskAlarmProgress = false;
	}
	
	/**
	 * 提交发起风险预警数据
	 */
	@SuppressWarnings({ "static-access" })
	private void sendRiskAlarm_submitButtonClick() {

		// Name and email are read but not checked; of the feedback fields only the phone is
		// required.
		String feedbackPeopleStr = feedbackPeopleEditText.getText().toString();
		String feedbackTelStr = feedbackTelEditText.getText().toString();
		
		// Checks run in screen order; the first missing value shows a toast and returns before
		// isSubmitAlarm changes, so a rejected tap does not use up the gate.
		if(TextUtils.isEmpty(feedbackTelEditText.getText())){
			Toast.makeText(getApplicationContext(), "请输入电话！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(riskAlarmQuestionShopModel == null){
			Toast.makeText(getApplicationContext(), "请选择监管店！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(contractAddrEditText.getText())){
			Toast.makeText(getApplicationContext(), "请输入合同存放店！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(keyAddrEditText.getText())){
			Toast.makeText(getApplicationContext(), "请输入钥匙存放店！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(GeneralUtils.isNullOrZeroLenght(questionReSourceIdStr)){
			Toast.makeText(getApplicationContext(), "请选择问题来源！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(GeneralUtils.isNullOrZeroLenght(questionTypeIdStr)){
			Toast.makeText(getApplicationContext(), "请选择问题类型！", Toast.LENGTH_SHORT).show();
			return;
		}

		// The feedback organisation is not on the form; it comes from the stored "orgName"
		// preference, and String.valueOf turns whatever object is stored into text.
		Object shopCodeObj = SPUtils.getValue(getApplicationContext(), "orgName", "");
		String feedbackOrgStr = String.valueOf(shopCodeObj);
		String feedbackEmailStr = feedbackEmailEditText.getText().toString();
		String resourceStr = questionReSourceIdStr;
		String typeStr = questionTypeIdStr;
		
		// The question name is not validated, so it is sent as null if never picked, or as an
		// empty string after a type change cleared it.
		String questionNameStr = questionNameIdStr;
		String questionDescStr = questionDescEditText.getText().toString();
		
		//风险预警问题模型: 监管店
		String riskLevelStr = riskAlarmQuestionShopModel.getRiskLevel();
		String ptl_shop_idStr = riskAlarmQuestionShopModel.getSuperviseShopId();
		String certi_addrStr = contractAddrEditText.getText().toString();
		String key_addrStr = keyAddrEditText.getText().toString();
		
		// The occurrence date is always the day of submission, formatted as yyyy-MM-dd, not a
		// value the user chooses.
		String occurTimeStr = GeneralUtils.getRightNowDateString("yyyy-MM-dd");
		
		HashMap<String, String> params = new HashMap<>();
		params.put("riskLevel", riskLevelStr);
		params.put("ptl_shop_id", ptl_shop_idStr);
		params.put("certi_addr", certi_addrStr);
		params.put("key_addr", key_addrStr);
		params.put("type", typeStr);
		params.put("question_type", questionNameStr);
		params.put("resource", resourceStr);
		params.put("questiont_describe", questionDescStr);
		params.put("occur_time", occurTimeStr);
		params.put("feedback", feedbackPeopleStr);
		params.put("feedbackOrg", feedbackOrgStr);
		params.put("feedback_phone", feedbackTelStr);
		params.put("feedback_email", feedbackEmailStr);

		// Trace: after onResume the gate is 1; a valid tap makes it 2 and sends; a second tap
		// while waiting makes it 3 and sends nothing; onError sets it to 1, so the next tap makes
		// it 2 and sends again.
		isSubmitAlarm = isSubmitAlarm + 1;
		if(isSubmitAlarm == 2) {
			ProgressHUD.showLoadingWithStatus(sendRiskAlarmTipLoadDialog, "正在提交数据, 请稍候...", isSendRiskAlarmProgress);
			// picBytes travels with the parameters; it may be null when no photo was chosen.
			CJ_RiskCenterReqObject.reloadSubmitAlarmRiskReqUrl(CJ_SendRiskAlarmActivity.this, new ITRequestResult(){
				@Override
				public void onSuccessful(int requestCode, String codeValue, String valueMap, String custom) {
					// Success does not reset the gate, because the screen is finished right after.
					ProgressHUD.showSuccessWithStatus(sendRiskAlarmTipLoadDialog, "提交成功！", isSendRiskAlarmProgress);

					AppManager.getInstance().finishActivity(CJ_SendRiskAlarmActivity.this);
				}
				@Override
				public void onError(int requestCode,  String errorValue,  String custom) {
					isSubmitAlarm = 1;
					ProgressHUD.showErrorWithStatus(sendRiskAlarmTipLoadDialog, errorValue, isSendRiskAlarmProgress);
				}
				@Override
				public void onFailure(String custom) {
					isSubmitAlarm = 1;
					ProgressHUD.showErrorWithStatus(sendRiskAlarmTipLoadDialog, custom, isSendRiskAlarmProgress);
				}
			}, params, picBytes);
		}
	}
	
	/**
	 * 初始化风险预警配置UIView
	 */
	@SuppressWarnings("deprecation")
	private void _initWithConfigSendRiskAlarmView() {

		// This is a static setting on PhotoFactory. When a permission is denied for good, it shows
		// a dialog that lists the denied permissions and offers to open settings.
		PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
			@Override
			public void onAction(Context context, List<String> deniedPermissions, PermissionAlwaysDenied.Executor executor) {
				StringBuilder content = new StringBuilder();
				PhotoFactory.transformPermissionText(context, deniedPermissions);
				// The join puts the separator only between names, so the last name gets its suffix
				// from the next appends: names A and B give "A权限\nB" followed by "权限\n\n是否...".
				String tPermissions = TextUtils.join("权限\n", deniedPermissions);
				content.append("您禁止了以下权限的动态申请:\n\n");
				content.append(tPermissions);
				content.append("权限\n\n是否去应用权限管理中手动授权呢？");
				AlertDialog.Builder b = new AlertDialog.Builder(context);
				b.setTitle("权限说明");
				b.setMessage(content);
				b.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The library's executor handles the jump to the app's permission
						// settings; the cancel button has no body, so the dialog just closes.
						executor.toSetting();
					}
				});
				b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				b.show();
			}

		});
		
		ScrollView scrollView = findViewById(R.id.scrollview_sendRiskAlarm);
		// Any touch on the scroll view hides the soft keyboard; see onTouch.
		scrollView.setOnTouchListener(this);
		
		// These are only starting values: submit reads the edit fields, so the user's edits, not
		// the stored preferences, are sent.
		Object feedbackPeopleObj = SPUtils.getValue(getApplicationContext(), "userName", "");
		String feedbackPeopleStr = String.valueOf(feedbackPeopleObj);
		
		Object feedbackTelObj = SPUtils.getValue(getApplicationContext(), "userTel", "");
		String feedbackTelStr = String.valueOf(feedbackTelObj);
		
		Object feedbackEmailObj = SPUtils.getValue(getApplicationContext(), "userEmail", "");
		String feedbackEmailObjStr = String.valueOf(feedbackEmailObj);
		
		feedbackPeopleEditText = (EditText) findViewById(R.id.editText_sendRiskAlarm_feedbackPeople);
		feedbackPeopleEditText.setText(feedbackPeopleStr);
		feedbackTelEditText = (EditText) findViewById(R.id.editText_sendRiskAlarm_feedbackTel);
		feedbackTelEditText.setText(feedbackTelStr);
		feedbackEmailEditText = (EditText) findViewById(R.id.editText_sendRiskAlarm_feedbackEmail);
		feedbackEmailEditText.setText(feedbackEmailObjStr);
		
		supervisionShopButton = (TextView) findViewById(R.id.button_sendRiskAlarm_supervisionShop);
		supervisionShopButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				sendRiskAlarm_supervisionShopButtonClick();
			}
		});
		
		contractAddrEditText = (EditText) findViewById(R.id.editText_sendRiskAlarm_contractAddr);
		keyAddrEditText = (EditText) findViewById(R.id.editText_sendRiskAlarm_keyAddr);
		questionReSourceButton = (TextView) findViewById(R.id.button_sendRiskAlarm_questionReSource);
		questionReSourceButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				sendRiskAlarm_questionReSourceButtonClick();
			}
		});
		
		questionTypeButton = (TextView) findViewById(R.id.button_sendRiskAlarm_questionType);
		questionTypeButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				sendRiskAlarm_questionTypeButtonClick();
			}
		});
		
		questionNameButton = (TextView) findViewById(R.id.button_sendRiskAlarm_questionName);
		questionNameButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				sendRiskAlarm_questionNameButtonClick();
			}
		});
		
		questionDescEditText = (EditText) findViewById(R.id.editText_sendRiskAlarm_questionDesc);
		
		caremaImageButton = (ImageButton) findViewById(R.id.imageBtn_sendRiskAlarm_carema);
		caremaImageButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				sendRiskAlarm_caremaImageButtonClick();
			}
		});
		
	}

	/**
	 * 选择监管店.
	 */
	private void sendRiskAlarm_supervisionShopButtonClick() {

		// The dialog takes a search text. A non-empty text starts the question activity with tag 4
		// and the shop name, and the chosen shop comes back as result code 1004. An empty text
		// only shows a toast.
		new DirectSenndWarehAddrDialog(this, "监管店", "请输入监管店名称", new DirectSenndWarehAddrDialog.WarehAddrOnClickListener(){
			@Override
			public void selectConfirmWarehAddrClick(String searchContent) {
				if(GeneralUtils.isNullOrZeroLenght(searchContent) == false){
					Intent intent = new Intent();
					intent.setClass(CJ_SendRiskAlarmActivity.this, CJ_RiskAlarmQuestionActivity.class);

					Bundle bundle = new Bundle();
					bundle.putInt(DishConstant.RiskAlarmQuestionTag, 4);
					bundle.putString(DishConstant.SearchSuperviseShopName, searchContent);
					intent.putExtras(bundle);

					startActivityForResult(intent,1000);
				}else{
					Toast.makeText(getApplicationContext(), "请输入监管店名称！", Toast.LENGTH_SHORT).show();
				}

			}
		}).showWarehAddrDialog();

	}
	
	/**
	 * 选择问题来源.
	 */
	private void sendRiskAlarm_questionReSourceButtonClick() {
		Intent intent = new Intent();
		intent.setClass(this, CJ_RiskAlarmQuestionActivity.class);
		
		Bundle bundle = new Bundle();
		// Tag 1 asks for the question source list; the pick comes back as result code 1001.
		bundle.putInt(DishConstant.RiskAlarmQuestionTag, 1);
		intent.putExtras(bundle);

		startActivityForResult(intent,1000);
	}
	
	/**
	 * 选择问题类型
	 */
	private void sendRiskAlarm_questionTypeButtonClick() {
		Intent intent = new Intent();
		intent.setClass(this, CJ_RiskAlarmQuestionActivity.class);

		Bundle bundle = new Bundle();
		// Tag 2 asks for the question type list; the pick comes back as result code 1002.
		bundle.putInt(DishConstant.RiskAlarmQuestionTag, 2);
		intent.putExtras(bundle);

		startActivityForResult(intent,1000);
	}
	
	/**
	 * 选择问题名称
	 */
	private void sendRiskAlarm_questionNameButtonClick() {
		// Question names are listed per type, so a type must be chosen first; its id is passed to
		// the picker along with tag 3, and the result comes back as code 1003.
		if(GeneralUtils.isNullOrZeroLenght(questionTypeIdStr)){
			Toast.makeText(getApplicationContext(), "请选择问题类型！", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent();
		intent.setClass(this, CJ_RiskAlarmQuestionActivity.class);

		Bundle bundle = new Bundle();
		bundle.putInt(DishConstant.RiskAlarmQuestionTag, 3);
		bundle.putString("RiskAlarmQuestionTypeId", questionTypeIdStr);
		intent.putExtras(bundle);

		startActivityForResult(intent,1000);
	}
	
	/**
	 * 照相
	 */
	private void sendRiskAlarm_caremaImageButtonClick() {

		// The chosen option arrives as selectIndex, which is compared with 1000 for the camera and
		// 1001 for the album; any other value does nothing.
		String[] options = new String[] {"照相机","相册"};
		new ActionSheetDialog(this, options, new ButtonClickListener() {
			@Override
			public void buttonSelectClick(int selectIndex) {
				if (selectIndex == 1000) {
					sendRiskAlarm_addCameraAction();//添加照相机

				} else if (selectIndex == 1001) {
					sendRiskAlarm_addAlbumAction();//添加相册
				}
			}
		}).showActionSheetDialog();

	}

	private void sendRiskAlarm_addCameraAction() {//添加照相机
		// Naming the file after the current millisecond gives each capture its own file under
		// photoPath instead of overwriting the last one.
		long nowTimestamp = Calendar.getInstance().getTimeInMillis();//获取毫秒数
		String photoName = nowTimestamp + ".png";

		photoFactory = new PhotoFactory(this,
				photoPath, photoName);

		photoFactory.FromCamera()
				.AddOutPutExtra()
				.StartForResult(new PhotoFactory.OnResultListener() {
					@Override
					public void onCancel() {
						Toast.makeText(CJ_SendRiskAlarmActivity.this,
								"取消相机拍照",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResultData data) {
						// The result is run through addScaleCompress(400, 400), shown on the
						// camera button as a preview, and stored as quality-80 bytes that replace
						// any earlier photo.
						Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap();
						caremaImageButton.setImageBitmap(bitmap);
						picBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);
					}

					@Override
					public void onError(String err) {

					}
				});
	}

	private void sendRiskAlarm_addAlbumAction() {//添加相册
		long nowTimestamp = Calendar.getInstance().getTimeInMillis();//获取毫秒数
		String photoName = nowTimestamp+".png";

		photoFactory = new PhotoFactory(this, photoPath, photoName);
		photoFactory.FromGallery()
				.StartForResult( new PhotoFactory.OnResultListener() {
					// Same handling as the camera path: scale, preview on the button, and replace
					// picBytes with the new bytes.
					public void onSuccess(ResultData data) {
						Bitmap bitmap = data.addScaleCompress(
								400,400).GetBitmap();
						caremaImageButton.setImageBitmap(bitmap);
						picBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);
					}
					public void onError(String err) {

					}
					public void onCancel() {
						Toast.makeText(CJ_SendRiskAlarmActivity.this,
								"取消相册",
								Toast.LENGTH_SHORT).show();
					}});
	}
	
	/**
	 * 回调
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every picker uses request code 1000, so the result code alone says which field was
		// answered; any other result code, such as a cancel, leaves the form unchanged.
		super.onActivityResult(requestCode, resultCode, data);

		//选择问题来源
		if (requestCode == 1000 && resultCode == 1001) {

			// For these result codes the picker is expected to return extras; the bundle is read
			// with no null check.
			Bundle bundle = data.getExtras();

			questionReSourceButton.setText(bundle.getString("RiskAlarmQuestionResourceName"));
			questionReSourceIdStr = bundle.getString("RiskAlarmQuestionResourceId");

		} else if (requestCode == 1000 && resultCode == 1002) { //选择问题类型

			Bundle bundle = data.getExtras();

			questionTypeButton.setText(bundle.getString("RiskAlarmQuestionTypeName"));
			questionTypeIdStr = bundle.getString("RiskAlarmQuestionTypeId");

			// Question names belong to one type, so a new type clears the chosen name and shows
			// the prompt text again; the user must pick a name again.
			questionNameButton.setText("选择问题名称");
			questionNameIdStr = "";

		} else if (requestCode == 1000 && resultCode == 1003) { //选择问题名称

			Bundle bundle = data.getExtras();

			questionNameButton.setText(bundle.getString("RiskAlarmQuestionName"));
			questionNameIdStr = bundle.getString("RiskAlarmQuestionNameId");

		} else if (requestCode == 1000 && resultCode == 1004) { //选择监管店

			Bundle bundle = data.getExtras();

			// The whole shop model is kept because submit reads its risk level and shop id; the
			// shop name also fills the contract and key fields, which the user can still change.
			riskAlarmQuestionShopModel = bundle.getParcelable("SuperviseShopModel");

			supervisionShopButton.setText(riskAlarmQuestionShopModel.getSuperviseShopName());
			supervisionShopButton.setTextColor(getResources().getColor(R.color.bg_black));
			supervisionShopButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

			contractAddrEditText.setText(riskAlarmQuestionShopModel.getSuperviseShopName());
			keyAddrEditText.setText(riskAlarmQuestionShopModel.getSuperviseShopName());

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the scroll view handle the same touch, so scrolling still works
		// while the keyboard is hidden.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AppUtil.hideSoftKeyboard(this);
        } 
		return false;
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.out.println("按下了back键  onBackPressed");
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // The back key is handled here by finishing through AppManager instead of passing the
	    // event to super; all other keys go to the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {  
	        System.out.println("按下了back键  onKeyDown()");  
	        
	        @SuppressWarnings("static-access")
			AppManager instance = AppManager.getInstance();
			instance.finishActivity(CJ_SendRiskAlarmActivity.this);
	        
	        return false;  
	    } else {  
	        return super.onKeyDown(keyCode, event);  
	    }  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("执行 onDestroy()");
		// On destroy the dialog is dismissed if shown, the progress flag cleared and the dialog
		// reference dropped.
		if(sendRiskAlarmTipLoadDialog.isShowing()) {
			sendRiskAlarmTipLoadDialog.dismiss();
		}
		isSendRiskAlarmProgress = false;
		sendRiskAlarmTipLoadDialog = null;
	}
}
