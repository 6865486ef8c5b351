/*
 * Shows the details of a certificate approval task passed in through the intent, and lets the user
 * open the processing screen, the attachments or the approval history. onCreate reads the task
 * model, wires the navigation bar, binds views in _initWithConfigApprCertiView and then starts
 * _reloadWithApprCertiData. That request's first returned row fills the header through
 * setApprCertiModel and then triggers a second request, keyed by that row's id, for the vehicle
 * list that setApprCertiDataArr shows. apprCertiModel stays null until the first request succeeds,
 * so the attachment and history handlers check it before navigating.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ApplyDetailVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReturnCertApplyListModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CJ_ApprCertiActivity extends AppCompatActivity{

	private TextView applyCodeTextView;
	private TextView applyTypeTextView;
	private TextView applyStatusTextView;
	private TextView unitNameTextView;
    private TextView unitDetailTextView;
	private TextView limitDesTextView;
	private TextView returnTimeTextView;
	private TextView billMoneyTextView;
	private TextView billNumTextView;
	private TextView remarkTextView;
	private Button fileButton;
	private Button approveHisButton;
	private TextView vehiNumTextView;
	private NoSwipeListView apprCertiListView;
    private CJ_ApplyDetailVehiAdapter apprCertiAdapter;
    
    /**
     * Task received from the caller; its apprId keys the list request, and the whole model is
     * forwarded unchanged to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    /**
     * Header record taken from the first row of the list request; it is null until that request
     * succeeds, which the file and history handlers test.
     */
    private CJ_ReturnCertApplyListModel apprCertiModel;
    private List<CJ_ApplyDetailVehiModel> apprCertiDataArr;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apprcerti);
		
		//获取待办任务详情
		Bundle extras = getIntent().getExtras();
		// getExtras can return null and the model is dereferenced just below, so this page must be
		// started with a "WaitTaskDetailModel" extra.
		waitTaskDetailModel = extras.getParcelable("WaitTaskDetailModel");
		
		TextView titleText = (TextView) findViewById(R.id.text_navTitle);
        titleText.setText(waitTaskDetailModel.getBusiName());
        
        // Registering here lets both back paths end the page through AppManager.finishActivity
        // rather than calling finish directly.
        AppManager.getInstance().addActivity(this);
	    View view = findViewById(R.id.btn_navBack);
	    view.setVisibility(View.VISIBLE);	    
	    view.setOnClickListener(new ButtonOnMultiClick(){
		@Override
		public void onMultiClick(View v) {
			 
			//结束该页
			AppManager.getInstance().finishActivity(CJ_ApprCertiActivity.this);
		}    	
	    });
	    
	    // The right navigation slot is reused as a blue "处理" button that opens the processing
	    // screen.
	    TextView dealButton = (TextView) findViewById(R.id.btn_navRight);
 	    dealButton.setText("处理");
 	    dealButton.setTextColor(getResources().getColor(R.color.bg_blue));
 	    dealButton.setVisibility(View.VISIBLE);
 	    dealButton.setOnClickListener(new ButtonOnMultiClick(){
		@Override
		public void onMultiClick(View v) {
			//按钮事件
			apprCerti_dealButtonClick();
		}     	
 	   });
        
	    // Views must be bound before the request starts, because the network callbacks write
	    // straight into these fields.
	    _initWithConfigApprCertiView();
        
        _reloadWithApprCertiData();

	}
	
	/**
	 * Hands the processing screen the same task model plus the relative doProc path under
	 * DishConstant.ApprDoProUrl, so that screen submits to the certificate endpoint.
	 */
	private void apprCerti_dealButtonClick(){
		
		Intent intent = new Intent();
        intent.setClass(CJ_ApprCertiActivity.this, CJ_ApprDoProcActivity.class);
        Bundle data = new Bundle();
        data.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        data.putString(DishConstant.ApprDoProUrl, "vfs-app/apprCerti/doProc.app");
        intent.putExtras(data);
        startActivity(intent);
		
	}
		
	private void _initWithConfigApprCertiView()
    {
		applyCodeTextView = (TextView) findViewById(R.id.textView_apprCerti_applyCode);
		applyTypeTextView = (TextView) findViewById(R.id.textView_apprCerti_applyType);
		applyStatusTextView = (TextView) findViewById(R.id.textView_apprCerti_applyStatus);
		unitNameTextView = (TextView) findViewById(R.id.textView_apprCerti_unitName);
        unitDetailTextView = (TextView) findViewById(R.id.textView_apprCerti_unitDetail);
		limitDesTextView = (TextView) findViewById(R.id.textView_apprCerti_limitDes);
		returnTimeTextView = (TextView) findViewById(R.id.textView_apprCerti_returnTime);
		billMoneyTextView = (TextView) findViewById(R.id.textView_apprCerti_billMoney);
		billNumTextView = (TextView) findViewById(R.id.textView_apprCerti_billNum);
		remarkTextView = (TextView) findViewById(R.id.textView_apprCerti_applyRemark);
		
		fileButton = (Button) findViewById(R.id.button_apprCerti_file);
		fileButton.setOnClickListener(new ButtonOnMultiClick(){
    		
    		@Override
    		public void onMultiClick(View v) {
    			//审批文件处理点击事件
    			apprCerti_fileButtonClick();
    		}
    	});
		approveHisButton = (Button) findViewById(R.id.button_apprCerti_approveHistory);
		approveHisButton.setOnClickListener(new ButtonOnMultiClick(){
    		
    		@Override
    		public void onMultiClick(View v) {
    			//审批历史处理点击事件
    			apprCerti_approveHisButtonClick();
    		}
    	});
		
		vehiNumTextView = (TextView) findViewById(R.id.textView_apprCerti_vehiNum);
		apprCertiListView = (NoSwipeListView) findViewById(R.id.listview_apprCerti);
		// The adapter starts empty; rows arrive only after the second request, through
		// setApprCertiDataArr.
		apprCertiAdapter = new CJ_ApplyDetailVehiAdapter(CJ_ApprCertiActivity.this, R.layout.item_applydetail_vehiclecell, 5);
		apprCertiAdapter.setmIsShowDel(2);
		apprCertiListView.setAdapter(apprCertiAdapter);
		    	
    }
    
    /**
     * First of two chained requests: it fetches certificate applications for the task's apprId,
     * with "1" and "1" as the trailing arguments, and uses only the first row returned.
     */
    private void _reloadWithApprCertiData(){
    	
    	CJ_BusinessCenterReqObject.reloadCertiApplyListReqUrl(this, new ITRequestResult() {
   		    
            @Override
            public void onSuccessful(int resultCode, String msgContent, String jsonString,String respDataName) {
                
            	 //将查询结果放到这个 HashMap<String, Object>对象中
                Map<String, Object> map = FastJsonHelper.getJsonToBean(jsonString, HashMap.class);
                // A missing "rows" key or an empty list leaves every header field blank and skips
                // the vehicle request entirely.
                Object rows = map.get("rows");
                if(rows != null){
                	List<CJ_ReturnCertApplyListModel> listData = FastJsonHelper.getJsonObjectToList(rows, CJ_ReturnCertApplyListModel.class);
                	if(listData.size() > 0){
                		
                		CJ_ReturnCertApplyListModel certModel = listData.get(0);
                    	
                    	// The header is filled before the detail request starts, so apprCertiModel
                    	// is set even if the second request fails.
                    	setApprCertiModel(certModel);
                    	
                    	apprCerti_reloadDetailData(certModel);
                    	
                	}
                }
            	
            }

            @Override
            public void onError(int resultCode, String msgContent, String jsonString) {
                // Errors and failures only show a toast; the page stays open with whatever fields
                // were already filled.
                Toast.makeText(getApplicationContext(), msgContent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
       , waitTaskDetailModel.getApprId(), "1", "1");
    }
    
    /**
     * Second step of the chain, keyed by the id of the header record rather than by the task's
     * apprId.
     */
    private void apprCerti_reloadDetailData(CJ_ReturnCertApplyListModel certModel){
    	
    	CJ_BusinessCenterReqObject.reloadCertiApplyDetailDataReqUrl(this, new ITRequestResult() {
      		    
            @Override
            public void onSuccessful(int resultCode, String msgContent, String jsonString,String respDataName) {
                
            	//返回的数据集合不是rows，所有无法解析rows
            	List<CJ_ApplyDetailVehiModel> detailDataList = FastJsonHelper.getJsonToList(jsonString, CJ_ApplyDetailVehiModel.class);
            	
            	// No null or empty check happens here; setApprCertiDataArr decides whether the
            	// list changes.
            	setApprCertiDataArr(detailDataList);
            	
            }
            
            @Override
            public void onError(int resultCode, String msgContent, String jsonString) {
                Toast.makeText(getApplicationContext(), msgContent, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
      }
      , certModel.getId());
    	
    }
    
    /**
     * Fills each header view from the record and writes an empty string when a value is null or
     * zero-length, so text from an earlier call is always cleared.
     */
    public void setApprCertiModel(CJ_ReturnCertApplyListModel apprCertiModel){
    	
    	this.apprCertiModel = apprCertiModel;
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getRecCode()) == false){
    		applyCodeTextView.setText(apprCertiModel.getRecCode());
    	}else{
    		applyCodeTextView.setText("");
    	}
    	
    	// The label depends on busiType and, for types "1" and "4", also on optType. For example,
    	// busiType "1" with optType "5" shows "(归还合格证)", and busiType "4" with optType "3" shows
    	// "(合格证复印)". Any unmatched combination, or an empty value, clears the label.
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getBusiType()) == false){
    		
    		if(apprCertiModel.getBusiType().equals("1")){
    			
    			if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getOptType()) == false){
    				
    				if(apprCertiModel.getOptType().equals("1")){
    					
    					applyTypeTextView.setText("(借证)");
    					
    				}else if(apprCertiModel.getOptType().equals("2")){
    					
    					applyTypeTextView.setText("(取消借证)");
    					
    				}else if(apprCertiModel.getOptType().equals("5")){
    					
    					applyTypeTextView.setText("(归还合格证)");
    					
    				}else{
    					
    					applyTypeTextView.setText("");
    					
    				}
    				
    			}else{
    				
    				applyTypeTextView.setText("");
    				
    			}
    			
    		}else if(apprCertiModel.getBusiType().equals("2")){
    			
    			applyTypeTextView.setText("(借证特批)");
    			 
    		}else if(apprCertiModel.getBusiType().equals("3")){
    			
    			applyTypeTextView.setText("(借证延期)");
    			 
    		}else if(apprCertiModel.getBusiType().equals("4")){
    			
    			if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getOptType()) == false){
    				
    				if(apprCertiModel.getOptType().equals("3")){
    					
    					applyTypeTextView.setText("(合格证复印)");
    					
    				}else if(apprCertiModel.getOptType().equals("4")){
    					
    					applyTypeTextView.setText("(取消合格证复印)");
    					
    				}else{
    					
    					applyTypeTextView.setText("");
    					
    				}
    				
    			}else{
    				
    				applyTypeTextView.setText("");
    				
    			}
    			
    		}else if(apprCertiModel.getBusiType().equals("5")){
    			
    			applyTypeTextView.setText("(合格证复印特批)");
    			
    		}else if(apprCertiModel.getBusiType().equals("6")){
    			
    			applyTypeTextView.setText("(合格证复印延期)");
    			
    		}else{
    			
    			applyTypeTextView.setText("");
    			
    		}
    		
    	}else{
    		
    		applyTypeTextView.setText("");
    		
    	}
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getStatusName()) == false){
    		applyStatusTextView.setText(apprCertiModel.getStatusName());
    	}else{
    		applyStatusTextView.setText("");
    	}
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getUnitName()) == false){
    		unitNameTextView.setText(apprCertiModel.getUnitName());
    	}else{
    		unitNameTextView.setText("");
    	}
    	
        // Builds "(brand)zong-fen-zhi" and skips empty parts. For example, brand A, zong B, empty
        // fen and zhi D give "(A)B-D"; with an empty zong but fen C, the result is "(A)-C".
        String unitDetailStr = "";
    	if (GeneralUtils.isNullOrZeroLenght(apprCertiModel.getBrandName()) == false) {
    		
    		unitDetailStr = unitDetailStr.concat("(").concat(apprCertiModel.getBrandName()).concat(")");
    		
    	}
    	if (GeneralUtils.isNullOrZeroLenght(apprCertiModel.getBankNameZong()) == false) {
    		
    		unitDetailStr = unitDetailStr.concat(apprCertiModel.getBankNameZong());
    	}
    	if (GeneralUtils.isNullOrZeroLenght(apprCertiModel.getBankNameFen()) == false) {
    		
    		unitDetailStr = unitDetailStr.concat("-").concat(apprCertiModel.getBankNameFen());
    	} 	
        if (GeneralUtils.isNullOrZeroLenght(apprCertiModel.getBankNameZhi()) == false) {
           	
            unitDetailStr = unitDetailStr.concat("-").concat(apprCertiModel.getBankNameZhi());
        }  
        unitDetailTextView.setText(unitDetailStr);
    	
    	
    	// Joins the limits with "/", but a missing part also drops its slash. For example, total
    	// 100, an empty used value and enabled 60 give "总/已用/可用:100/60".
    	String limit = "";
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getTotalLimit()) == false){
    		
    		limit = limit + apprCertiModel.getTotalLimit();
    	}
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getUsedLimit()) == false){
    		
    		limit = limit + "/" + apprCertiModel.getUsedLimit();
    	}
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getEnableLimit()) == false){
    		
    		limit = limit + "/" + apprCertiModel.getEnableLimit();
    	}
    	limitDesTextView.setText("总/已用/可用:" + limit);
    	
    	// The "归还时间:" prefix is shown in both branches; only the value is optional. The money and
    	// count fields below follow the same pattern.
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getReturnTime()) == false){
    		
    		returnTimeTextView.setText("归还时间:" + apprCertiModel.getReturnTime());
    		
    	}else{
    		
    		returnTimeTextView.setText("归还时间:");
    		
    	}
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getMoney()) == false){
    		
    		billMoneyTextView.setText("单据总金额:" + apprCertiModel.getMoney());
    		
    	}else{
    		
    		billMoneyTextView.setText("单据总金额:");
    		
    	}
    	
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getNum()) == false){
    		
    		billNumTextView.setText("单据总数量:" + apprCertiModel.getNum());
    		
    	}else{
    		
    		billNumTextView.setText("单据总数量:");
    		
    	}
    	
    	// An empty remark hides the whole view instead of leaving a blank line.
    	if(GeneralUtils.isNullOrZeroLenght(apprCertiModel.getRemark()) == false){
    		
    		remarkTextView.setVisibility(View.VISIBLE);
    		remarkTextView.setText(apprCertiModel.getRemark());
    		
    	}else{
    		remarkTextView.setVisibility(View.GONE);
    	}
    	
    }
    
    /**
     * An empty list leaves both the count text and the adapter untouched, so rows from an earlier
     * call stay on screen.
     */
    public void setApprCertiDataArr(List<CJ_ApplyDetailVehiModel> dataArr){
    	
    	this.apprCertiDataArr = dataArr;
    	
    	if(dataArr.size() > 0){
        	// The title shows the row count, e.g. three vehicles give "审批车辆(3)".
        	vehiNumTextView.setText("审批车辆" + "(" + dataArr.size() + ")");
        	
        	// Rows are handed to the adapter and then redrawn; setting the list alone does not
        	// refresh the view.
        	apprCertiAdapter.setVehicleDataList(dataArr);
    		apprCertiAdapter.notifyDataSetChanged();
    	}
    }
	
    /**
     * Needs a loaded header with a non-empty id; before the first request returns, it only shows a
     * toast. It passes empty busi type and shop id values and "2" as the add-tag flag.
     */
    private void apprCerti_fileButtonClick(){
    	
    	// 数据尚未加载时也给出提示
    	if(apprCertiModel != null && GeneralUtils.isNullOrZeroLenght(apprCertiModel.getId()) == false){
    		Intent intent = new Intent();
            intent.setClass(CJ_ApprCertiActivity.this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId, apprCertiModel.getId());
            intent.putExtra(DishConstant.FileBusiType, "");
            intent.putExtra(DishConstant.FilePtlShopId, "");
            intent.putExtra(DishConstant.FileIsShowAddTag, "2");
            startActivity(intent);
    	}else{
    		Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
    	}
    }
    
    /**
     * Opens the history using the header's instanceId, not the task's apprId, so it also waits for
     * the first request.
     */
    private void apprCerti_approveHisButtonClick(){
    	
    	// 数据尚未加载时也给出提示
    	if(apprCertiModel != null && GeneralUtils.isNullOrZeroLenght(apprCertiModel.getInstanceId()) == false){
    		Intent intent = new Intent();
            intent.setClass(CJ_ApprCertiActivity.this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, apprCertiModel.getInstanceId());
            startActivity(intent);
    	}else{
    		Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
    	}
    	
    }
    
    /**
     * Runs the default back handling and then only logs.
     */
    public void onBackPressed() {  
    	 super.onBackPressed(); 
    	 System.out.println("按下了back键  onBackPressed");    
    }
    
    /**
     * For the back key, the page is ended through AppManager and false is returned without calling
     * super.onKeyDown; every other key gets default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	       //监听到back键 
	       System.out.println("按下了back键  onKeyDown()");
	       //结束页
	       AppManager.getInstance().finishActivity(CJ_ApprCertiActivity.this);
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
