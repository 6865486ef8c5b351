/*
 * Lets the user pick vehicles for one release application and returns the picked ones to the
 * caller. The application model comes in the intent extras and supplies the four request
 * parameters. Vehicles are fetched once in onCreate, all given select tag 1, and kept in
 * allReleaseVehiArray. They are shown through releaseVehiDataList, which a VIN search can narrow
 * to a subset holding the same model objects. The adapter's select callback toggles a vehicle
 * between tag 1 and 2, and tapping a row opens the edit screen, whose result copies prices and
 * remark back and sets tag 2. The right nav button gathers the tag-2 vehicles from the full list
 * and finishes with result code 1000.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ReleaseVehicleAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * Acts as the adapter's ReleaseVehicleOnListener, so selectReleaseVehicleClick receives positions
 * of rows in the list currently displayed.
 */
public class CJ_ReleaseVehicleActivity
        extends AppCompatActivity
        implements AdapterView.OnItemClickListener,
        CJ_ReleaseVehicleAdapter.ReleaseVehicleOnListener
{

    private EditText vinNumberEditText;
    private ImageButton vinSearchImageButton;
    private Button allVinButton;
    private ListView releaseVehicleListView;//选择车辆视图
    private View releaseVehiEmptyView;//空视图
    private CJ_ReleaseVehicleAdapter mAdapter;//选择车辆适配器

    private CJ_ReleaseApplyListModel releaseApplyListModel;//新建释放申请的列表元素model
    /**
     * Either allReleaseVehiArray itself or a search result built from its elements; positions from
     * the adapter callback and from onItemClick both index into this list.
     */
    private ArrayList<CJ_ReleaseVehicleModel> releaseVehiDataList;//当前显示的释放车辆
    /**
     * Initialised empty in onCreate so search and the right button work before the reply arrives;
     * each successful load replaces it as a whole.
     */
    private ArrayList<CJ_ReleaseVehicleModel> allReleaseVehiArray;//该释放申请的所有车辆
    /**
     * Holds the row sent to the edit screen, so onActivityResult can update that same instance,
     * which the full list also references.
     */
    private CJ_ReleaseVehicleModel selReleaseVehiM;//当前选中车辆的模型数据

    private TipLoadDialog releaseVehiTipLoadDialog;//loadDialog视图
    boolean isReleaseVehiProgress;//标识是否显示ProgressHUD



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasevehicle);

        //配置导航栏
        TextView tvTitle = (TextView) findViewById(R.id.text_navTitle);
        tvTitle.setText("选择车辆");

        //获取 button 控件
        View leftView = findViewById(R.id.btn_navBack);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                finish();
            }
        });
        TextView rightView = (TextView) findViewById(R.id.btn_navRight);
        rightView.setText("选择");
        rightView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                releaseVehicle_rightSelVehiButtonClick();
            }
        });


        //接收上一个显示 传递来的数据
        Bundle bundle = this.getIntent().getExtras();//得到传过来的bundle
        // getExtras() must be non-null and carry this key; a missing model makes the getId() call
        // in the request below throw a NullPointerException.
        this.releaseApplyListModel = bundle.getParcelable("ReleaseApplyListModel"); // 读出bean对象

        //定义数组变量
        this.allReleaseVehiArray = new ArrayList<CJ_ReleaseVehicleModel>();

        //创建loadDialog
        this.releaseVehiTipLoadDialog = new TipLoadDialog(this);
        // Set here as well as in onResume, because the load below starts before onResume runs.
        this.isReleaseVehiProgress = true;

        //初始化选择车辆视图
        this._initWithConfigReleaseVehicleView();

        //加载释放车辆数据
        this._reloadWithReleaseVehicleData();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Only the flag is restored on resume; the vehicles are not reloaded, so selections and
        // edits survive a return from the edit screen.
        this.isReleaseVehiProgress = true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if(this.releaseVehiTipLoadDialog.isShowing() == true)
        {
            this.releaseVehiTipLoadDialog.dismiss();
        }
        this.isReleaseVehiProgress = false;
    }

    //选择导航栏右侧按钮
    private void releaseVehicle_rightSelVehiButtonClick()
    {
        ArrayList<CJ_ReleaseVehicleModel> selReleaseVehiDataList = new ArrayList<CJ_ReleaseVehicleModel>();
        // Scans the full list, not the displayed one, so vehicles selected while a VIN search
        // narrowed the view are still returned; this works because search results hold the same
        // model objects.
        for (int i = 0; i < this.allReleaseVehiArray.size(); i++)
        {
            CJ_ReleaseVehicleModel vehiModel = this.allReleaseVehiArray.get(i);
            if(vehiModel.getIsSelectVehiTag() == 2)
            {
                selReleaseVehiDataList.add(vehiModel);
            }
        }

        if(selReleaseVehiDataList.size() > 0)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("ApplySelVehicleList", selReleaseVehiDataList);
            intent.putExtras(bundle);
            // The caller receives result code 1000 with the selected vehicles under
            // "ApplySelVehicleList".
            this.setResult(1000,intent);
            this.finish();
        }
        else
        {
            ProgressHUD.showErrorWithStatus(this.releaseVehiTipLoadDialog, "请选择车辆！", this.isReleaseVehiProgress);
        }
    }

    //初始化选择车辆视图
    private void _initWithConfigReleaseVehicleView()
    {
        this.vinNumberEditText = (EditText) findViewById(R.id.editText_releaseVehicleList_vinNumber);
        this.vinSearchImageButton = (ImageButton) findViewById(R.id.imageBtn_releaseVehicleList_vinSearch);
        this.vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                releaseVehicle_vinSearchImageButtonClick();
            }
        });
        this.allVinButton = (Button) findViewById(R.id.button_releaseVehicleList_allVin);
        this.allVinButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                releaseVehicle_allVinButtonClick();
            }
        });

        this.releaseVehiEmptyView = findViewById(R.id.emptyView_releaseVehicleList);

        this.releaseVehicleListView = (ListView) findViewById(R.id.listview_releaseVehicleList);
        this.releaseVehicleListView.setOnItemClickListener(this);
        this.mAdapter = new CJ_ReleaseVehicleAdapter(this);
        // Select-control taps in the rows are reported back through selectReleaseVehicleClick by
        // way of this listener.
        this.mAdapter.setmListener(this);
        this.releaseVehicleListView.setAdapter(this.mAdapter);
    }

    //【加载】释放车辆数据
    private void _reloadWithReleaseVehicleData()
    {
        //显示进度浮层
        ProgressHUD.showLoadingWithStatus(this.releaseVehiTipLoadDialog, "正在加载......", this.isReleaseVehiProgress);

        //加载释放车辆数据
        CJ_BusinessCenterReqObject.reloadReleaseVehicleDataReqUrl(this, new ITRequestResult()
        {
            @Override
            public void onSuccessful(int resultCode, String message, String resultBody, String errorBody)
            {
                //关闭进度浮层
                ProgressHUD.dismiss(releaseVehiTipLoadDialog, isReleaseVehiProgress);

                // Starts empty, so a null or empty body leaves the full list empty and shows the
                // empty view.
                ArrayList<CJ_ReleaseVehicleModel> tempArray = new ArrayList<CJ_ReleaseVehicleModel>();
                if(GeneralUtils.isNullOrZeroLenght(resultBody) == false)
                {
                    tempArray = (ArrayList<CJ_ReleaseVehicleModel>) FastJsonHelper.getJsonToList(resultBody, CJ_ReleaseVehicleModel.class);
                    // Every fetched vehicle starts unselected (tag 1), giving the toggle and the
                    // right button's tag-2 filter a known starting state.
                    for (int i = 0; i < tempArray.size(); i++)
                    {
                        CJ_ReleaseVehicleModel compVehiModel = tempArray.get(i);
                        compVehiModel.setIsSelectVehiTag(1);
                    }
                }
                //使用返回数据填充列表
                allReleaseVehiArray = tempArray;
                //【设置】释放车辆数据模型
                setReleaseVehiDataList(allReleaseVehiArray);
            }

            // On error or failure both lists keep their previous contents, which are empty after a
            // failed first load.
            @Override
            public void onError(int resultCode, String message, String resultBody)
            {
                //显示失败信息
                ProgressHUD.showErrorWithStatus(releaseVehiTipLoadDialog, message, isReleaseVehiProgress);
            }

            @Override
            public void onFailure(String message)
            {
                //显示失败信息
                ProgressHUD.showErrorWithStatus(releaseVehiTipLoadDialog, message, isReleaseVehiProgress);
            }
        }, releaseApplyListModel.getId(), releaseApplyListModel.getPtlShopId(), releaseApplyListModel.getType(), releaseApplyListModel.getBrandId());

    }

    //【设置】释放车辆数据模型
    public void setReleaseVehiDataList(ArrayList<CJ_ReleaseVehicleModel> dataList)
    {
        this.releaseVehiDataList = dataList;
        // On an empty list the adapter keeps its previous models but the list view is hidden, and
        // releaseVehiDataList still becomes the empty list.
        if (dataList.size() > 0)
        {
            this.releaseVehiEmptyView.setVisibility(View.GONE);
            this.releaseVehicleListView.setVisibility(View.VISIBLE);
            this.mAdapter.setReleaseVehicleModelList(dataList);
            mAdapter.notifyDataSetChanged();
        }
        else
        {
            this.releaseVehiEmptyView.setVisibility(View.VISIBLE);
            this.releaseVehicleListView.setVisibility(View.GONE);
        }
    }

    //车架号 搜索按钮 事件
    private void releaseVehicle_vinSearchImageButtonClick()
    {
        // An empty search box only shows a toast; the displayed list is unchanged.
        if(TextUtils.isEmpty(this.vinNumberEditText.getText()) == false)
        {
            ArrayList<CJ_ReleaseVehicleModel> searchVinList = new ArrayList<CJ_ReleaseVehicleModel>();
            for (int i = 0; i < this.allReleaseVehiArray.size(); i++)
            {
                CJ_ReleaseVehicleModel tempVin = this.allReleaseVehiArray.get(i);
                // Case-sensitive substring match anywhere in the VIN: input "A12" matches
                // "XXA12YY" but not "xxa12yy".
                if(tempVin.getVin().indexOf(this.vinNumberEditText.getText().toString()) != -1)
                {
                    searchVinList.add(tempVin);
                }
            }

            // When nothing matches, the current display stays as it was and only a toast is shown.
            if(searchVinList.size() > 0)
            {
                this.setReleaseVehiDataList(searchVinList);
            }
            else
            {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getApplicationContext(), "请在搜索框输入车架号！", Toast.LENGTH_SHORT).show();
        }
    }
    //全部VIN 查询按钮 事件
    private void releaseVehicle_allVinButtonClick()
    {
        this.vinNumberEditText.setText("");
        // The search box is cleared in either case; with an empty full list the displayed list is
        // left as it is.
        if(this.allReleaseVehiArray.size() > 0)
        {
            this.setReleaseVehiDataList(this.allReleaseVehiArray);
        }
    }


    //CJ_ReleaseVehicleAdapter 的回调方法 选中
    @Override
    public void selectReleaseVehicleClick(int position)
    {
        // position is relative to the displayed list, which after a search differs from the full
        // list; the model object is shared, so the toggle shows up in both.
        CJ_ReleaseVehicleModel tempVehiModel = this.releaseVehiDataList.get(position);
        // Tag 1 becomes 2, and any other value becomes 1.
        if(tempVehiModel.getIsSelectVehiTag() == 1)
        {
            tempVehiModel.setIsSelectVehiTag(2);
        }
        else
        {
            tempVehiModel.setIsSelectVehiTag(1);
        }
        mAdapter.notifyDataSetChanged();
    }


    //AdapterView列表的 item 单击事件监听回调
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // i is the position in the displayed list; the chosen object is kept for onActivityResult.
        this.selReleaseVehiM = this.releaseVehiDataList.get(i);

        //进入编辑页面
        Intent intent = new Intent();
        intent.setClass(this, CJ_EditReleaseVehiActivity.class);
        Bundle bundle = new Bundle();
        //传递对象
        bundle.putParcelable("SelReleaseApplyVehiModel", this.selReleaseVehiM);//传递当前选中车辆参数的模型对象
        intent.putExtras(bundle);
        // Request code 1000 is the one onActivityResult checks for.
        startActivityForResult(intent, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result code 1000 is applied; any other combination leaves
        // the vehicle unchanged.
        if((requestCode == 1000) && (resultCode == 1000))
        {
            Bundle bundle = data.getExtras(); // 接收从编辑页面传递过来的数据
            // The returned model is a separate copy unparcelled from the extras, so its fields are
            // copied onto selReleaseVehiM, the instance the lists hold, instead of replacing it.
            CJ_ReleaseVehicleModel resultVehiModel = bundle.getParcelable("SelReleaseApplyVehiModel"); // 获取编辑后的车辆模型

            // Saving an edit also marks the vehicle selected, so the right button will include it.
            this.selReleaseVehiM.setIsSelectVehiTag(2);
            this.selReleaseVehiM.setMarketPrice(resultVehiModel.getMarketPrice());//市场价
            this.selReleaseVehiM.setTerminalPrice(resultVehiModel.getTerminalPrice());//终端价
            this.selReleaseVehiM.setInvoicePrice(resultVehiModel.getInvoicePrice());//本年发票价
            this.selReleaseVehiM.setRemark(resultVehiModel.getRemark());//备注
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 设置手机back按键的点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key finishes directly on key down; every other key uses the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Closes any dialog still showing, clears the flag and drops the dialog reference created
        // in onCreate.
        if(this.releaseVehiTipLoadDialog.isShowing())
        {
            this.releaseVehiTipLoadDialog.dismiss();
        }
        this.isReleaseVehiProgress = false;
        this.releaseVehiTipLoadDialog = null;
    }
}
