/*
 * Collects the fields of a move application and posts them to the server as one string map. The
 * shop, brand and warehouses come from child activities started with request codes 1000 to 1003
 * and arrive in onActivityResult. The move type, purpose and date come from in-page action sheets
 * and a date picker. The choices depend on one another: the brand and both warehouse pickers need
 * a shop, the warehouse pickers also need a type, and the destination picker needs the current
 * warehouse. A new shop wipes the later choices. Picking a brand starts a limit lookup whose three
 * values are shown on screen and sent with the save.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveWarehModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_UserPtlShopActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.custompickerview.TimePickerView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements OnTouchListener only so that a touch on the form's scroll view can hide the soft
 * keyboard.
 */
public class CJ_CreateMoveApplyActivity extends AppCompatActivity implements View.OnTouchListener {

	/**
	 * Single dialog shared by every ProgressHUD call on this screen; it is created in onCreate and
	 * dropped in onDestroy.
	 */
	private TipLoadDialog createMoveApplyTipLoadDialog;
	/**
	 * Set true in onResume and false in onPause and onDestroy, and passed as the last argument of
	 * every ProgressHUD call.
	 */
	boolean isCreateMoveApplyProgress;

	private PtlShopModel selPtlShopModel;//选择的协议店数据
	private PtlShopBrandModel selPtlShopBrandModel;//选择的品牌
	/**
	 * Filled from the result of request 1002; its id is also handed to the destination picker as
	 * MoveCurWarehId.
	 */
	private CJ_MoveWarehModel selCurrentWarehModel;//选择的当前库房
	/**
	 * Filled from the result of request 1003, which comes back with result code 1002 just like the
	 * current warehouse.
	 */
	private CJ_MoveWarehModel selDestWarehModel;//选择的目的库房

	/**
	 * Holds "1" to "5", the position picked in the type sheet plus one; it decides which fields
	 * the save step requires and which MoveType the warehouse pickers receive.
	 */
	private String moveTypeTag; //移动类型
	/**
	 * Set together with moveTypeTag: "0" for the first three types, "1" for the fourth and "2" for
	 * the fifth.
	 */
	private String busiTypeStr; //业务方式
	/**
	 * Set to "1", "2" or "3" for the first three types and to an empty string for the last two.
	 */
	private String optTypeStr; //操作类型
	/**
	 * Holds "1", "2" or "3", the position picked in the usage sheet plus one.
	 */
	private String moveUsageStr; //移动用途
	/**
	 * Date text in yyyy-MM-dd form, sent as backTimePlan.
	 */
	private String moveDateStr; //移动时间

	private View selPtlShopButton;
	private TextView ptlShopNameTextView;
	private View selBankButton;
	private TextView bankNameTextView;
	private View selBrandButton;
	private TextView brandNameTextView;
	private View selMoveTypeButton;
	private TextView moveTypeTextView;
	private View selCurrentWarehButton;
	private TextView currentWarehTextView;
	/**
	 * Made visible only for the first and fourth move types, the same two types for which saving
	 * requires a destination.
	 */
	private View bgDestWarehView;
	private View selDestWarehButton;
	private TextView destWarehTextView;
	private View selMoveUsageButton;
	private TextView moveUsageTextView;
	private View selMoveDateButton;
	private TextView moveDateTextView;
	private EditText remarkEditText;
	/**
	 * Toggled together with bgDestWarehView on each type choice.
	 */
	private View bgBottomView;

	//品牌的业务限额
	private String totalLimitStr, usedLimitStr, enableLimitStr;
	/**
	 * Show the limit values of the chosen brand; they are filled by reloadGetBusiLimitData and
	 * emptied by clearBusiLimitData.
	 */
	private TextView totalLimitTextView, usedLimitTextView, enableLimitTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_createmoveapply);

		TextView titleTextView= (TextView) findViewById(R.id.text_navTitle);
		titleTextView.setText("移动申请");
		// Registers the screen with AppManager, so the back button, the back key and a successful
		// save can all close it through finishActivity.
		AppManager.getInstance().addActivity(this);
		View backButton=findViewById(R.id.btn_navBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				AppManager.getInstance().finishActivity(CJ_CreateMoveApplyActivity.this);
			}
		});
		TextView rightButton=(TextView) findViewById(R.id.btn_navRight);
		rightButton.setText("保存");
		rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_saveButtonClick();
			}
		});
		// Built before the form is wired up, since the validation and request paths show every
		// message through it.
		createMoveApplyTipLoadDialog=new TipLoadDialog(this);

		_initWithConfigCreateMoveApplyView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isCreateMoveApplyProgress=true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Closes any message still on screen so it does not outlive the paused activity.
		if(createMoveApplyTipLoadDialog.isShowing()){createMoveApplyTipLoadDialog.dismiss();}
		isCreateMoveApplyProgress=false;
	}

	//保存
	private void createMoveApply_saveButtonClick(){

		// Closes the keyboard first so that an error message is not hidden behind it.
		AppUtil.hideSoftKeyboard(this);

		HashMap<String,String> paramsMap=new HashMap<>();
		// The checks run in screen order (shop, brand, type, current warehouse), and the first
		// field that is missing stops the save with its own message.
		if(selPtlShopModel==null){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择协议店！",isCreateMoveApplyProgress);
			return;
		}else{
			paramsMap.put("ptlShopId",selPtlShopModel.getId());
		}

		if(selPtlShopBrandModel==null){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择品牌！",isCreateMoveApplyProgress);
			return;
		}else{
			paramsMap.put("brandId",selPtlShopBrandModel.getId());
		}

		// Only the tag is checked here; busiTypeStr and optTypeStr are always set in the same
		// callback, so they are put into the map without a check.
		if(GeneralUtils.isNullOrZeroLenght(moveTypeTag)){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择类型！",isCreateMoveApplyProgress);
			return;
		}
		paramsMap.put("busiType",busiTypeStr);
		paramsMap.put("optType",optTypeStr);

		if(selCurrentWarehModel==null){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择当前库房！",isCreateMoveApplyProgress);
			return;
		}else{
			paramsMap.put("repositoryIdCur",selCurrentWarehModel.getId());
		}

		// The first and fourth types, which are the ones that show the destination block, also
		// need a destination, a purpose and a date. For the other types these three values are
		// left out even if they were picked earlier.
		if(moveTypeTag.equals("1")||moveTypeTag.equals("4")){
			if(selDestWarehModel==null){
				ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择目的库房！",isCreateMoveApplyProgress);
				return;
			}else{
				paramsMap.put("repositoryIdDest",selDestWarehModel.getId());
			}

			if(GeneralUtils.isNullOrZeroLenght(moveUsageStr)){
				ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择用途！",isCreateMoveApplyProgress);
				return;
			}else{
				paramsMap.put("purpose",moveUsageStr);
			}

			if(GeneralUtils.isNullOrZeroLenght(moveDateStr)){
				ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择时间！",isCreateMoveApplyProgress);
				return;
			}else{
				paramsMap.put("backTimePlan",moveDateStr);
			}
		}

		// For the first three types repositoryTypeDest starts at 3013001 and is replaced only by a
		// destination that has both an id and a type. For example, tag "2" with no destination
		// sends 3013001.
		if(moveTypeTag.equals("1")||moveTypeTag.equals("2")||moveTypeTag.equals("3")){
			paramsMap.put("repositoryTypeDest","3013001");
			if(selDestWarehModel!=null&&!GeneralUtils.isNullOrZeroLenght(selDestWarehModel.getId())
					&&!GeneralUtils.isNullOrZeroLenght(selDestWarehModel.getType())){
				paramsMap.put("repositoryTypeDest",selDestWarehModel.getType());
			}
		}

		// The remark and the three limits are optional; a limit is added only if the brand lookup
		// gave a non-empty value.
		if(!TextUtils.isEmpty(remarkEditText.getText())){paramsMap.put("remark",remarkEditText.getText().toString());}
		if(!GeneralUtils.isNullOrZeroLenght(totalLimitStr)){paramsMap.put("totalLimit",totalLimitStr);}
		if(!GeneralUtils.isNullOrZeroLenght(usedLimitStr)){paramsMap.put("usedLimit",usedLimitStr);}
		if(!GeneralUtils.isNullOrZeroLenght(enableLimitStr)){paramsMap.put("enableLimit",enableLimitStr);}

		// The loading message stays until one of the three callbacks replaces it.
		ProgressHUD.showLoadingWithStatus(createMoveApplyTipLoadDialog,"正在加载......",isCreateMoveApplyProgress);
		//请求服务器，提交数据
		CJ_BusinessCenterReqObject.reloadCreateMoveApplyRequrl(
				this,
				new ITRequestResult() {
					@Override
					public void onSuccessful(int resCode,String resMsg,String resData,String resultDesc){
						ProgressHUD.showSuccessWithStatus(createMoveApplyTipLoadDialog,"保存成功！",isCreateMoveApplyProgress);
						// Success closes the screen right after the message, so the form is never
						// left open on a saved application.
						AppManager.getInstance().finishActivity(CJ_CreateMoveApplyActivity.this);
					}
					@Override
					public void onError(int errCode,String errMsg,String resultDesc){
						ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,errMsg,isCreateMoveApplyProgress);
					}
					@Override
					public void onFailure(String errMsg){
						ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,errMsg,isCreateMoveApplyProgress);
					}
				},
				paramsMap
		);
	}

	private void _initWithConfigCreateMoveApplyView(){

		ScrollView createMoveApplyScrollView=(ScrollView)findViewById(R.id.scrollview_createMoveApply);
		// Set as the touch listener so any touch on the scroll view reaches onTouch, which hides
		// the keyboard.
		createMoveApplyScrollView.setOnTouchListener(this);

		selPtlShopButton=findViewById(R.id.button_createMoveApply_selPtlShop);
		ptlShopNameTextView=(TextView) findViewById(R.id.textView_createMoveApply_ptlShopName);
		selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selPtlShopButtonClick();
			}
		});

		// selBankButton gets no click listener; bankNameTextView is only filled from the chosen
		// shop in onActivityResult.
		selBankButton=findViewById(R.id.button_createMoveApply_selBank);
		bankNameTextView=(TextView) findViewById(R.id.textView_createMoveApply_bankName);

		selBrandButton=findViewById(R.id.button_createMoveApply_selBrand);
		brandNameTextView=(TextView) findViewById(R.id.textView_createMoveApply_brandName);
		selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selBrandButtonClick();
			}
		});

		selMoveTypeButton=findViewById(R.id.button_createMoveApply_selMoveType);
		moveTypeTextView=(TextView) findViewById(R.id.textView_createMoveApply_moveType);
		selMoveTypeButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selLendKeyTypeButtonClick();
			}
		});

		selCurrentWarehButton=findViewById(R.id.button_createMoveApply_selCurrentWareh);
		currentWarehTextView=(TextView) findViewById(R.id.textView_createMoveApply_currentWareh);
		selCurrentWarehButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selCurrentWarehButtonClick();
			}
		});

		bgDestWarehView=findViewById(R.id.view_createMoveApply_bgDestWareh);
		selDestWarehButton=findViewById(R.id.button_createMoveApply_selDestWareh);
		destWarehTextView=(TextView) findViewById(R.id.textView_createMoveApply_destWareh);
		selDestWarehButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selDestWarehButtonClick();
			}
		});

		selMoveUsageButton=findViewById(R.id.button_createMoveApply_selMoveUsage);
		moveUsageTextView=(TextView) findViewById(R.id.textView_createMoveApply_moveUsage);
		selMoveUsageButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selMoveUsageButtonClick();
			}
		});

		selMoveDateButton=findViewById(R.id.button_createMoveApply_selMoveDate);
		moveDateTextView=(TextView) findViewById(R.id.textView_createMoveApply_moveDate);
		selMoveDateButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				createMoveApply_selMoveDateButtonClick();
			}
		});

		remarkEditText=(EditText)findViewById(R.id.editText_createMoveApply_remark);
		bgBottomView=findViewById(R.id.view_createMoveApply_bgBottomView);
		totalLimitTextView=(TextView) findViewById(R.id.textView_createMoveApply_totalLimit);
		usedLimitTextView=(TextView) findViewById(R.id.textView_createMoveApply_usedLimit);
		enableLimitTextView=(TextView) findViewById(R.id.textView_createMoveApply_enableLimit);
	}

	//选择协议店
	private void createMoveApply_selPtlShopButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		Intent senderPtlShop=new Intent();
		senderPtlShop.setClass(this,CJ_UserPtlShopActivity.class);
		// Request code 1000 must match the result code the shop list returns, or onActivityResult
		// ignores the result.
		startActivityForResult(senderPtlShop,1000);
	}
	//品牌
	private void createMoveApply_selBrandButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		// A brand list needs a shop id, so without a shop only a toast is shown.
		if(selPtlShopModel==null){
			Toast.makeText(getApplicationContext(),"请选择协议店！",Toast.LENGTH_SHORT).show();
			return;
		}

		Intent ptlshopBrand=new Intent();
		ptlshopBrand.setClass(this,PtlShopBrandActivity.class);
		Bundle bundle=new Bundle();
		// The shop id goes to the brand list under the key PtlShopId; the result comes back with
		// request and result code 1001.
		bundle.putString("PtlShopId",selPtlShopModel.getId());
		ptlshopBrand.putExtras(bundle);
		startActivityForResult(ptlshopBrand,1001);
	}

	//选择类型
	private void createMoveApply_selLendKeyTypeButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		final String[] moveTypeStrs=new String[]{"移动","取消移动","移回","移动特批","移动延期"};
		ActionSheetDialog actionSheetDialog=new ActionSheetDialog(this,moveTypeStrs,new ButtonClickListener(){
			@Override
			public void buttonSelectClick(int buttonIndex){
				// The sheet reports the buttons as 1000 and up, so subtracting 1000 gives the
				// array index. For example, button 1003 shows moveTypeStrs[3] and sets the tag to
				// "4".
				moveTypeTextView.setText(moveTypeStrs[buttonIndex-1000]);

				//设置类型值
				moveTypeTag=(buttonIndex-1000+1)+"";

				// Each branch sets the business and operation values and shows or hides the
				// destination and bottom blocks. Changing the type does not clear a destination
				// that was picked earlier.
				if(buttonIndex==1000){
					busiTypeStr="0";
					optTypeStr="1";

					bgDestWarehView.setVisibility(View.VISIBLE);
					bgBottomView.setVisibility(View.VISIBLE);
				}else if(buttonIndex==1001){
					busiTypeStr="0";
					optTypeStr="2";

					bgDestWarehView.setVisibility(View.GONE);
					bgBottomView.setVisibility(View.GONE);
				}else if(buttonIndex==1002){
					busiTypeStr="0";
					optTypeStr="3";

					bgDestWarehView.setVisibility(View.GONE);
					bgBottomView.setVisibility(View.GONE);
				} else if(buttonIndex==1003){
					busiTypeStr="1";
					optTypeStr="";

					bgDestWarehView.setVisibility(View.VISIBLE);
					bgBottomView.setVisibility(View.VISIBLE);
				}else if(buttonIndex==1004){
					busiTypeStr="2";
					optTypeStr="";

					bgDestWarehView.setVisibility(View.GONE);
					bgBottomView.setVisibility(View.GONE);
				}
			}
		});
		actionSheetDialog.showActionSheetDialog();
	}
	private void createMoveApply_selCurrentWarehButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		if(selPtlShopModel==null){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择协议店！",isCreateMoveApplyProgress);
			return;
		}

		if(GeneralUtils.isNullOrZeroLenght(moveTypeTag)){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择类型！",isCreateMoveApplyProgress);
			return;
		}
		// Turns the five types into the MoveType sent to the warehouse list: "1" and "4" give "1";
		// "2", "3" and "5" give "3"; any other value keeps "0".
		String moveTypeTag2="0";
		if(moveTypeTag.equals("1")||moveTypeTag.equals("4")){moveTypeTag2="1";}
		else if(moveTypeTag.equals("2")||moveTypeTag.equals("3")||moveTypeTag.equals("5")){moveTypeTag2="3";}

		Intent senderMoveWareh=new Intent();
		senderMoveWareh.setClass(this,CJ_MoveWarehActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("MovePtlShopId",selPtlShopModel.getId());
		bundle.putString("MoveType",moveTypeTag2);
		senderMoveWareh.putExtras(bundle);
		// The current warehouse uses request code 1002 and the destination uses 1003; both arrive
		// with result code 1002.
		startActivityForResult(senderMoveWareh,1002);
	}
	private void createMoveApply_selDestWarehButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		if(selPtlShopModel==null){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择协议店！",isCreateMoveApplyProgress);
			return;
		}

		if(GeneralUtils.isNullOrZeroLenght(moveTypeTag)){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择类型！",isCreateMoveApplyProgress);
			return;
		}
		if(selCurrentWarehModel==null){
			ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,"请选择当前库房！",isCreateMoveApplyProgress);
			return;
		}
		String moveTypeTag2="0";
		if(moveTypeTag.equals("1")||moveTypeTag.equals("4")){moveTypeTag2="1";}
		else if(moveTypeTag.equals("2")||moveTypeTag.equals("3")||moveTypeTag.equals("5")){moveTypeTag2="3";}

		Intent senderMoveWareh=new Intent();
		senderMoveWareh.setClass(this,CJ_MoveWarehActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("MovePtlShopId",selPtlShopModel.getId());
		bundle.putString("MoveType",moveTypeTag2);
		// The current warehouse id is sent along, which is why the destination picker insists that
		// one is chosen first.
		bundle.putString("MoveCurWarehId",selCurrentWarehModel.getId());
		senderMoveWareh.putExtras(bundle);
		startActivityForResult(senderMoveWareh,1003);
	}
	//选择移动用途
	private void createMoveApply_selMoveUsageButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		final String[] moveUsageStrs=new String[]{"存放","销售","车展"};
		ActionSheetDialog actionSheetDialog=new ActionSheetDialog(this,moveUsageStrs,new ButtonClickListener(){
			@Override
			public void buttonSelectClick(int buttonIndex){
				moveUsageTextView.setText(moveUsageStrs[buttonIndex-1000]);

				//设置类型值
				moveUsageStr=(buttonIndex-1000+1)+"";
			}
		});
		actionSheetDialog.showActionSheetDialog();
	}
	//选择移动时间
	private void createMoveApply_selMoveDateButtonClick(){

		AppUtil.hideSoftKeyboard(this);

		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// The picker range runs from this year to 100 years later.
		int startYear=calendar.get(Calendar.YEAR);

		TimePickerView pvTime=new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTime.setRange(startYear,startYear+100);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// The pattern always writes a four-digit year and two-digit month and day, and the
				// fixed locale keeps the digits the same whatever the device language is.
				SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
				moveDateStr=simpleDateFormat.format(date);
				moveDateTextView.setText(moveDateStr);
			}
		});
		pvTime.show();
	}

	/**
	 * Asks the server for the limits of the chosen shop and brand. Both models are used without a
	 * null check, so it may only run once both are set; onActivityResult calls it right after a
	 * brand result.
	 */
	private void reloadGetBusiLimitData(){
		MainReqObject.reloadGetBrandsBusiLimitReqUrl(
				this,
				new ITRequestResult() {
					@Override
					public void onSuccessful(int resCode,String resMsg,String resData,String resultDesc){

						if(!GeneralUtils.isNullOrZeroLenght(resData)){
							// The response is parsed into a map; a missing key becomes an empty
							// string, which the save step then tests before it sends that limit.
							HashMap resDataHashMap= FastJsonHelper.getJsonToBean(resData,HashMap.class);
							String totalLimitResStr=resDataHashMap.get("totalLimit")==null?"":String.valueOf(resDataHashMap.get("totalLimit"));
							String usedLimitResStr=resDataHashMap.get("usedLimit")==null?"":String.valueOf(resDataHashMap.get("usedLimit"));
							String enableLimitResStr=resDataHashMap.get("enableLimit")==null?"":String.valueOf(resDataHashMap.get("enableLimit"));

							// The text views and the string fields are updated together, so what
							// the user sees matches what the save sends.
							totalLimitTextView.setText(totalLimitResStr);
							totalLimitStr=totalLimitResStr;
							usedLimitTextView.setText(usedLimitResStr);
							usedLimitStr=usedLimitResStr;
							enableLimitTextView.setText(enableLimitResStr);
							enableLimitStr=enableLimitResStr;
						}
					}
					@Override
					public void onError(int errCode,String errMsg,String resultDesc){
						ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,errMsg,isCreateMoveApplyProgress);
					}
					@Override
					public void onFailure(String errMsg){
						ProgressHUD.showErrorWithStatus(createMoveApplyTipLoadDialog,errMsg,isCreateMoveApplyProgress);
					}
				},
				selPtlShopModel.getId(),selPtlShopBrandModel.getId()
		);
	}

	/**
	 * Setting the strings to null as well as emptying the labels keeps old limits out of the next
	 * save when the shop or brand changes.
	 */
	private void clearBusiLimitData(){
		totalLimitStr=null;usedLimitStr=null;enableLimitStr=null;
		totalLimitTextView.setText("");usedLimitTextView.setText("");enableLimitTextView.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A new shop resets the brand and the warehouses, because they are listed per shop. Their
		// labels go back to placeholder text.
		if(requestCode==1000&&resultCode==1000){
			selPtlShopModel=(PtlShopModel) data.getExtras().getParcelable("PtlShopModel");
			ptlShopNameTextView.setText(selPtlShopModel.getName());
			bankNameTextView.setText(selPtlShopModel.getBankName());
			selPtlShopBrandModel=null;
			brandNameTextView.setText("点击选择");
			selCurrentWarehModel=null;
			currentWarehTextView.setText("点击选择");
			selDestWarehModel=null;
			destWarehTextView.setText("点击选择");
			clearBusiLimitData();
		}else if(requestCode==1001&&resultCode==1001){
			selPtlShopBrandModel=(PtlShopBrandModel) data.getExtras().getParcelable("PtlShopBrandModel");
			brandNameTextView.setText(selPtlShopBrandModel.getName());
			clearBusiLimitData();

			// The lookup runs only if the brand has a non-empty id.
			if(!GeneralUtils.isNullOrZeroLenght(selPtlShopBrandModel.getId())){
				reloadGetBusiLimitData();
			}
		}else if(requestCode==1002&&resultCode==1002){
			selCurrentWarehModel=(CJ_MoveWarehModel) data.getExtras().getParcelable("MoveWarehModel");
			// An empty address leaves the old label text in place, but the model is still
			// replaced.
			if(!GeneralUtils.isNullOrZeroLenght(selCurrentWarehModel.getAddr())){
				currentWarehTextView.setText(selCurrentWarehModel.getAddr());
			}
		}else if(requestCode==1003&&resultCode==1002){
			selDestWarehModel=(CJ_MoveWarehModel) data.getExtras().getParcelable("MoveWarehModel");
			if(!GeneralUtils.isNullOrZeroLenght(selDestWarehModel.getAddr())){
				destWarehTextView.setText(selDestWarehModel.getAddr());
			}
		}
	}

	@Override
	public boolean onTouch(View v,MotionEvent e){
		switch(e.getAction()){
			case MotionEvent.ACTION_DOWN:
				AppUtil.hideSoftKeyboard(this);
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				break;
		}
		return false;
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		System.out.println("按下了back键  onBackPressed");
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// The back key closes the screen through AppManager and returns false; any other key goes
		// to the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			System.out.println("按下了back键  onKeyDown()");
			AppManager.getInstance().finishActivity(this);
			return false;
		}
		else{return super.onKeyDown(keyCode,event);}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		System.out.println("执行 onDestroy()");

		// Closes any open dialog and then drops the reference; nothing reads it after onDestroy.
		if(createMoveApplyTipLoadDialog.isShowing()){createMoveApplyTipLoadDialog.dismiss();}
		isCreateMoveApplyProgress=false;
		createMoveApplyTipLoadDialog=null;
	}
}
