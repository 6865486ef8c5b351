/*
 * Runs a single form screen that records one task's vehicle check and uploads it. The user picks
 * one of four types, fills in the sections that type shows, attaches photos stamped with location
 * and time, and submits everything as one request made of text fields and files. onCreate reads
 * the task model from the intent extras, wires every view, then fetches the vehicle list that
 * feeds the VIN suggestions shown while typing or after a scan. A photo capture runs in three
 * steps: location, then camera, then a watermark step that stores the result in per-slot byte and
 * path fields or in the deposit and contract grid lists. The submit handler checks only the fields
 * of the chosen type, builds the request from them and, on success, puts the form back to its
 * starting state.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.controller.CJ_RollsRoyceUploadPicAdapter;
import cn.melleria.app.pkb.pages.areacenter.controller.CJ_RollsRoyceVehicleAdapter;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceTaskModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceUploadPicModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceVehiModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.NoSwipeGridView;
import com.prisatro.custompickerview.TimePickerView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the touch listener of the scroll view and as the cell listener of both photo-grid
 * adapters. Taps in the scroll area and on grid cells are therefore handled by methods of this
 * class. Preview screens, the camera library and the VIN scanner report back to it through
 * onActivityResult and onRequestPermissionsResult.
 */
public class CJ_RollsRoyceDetailActivity extends AppCompatActivity implements  View.OnTouchListener, CJ_RollsRoyceUploadPicAdapter.RollsRoyceUploadPicOnItemListener {

    private static final String TAG = "CJ_RollsRoyceDetailActivity";

    //任务实体Model
    private CJ_RollsRoyceTaskModel                  mRollsRoyceTaskModel;

    //进度条
    private TipLoadDialog                           rollsRoyceDetailTipLoadDialog;
    /**
     * Set to true in onResume and to false in onPause and onDestroy. Every ProgressHUD call in
     * this class passes it together with the dialog, so a callback that arrives while the screen
     * is paused hands false to ProgressHUD.
     */
    boolean                                         isRollsRoyceDetailProgress;

    //是否提交
    private int                                     isSubmit;

    //类型
    private View                                    typeButton;
    private TextView                                typeTextView;
    /**
     * Type code set by the type sheet as the picked index plus one: "1" is delivery, "2" signed
     * order, "3" test-drive car and "4" in stock. It is null before the first pick and empty after
     * a successful submit. In both cases submit stops at the first check. Every later check in
     * submit branches on this string.
     */
    private String                                  taskTypeStr;

    //车架号
    private View                                    bgVinNumView;
    private EditText                                vinNumEditText;
    private ImageButton                             scanVinImageButton;
    /**
     * Full vehicle list from the server. It is empty until the load succeeds and is then replaced
     * as a whole, so until then the VIN filters match nothing and the suggestion list stays
     * hidden.
     */
    private ArrayList<CJ_RollsRoyceVehiModel>       allRollsRoyceVehiList;            //全部数据
    /**
     * The list last handed to setRollsRoyceVehiList, which is the full list or a filtered subset
     * of it. The item click handler reads rows from this list, not from allRollsRoyceVehiList.
     */
    private ArrayList<CJ_RollsRoyceVehiModel>       rollsRoyceVehiList;               //搜索的数据
    //车辆列表
    private ListView                                    rollsRoyceVehicleListView;
    /**
     * Draws rollsRoyceVehiList. Its data is replaced only through setRollsRoyceVehiList, which
     * keeps the adapter and the index source of the click handler in step.
     */
    private CJ_RollsRoyceVehicleAdapter               mAdapter;
    //选择对象
    private CJ_RollsRoyceVehiModel                    selRollsRoyceVehiModel;

    //单号
    private View                                    bgOrderNumView;
    private EditText                                orderNumEditText;

    //车型
    private EditText                                vehiModelEditText;

    //在库
    private View                                    bgInLibView;
    private TextView                                inLibStatusButton;
    /**
     * Each yes/no picker stores the picked index as text, "0" for no and "1" for yes. This holds
     * for inLibStatus, havePic, vatInvoice, threeVouchers, onScene, haveGeenBook and remitVoucher.
     * Each is null until picked and null again after a successful submit. Submit compares these
     * values with "1" to decide which extra fields or photos are required.
     */
    private String                                  inLibStatus;
    private TextView                                libAddressButton;
    /**
     * Unlike the yes/no fields, this holds the label text of the picked entry, and submit sends it
     * as stockAddr. Submit requires it only when inLibStatus is "1".
     */
    private String                                  libAddress;
    private TextView                                havePicButton;
    private String                                  havePic;

    //交车
    private View                                    bgInCarView;
    private EditText                                invoiceCodeEditText;
    private EditText                                invoiceNumberEditText;
    private EditText                                invoiceMoneyEditText;
    private TextView                                invoiceDateButton;
    /**
     * The date pickers in this class store yyyy-MM-dd strings. invoiceDate is also filled from the
     * picked vehicle's billing time, in whatever text form the server sent it. It is cleared when
     * that vehicle has none.
     */
    private String                                  invoiceDate;
    private TextView                                vatInvoiceButton;
    private String                                  vatInvoice;
    private TextView                                threeVouchersButton;
    private String                                  threeVouchers;
    private TextView                                threeVouchersDateButton;
    private String                                  threeVouchersDate;
    private TextView                                buyCarInvoiceDateButton;
    private String                                  buyCarInvoiceDate;

    //试乘试驾
    private View                                    bgTryDrivingView;
    private EditText                                licensePlateEditText;
    private EditText                                mileageEditText;
    private TextView                                onSceneButton;
    private String                                  onScene;
    private TextView                                haveGeenBookButton;
    private String                                  haveGeenBook;
    private TextView                                licensePlateDateButton;
    private String                                  licensePlateDate;

    //签单
    private View                                    bgSignBillView;
    private TextView                                purchaserButton;
    /**
     * Holds the label text of the purchaser sheet rather than an index. Submit compares it with
     * the first label to decide whether the purchasing unit is required. A vehicle pick also fills
     * it from that vehicle's account value.
     */
    private String                                  purchaser;
    private EditText                                purchaseUnitEditText;
    private EditText                                contractAmountEditText;
    private EditText                                contractDepositAmountEditText;
    private TextView                                remitVoucherButton;
    private String                                  remitVoucher;
    /**
     * Starts as "1" and is recomputed by judgeContractDateAction each time a contract date is
     * picked. In the delivery type, "1" makes the deposit amount, the remittance-voucher answer
     * and the expected delivery date required. "2" skips all three.
     */
    private String                                  isContractDate;
    private TextView                                contractDateButton;
    private String                                  contractDate;
    private TextView                                inCarDateButton;
    private String                                  inCarDate;

    //照片来源
    private View                                    bgPhotoSourceView;
    private TextView                                photoSourceButton;
    /**
     * Holds the picked label text. Submit sends it as photoSource for the test-drive and in-stock
     * types, or an empty string when none was picked.
     */
    private String                                  photoSource;

    //备注
    private EditText                                remarkEditText;

    //车辆信息
    private View                                    bgVehiInforView;
    private ImageButton                             vehiLeftFrontImageButton;
    /**
     * Each single-photo slot keeps two values: the watermarked bytes that are uploaded, and a path
     * that the preview screen opens. A null bytes field marks the slot as empty. Tapping an empty
     * slot starts a capture, while tapping a filled slot opens a preview. The watermark step fills
     * both fields, and a delete result or a successful submit clears them.
     */
    private byte[]                                  vehiLeftFrontBytes;
    private String                                  vehiLeftFrontPath;
    private ImageButton                             vehiBumperImageButton;
    private byte[]                                  vehiBumperBytes;
    private String                                  vehiBumperPath;
    private View                                    bgVehiGreenBookView;
    private ImageButton                             vehiGreenBookImageButton;
    private byte[]                                  vehiGreenBookBytes;
    private String                                  vehiGreenBookPath;

    //仪表盘
    private View                                    bgDashboardView;
    private ImageButton                             dashboardImageButton;
    private byte[]                                  dashboardBytes;
    private String                                  dashboardPath;

    //机票照片
    private View                                    bgPlaneTicketView;
    private ImageButton                             planeTicketImageButton;
    private byte[]                                  planeTicketBytes;
    private String                                  planeTicketPath;

    //三包凭证照片
    private View                                    bgThreeVouchersPicView;
    private ImageButton                             threeVouchersImageButton;
    private byte[]                                  threeVouchersBytes;
    private String                                  threeVouchersPath;

    //定金
    private View                                    bgDepositView;
    private NoSwipeGridView                         depositGridView;
    private CJ_RollsRoyceUploadPicAdapter         depositAdapter;
    /**
     * Grid data for deposit photos. The add cell (picType "1") is created first and stays last,
     * because new cells are inserted before it. An inserted cell starts as picType "2", waiting
     * for a photo, and the watermark step turns it into "3" with a file path. Only "3" cells can
     * be removed, through the preview delete result.
     */
    private ArrayList<CJ_RollsRoyceUploadPicModel>  depositArrayList;

    //合同
    private View                                    bgContractsView;
    private NoSwipeGridView                         contractsGridView;
    private CJ_RollsRoyceUploadPicAdapter         contractsAdapter;
    /**
     * Same layout and rules as depositArrayList, but every cell carries photoSort "2" so the
     * handlers can tell the two grids apart.
     */
    private ArrayList<CJ_RollsRoyceUploadPicModel>  contractsArrayList;

    //是否要申请权限
    private String[]                                permissionsCamera;
    private PermissionsUtil                         permissionsUtil;
    /**
     * Code that the PermissionsUtil is created with. Its branch in onRequestPermissionsResult
     * opens the VIN scanner when the camera permission is granted at that point.
     */
    private static final int                        PERMISSION_CODE = 103;
    /**
     * Request code for the VIN scanner. The scan button and the permission result both use it, and
     * onActivityResult reads the vinResult extra under it.
     */
    private static final int                        VIN_SCAN_RECOG = 101;
    //是否是照相机的扫描类型
    private int                                     IsScanVideoPath;

    //定位
    private String                                  currentLongitudeStr;
    private String                                  currentLatitudeStr;
    private String                                  currentAddress;
    /**
     * Passed to LocationPermission.judgeIsOpenLocation before the 45° slot and the grid cells
     * start a capture. No capture starts when that check returns false.
     */
    private LocationManager                         locationManager;

    //图片选择器
    private PhotoFactory                            photoFactory;
    private String                                  photoPath;
    //选择对象
    private CJ_RollsRoyceUploadPicModel               selUploadPicModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rollsroycedetail);
        // Registers this screen with AppManager. The nav back button and the hardware back key
        // both close it through AppManager.finishActivity, so the registration and the close go
        // through the same manager.
        AppManager.getInstance().addActivity(this);

        // Folder for camera output and watermarked copies. The watermark step creates it when it
        // is missing, using mkdir, which makes only the last folder of the path.
        photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

        TextView titleText = (TextView) findViewById(R.id.text_navTitle);
        titleText.setText("劳斯莱斯明细");

        View backView = findViewById(R.id.btn_navBack);
        backView.setVisibility(View.VISIBLE);
        // Closes through AppManager rather than finish() directly, the same way onKeyDown handles
        // the hardware back key.
        backView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                //返回
                AppManager.getInstance().finishActivity(CJ_RollsRoyceDetailActivity.this);
            }
        });

        //初始化扫描车架号模式
        IsScanVideoPath = 1;

        //初始化权限获取
        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The helper is tied to PERMISSION_CODE, the code whose branch in
        // onRequestPermissionsResult opens the scanner. permissionsCamera is the set checked when
        // the scan button is tapped.
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        //加载提示框
        rollsRoyceDetailTipLoadDialog = new TipLoadDialog(this);

        Bundle rollsRoyceDetailBundle = getIntent().getExtras();
        // The task arrives as a Parcelable under the key "PtlShopModel". Its code and rrId are
        // sent with the vehicle-list request, and its id, code and rrId are sent with every
        // submission, so the screen relies on this extra being present.
        mRollsRoyceTaskModel = rollsRoyceDetailBundle.getParcelable("PtlShopModel");

        // isSubmit is a tap counter that guards the upload. At 1 the screen is idle. A tap makes
        // it 2 and goes on to send, and further taps while a request is running push it past 2 and
        // return at once. Every failed check and every request callback sets it back to 1.
        isSubmit = 1;

        //处理视图数据
        allRollsRoyceVehiList = new ArrayList<>();

        // Default used before any contract date is picked; judgeContractDateAction overwrites it
        // on each pick. After this the views, listeners and grid lists are built, and only then
        // does the asynchronous vehicle-list request start, so the VIN listeners exist before any
        // data arrives.
        isContractDate = "1";

        //数据初始化
        _initWithConfigRollsRoyceDetailView();

        //加载数据
        _reloadWithRollsRoyceVehicleListData();

    }

    @Override
    protected void onResume() {
        // Marks the screen as visible again, so ProgressHUD calls made from now on receive true.
        super.onResume();

        //加载提示框
        isRollsRoyceDetailProgress = true;

    }

    @Override
    protected void onPause() {
        // Any dialog still on screen is dismissed, and the flag is cleared, so callbacks that
        // finish while paused pass false to ProgressHUD.
        super.onPause();

        //队列提示框判断
        if (rollsRoyceDetailTipLoadDialog.isShowing()) {
            rollsRoyceDetailTipLoadDialog.dismiss();
        }
        isRollsRoyceDetailProgress = false;

    }

    //MARK:--------------------数据初始化--------------------
    private void _initWithConfigRollsRoyceDetailView() {

        //权限申请回调
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            // Installed as a static action on PhotoFactory. It shows a dialog when the library
            // reports that permissions are permanently denied, and the positive button hands
            // control back to the library's executor to open the settings screen.
            @Override
            public void onAction(Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                // Called on the permission list first. The join on the next line then reads that
                // same list.
                PhotoFactory.transformPermissionText(context, permissions);
                // Joins with the word for "permission" plus a newline, and the message adds the
                // word once more after the last item. With two names A and B, the text becomes A +
                // word, newline, B + word.
                String permission = TextUtils.join("权限\n", permissions);

                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("权限说明");
                dialog.setMessage("您禁止了以下权限的动态申请:\n\n" +
                        permission +
                        "权限" +
                        "\n\n是否去应用权限管理中手动授权呢？");
                // Both choices only close the dialog, apart from toSetting on the positive button;
                // the negative button has no further action.
                dialog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
            }
        });

        //初始化数据源
        _initWithRollsRoyceDetailData();

        // Each press in the scroll area goes to onTouch. onTouch hides the keyboard and the
        // suggestion list and returns false, so the scroll view still scrolls.
        ScrollView scrollView = findViewById(R.id.scrollview_rollsRoyceDetail);
        scrollView.setOnTouchListener(this);


        //类型
        typeButton = findViewById(R.id.button_rollsRoyceDetail_type);
        typeTextView = findViewById(R.id.textView_rollsRoyceDetail_type);
        // Opens the type sheet. Picking a type sets taskTypeStr and decides which sections are
        // visible.
        typeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_typeButtonClick();
            }
        });

        //车架号
        bgVinNumView = findViewById(R.id.view_rollsRoyceDetail_bgVinNum);
        vinNumEditText = findViewById(R.id.editText_rollsRoyceDetail_vinNum);
        // Shows suggestions when the VIN field gains focus. With a loaded list and empty text, all
        // vehicles are shown. With text, only VINs that contain it are shown, and the list is
        // hidden if none match. When no list has loaded, or when focus leaves the field, the list
        // is hidden. Example: with VINs "A12B" and "C34D" and text "12", only the first appears.
        vinNumEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View card, boolean b) {
                if (b){
                    if (allRollsRoyceVehiList.size() > 0){
                        if (!TextUtils.isEmpty(vinNumEditText.getText())){
                            //触摸时进行搜索
                            ArrayList<CJ_RollsRoyceVehiModel> searchVehicleList = new ArrayList<>();
                            for (int i = 0; i < allRollsRoyceVehiList.size(); i++) {
                                CJ_RollsRoyceVehiModel rollsRoyceVehiModel = allRollsRoyceVehiList.get(i);
                                String vinNumString = rollsRoyceVehiModel.getVin();
                                // indexOf not equal to -1 means the typed text occurs somewhere in
                                // the VIN, matched case-sensitively; it need not be a prefix.
                                if (vinNumString.indexOf(vinNumEditText.getText().toString()) != -1) {
                                    //有
                                    searchVehicleList.add(rollsRoyceVehiModel);
                                }
                            }
                            if (searchVehicleList.size() > 0){
                                rollsRoyceVehicleListView.setVisibility(View.VISIBLE);
                                setRollsRoyceVehiList(searchVehicleList);
                            }else{
                                rollsRoyceVehicleListView.setVisibility(View.GONE);
                            }
                        }else {
                            rollsRoyceVehicleListView.setVisibility(View.VISIBLE);
                            setRollsRoyceVehiList(allRollsRoyceVehiList);
                        }
                    }else{
                        rollsRoyceVehicleListView.setVisibility(View.GONE);
                    }
                }else{
                    rollsRoyceVehicleListView.setVisibility(View.GONE);
                }
            }
        });
        // Refilters on every change, including text set in code: a picked suggestion, a scan
        // result, and the reset after a successful submit. Empty text matches every VIN, since
        // indexOf of an empty string is 0.
        vinNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<CJ_RollsRoyceVehiModel> searchVehicleList = new ArrayList<>();
                for (int i = 0; i < allRollsRoyceVehiList.size(); i++) {
                    CJ_RollsRoyceVehiModel rollsRoyceVehiModel = allRollsRoyceVehiList.get(i);
                    String vinNumString = rollsRoyceVehiModel.getVin();
                    if (vinNumString.indexOf(s.toString()) != -1) {
                        //有
                        searchVehicleList.add(rollsRoyceVehiModel);
                    }
                }
                if (searchVehicleList.size() > 0){
                    rollsRoyceVehicleListView.setVisibility(View.VISIBLE);
                    setRollsRoyceVehiList(searchVehicleList);
                }else{
                    rollsRoyceVehicleListView.setVisibility(View.GONE);
                }

                // Emptying the field drops the picked vehicle and clears order number and model.
                // The invoice, purchaser and billing fields that the pick also filled keep their
                // values.
                if (s.toString().length() == 0){
                    selRollsRoyceVehiModel = null;
                    orderNumEditText.setText("");
                    vehiModelEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        scanVinImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_scanVin);
        // Opens the VIN scanner after the permission check. The result arrives in onActivityResult
        // under VIN_SCAN_RECOG.
        scanVinImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_scanVinImageButtonClick();
            }
        });

        //单号
        bgOrderNumView = findViewById(R.id.view_rollsRoyceDetail_bgOrderNum);
        orderNumEditText = findViewById(R.id.editText_rollsRoyceDetail_orderNum);

        //车型
        vehiModelEditText = findViewById(R.id.editText_rollsRoyceDetail_vehiModel);

        //在库
        rollsRoyceDetail_initWithConfigInLibView();

        //交车
        rollsRoyceDetail_initWithConfigInCarView();

        //试乘试驾
        rollsRoyceDetail_initWithConfigTryDrivingView();

        //签单
        rollsRoyceDetail_initWithConfigSignBillView();

        //车辆列表
        rollsRoyceVehicleListView = findViewById(R.id.listView_rollsRoyceVehicle);
        // Picking a suggestion makes it the selected vehicle and copies its values into the form.
        // Submit later reads that selection for importId and for the type-mismatch check.
        rollsRoyceVehicleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择
                selRollsRoyceVehiModel = rollsRoyceVehiList.get((int) id);
                // This setText fires onTextChanged, which refilters and may show the list again.
                // The hide call at the end of this handler closes it.
                vinNumEditText.setText(selRollsRoyceVehiModel.getVin());
                //回填车辆信息
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getOrderNumber())) {
                    orderNumEditText.setText(selRollsRoyceVehiModel.getOrderNumber());
                }else{
                    orderNumEditText.setText("");
                }
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getVehicleType())) {
                    vehiModelEditText.setText(selRollsRoyceVehiModel.getVehicleType());
                }else{
                    vehiModelEditText.setText("");
                }
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getInvoiceCode())) {
                    invoiceCodeEditText.setText(selRollsRoyceVehiModel.getInvoiceCode());
                }else{
                    invoiceCodeEditText.setText("");
                }
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getInvoiceNo())) {
                    invoiceNumberEditText.setText(selRollsRoyceVehiModel.getInvoiceNo());
                }else{
                    invoiceNumberEditText.setText("");
                }
                // The purchaser field is set along with its label, because submit reads the field
                // and not the button text. An empty account puts back the prompt text and an empty
                // value.
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getAccount())) {
                    purchaserButton.setText(selRollsRoyceVehiModel.getAccount());
                    purchaser = selRollsRoyceVehiModel.getAccount();
                }else{
                    purchaserButton.setText("请选择购买方");
                    purchaser = "";
                }
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getPurchasingUnit())) {
                    purchaseUnitEditText.setText(selRollsRoyceVehiModel.getPurchasingUnit());
                }else{
                    purchaseUnitEditText.setText("");
                }
                // The billing time is copied as raw server text into both the label and
                // invoiceDate; only the picker produces the yyyy-MM-dd form.
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getBillingTime())) {
                    invoiceDateButton.setText(selRollsRoyceVehiModel.getBillingTime());
                    invoiceDate = selRollsRoyceVehiModel.getBillingTime();
                }else{
                    invoiceDateButton.setText("请选择开票日期");
                    invoiceDate = "";
                }
                if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getInvoiceAmount())) {
                    invoiceMoneyEditText.setText(selRollsRoyceVehiModel.getInvoiceAmount());
                }else{
                    invoiceMoneyEditText.setText("");
                }
                // Hides the keyboard and the list that the setText above may have reopened, and
                // drops VIN focus.
                rollsRoyceDetail_hiddenKeyboardAction();
            }
        });
        mAdapter = new CJ_RollsRoyceVehicleAdapter(this);
        rollsRoyceVehicleListView.setAdapter(mAdapter);

        //照片来源
        bgPhotoSourceView = findViewById(R.id.view_rollsRoyceDetail_bgPhotoSource);
        photoSourceButton = findViewById(R.id.button_rollsRoyceDetail_photoSource);
        photoSourceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_photoSourceButtonClick();
            }
        });

        //备注
        remarkEditText = findViewById(R.id.editText_rollsRoyceDetail_remark);

        //车辆信息
        bgVehiInforView = findViewById(R.id.view_rollsRoyceDetail_bgVehiInfor);
        // The photo and grid sections start hidden. Only the type handler makes them visible, per
        // type.
        bgVehiInforView.setVisibility(View.GONE);
        vehiLeftFrontImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_vehiLeftFront);
        vehiLeftFrontImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_vehiLeftFrontImageButtonClick();
            }
        });
        vehiBumperImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_vehiBumper);
        vehiBumperImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_vehiBumperImageButtonClick();
            }
        });
        // The green-book and dashboard sections sit inside the vehicle-info block. Only the
        // test-drive and in-stock branches of the type handler change their visibility.
        bgVehiGreenBookView =  findViewById(R.id.view_rollsRoyceDetail_bgVehiGreenBook);
        vehiGreenBookImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_vehiGreenBook);
        vehiGreenBookImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_vehiGreenBookImageButtonClick();
            }
        });
        bgDashboardView = findViewById(R.id.view_rollsRoyceDetail_bgDashboard);
        dashboardImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_dashboard);
        dashboardImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_dashboardImageButtonClick();
            }
        });

        //机票照片
        bgPlaneTicketView = findViewById(R.id.view_rollsRoyceDetail_bgPlaneTicket);
        bgPlaneTicketView.setVisibility(View.GONE);
        planeTicketImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_planeTicket);
        planeTicketImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_planeTicketImageButtonClick();
            }
        });

        //三包凭证照片
        bgThreeVouchersPicView = findViewById(R.id.view_rollsRoyceDetail_bgThreeVouchersPic);
        bgThreeVouchersPicView.setVisibility(View.GONE);
        threeVouchersImageButton = findViewById(R.id.imageBtn_rollsRoyceDetail_threeVouchers);
        threeVouchersImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_threeVouchersImageButtonClick();
            }
        });

        //定金
        bgDepositView = findViewById(R.id.view_rollsRoyceDetail_bgDeposit);
        // Hidden until a delivery or signed-order type is picked. Those branches also hand the
        // adapter the current deposit list.
        bgDepositView.setVisibility(View.GONE);
        depositGridView = findViewById(R.id.gridview_rollsRoyceDetail_deposit);
        depositAdapter = new CJ_RollsRoyceUploadPicAdapter(this);
        //注册监听
        depositAdapter.setUploadPicOnItemListener(this);
        // Both grid adapters report cell taps to rollsRoyceUploadPicOnItemClick. There, the tapped
        // model's photoSort tells deposit cells from contract cells.
        depositGridView.setAdapter(depositAdapter);

        //合同
        bgContractsView = findViewById(R.id.view_rollsRoyceDetail_bgContracts);
        bgContractsView.setVisibility(View.GONE);
        contractsGridView = findViewById(R.id.gridview_rollsRoyceDetail_contracts);
        contractsAdapter = new CJ_RollsRoyceUploadPicAdapter(this);
        //注册监听
        contractsAdapter.setUploadPicOnItemListener(this);
        contractsGridView.setAdapter(contractsAdapter);

        //提交
        Button submitButton = findViewById(R.id.button_rollsRoyceDetail_submit);
        // Runs validation and, when it passes, uploads. isSubmit guards against a second upload
        // while the first is running.
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_submitButtonClick();
            }
        });

    }

    //初始化劳斯莱斯明细数据源
    private void _initWithRollsRoyceDetailData(){
        //初始化定金
        depositArrayList =  new ArrayList<>();

        // Each grid starts with one add cell of picType "1". photoSort "1" marks deposit cells and
        // "2" marks contract cells, and every cell added later copies the photoSort of its grid.
        // After a successful submit this method runs again and builds new lists; the adapters
        // receive them the next time a type is picked, because the type handler calls
        // setUploadPicList.
        CJ_RollsRoyceUploadPicModel dw4 = new CJ_RollsRoyceUploadPicModel();
        dw4.setPhotoSort("1");
        dw4.setPicType("1");

        depositArrayList.add(dw4);

        //初始化合同
        contractsArrayList =  new ArrayList<>();

        CJ_RollsRoyceUploadPicModel dw5 = new CJ_RollsRoyceUploadPicModel();
        dw5.setPhotoSort("2");
        dw5.setPicType("1");

        contractsArrayList.add(dw5);

    }

    //MARK:--------------------查询劳斯莱斯车辆列表--------------------
    private void _reloadWithRollsRoyceVehicleListData() {

        // Requests the vehicle list with the task's code, the literal "1" and the task's rrId.
        // Only success changes state; errors and failures show a message and leave the current
        // list in place.
        CJ_AreaCenterReqObject.reloadGetInspectImportListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String status, String data, String totalPage) {
                // Parses the data JSON as a list of CJ_RollsRoyceVehiModel and casts it to
                // ArrayList. The suggestion list on screen is not refreshed here; the next focus
                // change or keystroke uses the new data.
                allRollsRoyceVehiList = (ArrayList<CJ_RollsRoyceVehiModel>) FastJsonHelper.getJsonToList(data, CJ_RollsRoyceVehiModel.class);

            }

            @Override
            public void onError(int code, String status, String data) {
                // Shows the server's status text. The vehicle list keeps whatever it held before,
                // which is empty on the first load.
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, status, isRollsRoyceDetailProgress);

            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, msg, isRollsRoyceDetailProgress);
            }
        }, mRollsRoyceTaskModel.getCode(), "1", mRollsRoyceTaskModel.getRrId());
    }

    /**
     * Keeps rollsRoyceVehiList equal to what the adapter was last given. The item click handler
     * relies on this when it looks up rows by index.
     */
    public void setRollsRoyceVehiList(ArrayList<CJ_RollsRoyceVehiModel> vehicleArrayList) {
        rollsRoyceVehiList = vehicleArrayList;

        mAdapter.setVehicleList(rollsRoyceVehiList);
        mAdapter.notifyDataSetChanged();

    }


    //MARK:--------------------在库事件处理--------------------

    private void rollsRoyceDetail_initWithConfigInLibView(){

        // Section for the in-stock type: stock status, stock location and whether photos exist.
        bgInLibView = findViewById(R.id.view_rollsRoyceDetail_bgInLib);

        inLibStatusButton = findViewById(R.id.button_rollsRoyceDetail_inLibStatus);
        inLibStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_inLibStatusButtonClick();
            }
        });

        libAddressButton = findViewById(R.id.button_rollsRoyceDetail_libAddress);
        libAddressButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_libAddressButtonClick();
            }
        });

        havePicButton = findViewById(R.id.button_rollsRoyceDetail_havePic);
        havePicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_havePicButtonClick();
            }
        });

    }
    //库存状态
    private void rollsRoyceDetail_inLibStatusButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] inLibStatusList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, inLibStatusList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                // The code treats tagId as 1000 plus the index of the picked entry. Picking "是"
                // (index 1) gives tagId 1001, shows the label at index 1 and stores "1".
                inLibStatusButton.setText(inLibStatusList[tagId - 1000]);

                inLibStatus = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }

    //库存位置
    private void rollsRoyceDetail_libAddressButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] libAddressList = {"本店展厅", "售后展厅", "外展","车未到"};
        //初始化数据
        new ActionSheetDialog(this, libAddressList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                libAddressButton.setText(libAddressList[tagId - 1000]);

                // Stores the label itself, not the index. Example: tagId 1002 gives the third
                // label, and submit sends it as stockAddr.
                libAddress = libAddressList[tagId - 1000];
            }
        }).showActionSheetDialog();

    }

    //是否有照片
    private void rollsRoyceDetail_havePicButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] havePicList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, havePicList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                havePicButton.setText(havePicList[tagId - 1000]);

                // A value of "1" makes photo source, the 45° photo and the bumper photo required
                // for the in-stock type.
                havePic = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }


    //MARK:--------------------交车事件处理--------------------

    private void rollsRoyceDetail_initWithConfigInCarView(){

        bgInCarView = findViewById(R.id.view_rollsRoyceDetail_bgInCar);

        invoiceCodeEditText = findViewById(R.id.editText_rollsRoyceDetail_invoiceCode);
        invoiceNumberEditText = findViewById(R.id.editText_rollsRoyceDetail_invoiceNumber);
        invoiceMoneyEditText = findViewById(R.id.editText_rollsRoyceDetail_invoiceMoney);

        // Section for the delivery type: invoice data, three-vouchers answers and the related
        // dates.
        invoiceDateButton = findViewById(R.id.button_rollsRoyceDetail_invoiceDate);
        invoiceDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_invoiceDateButtonClick();
            }
        });

        vatInvoiceButton = findViewById(R.id.button_rollsRoyceDetail_vatInvoice);
        vatInvoiceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_vatInvoiceButtonClick();
            }
        });

        threeVouchersButton = findViewById(R.id.button_rollsRoyceDetail_threeVouchers);
        threeVouchersButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_threeVouchersButtonClick();
            }
        });

        threeVouchersDateButton = findViewById(R.id.button_rollsRoyceDetail_threeVouchersDate);
        threeVouchersDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_threeVouchersDateButtonClick();
            }
        });

        buyCarInvoiceDateButton = findViewById(R.id.button_rollsRoyceDetail_buyCarInvoiceDate);
        buyCarInvoiceDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_buyCarInvoiceDateButtonClick();
            }
        });

    }
    //开票日期
    private void rollsRoyceDetail_invoiceDateButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Unlike the other date pickers, this one and the buy-car invoice picker set no year
        // range, so the picker's own default range applies.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Zero-pads month and day, so the 5th of March becomes the year followed by
                // -03-05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                invoiceDate = simpleDateFormat.format(date);

                invoiceDateButton.setText(invoiceDate);
            }
        });
        timePickerView.show();
    }

    //是否有增值税发票
    private void rollsRoyceDetail_vatInvoiceButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] vatInvoiceList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, vatInvoiceList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                vatInvoiceButton.setText(vatInvoiceList[tagId - 1000]);

                // Stored as "0" or "1" and sent as vatInvoice. Submit only checks that a choice
                // was made.
                vatInvoice = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }

    //是否有三包凭证
    private void rollsRoyceDetail_threeVouchersButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] threeVouchersList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, threeVouchersList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                threeVouchersButton.setText(threeVouchersList[tagId - 1000]);

                // When this is "1", delivery submit also requires the three-vouchers delivery
                // date, the buy-car invoice date and the three-vouchers photo.
                threeVouchers = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }

    //三包交付车辆日期
    private void rollsRoyceDetail_threeVouchersDateButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // The current year is read from the clock on each tap, so the range moves with the date
        // the picker is opened.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);

        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Limits the year wheel to ten years either side of the current year: current year Y gives
        // Y-10 to Y+10.
        timePickerView.setRange(currentYear - 10, currentYear + 10);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                threeVouchersDate = simpleDateFormat.format(date);

                threeVouchersDateButton.setText(threeVouchersDate);
            }
        });
        timePickerView.show();

    }

    //开具购车发票日期
    private void rollsRoyceDetail_buyCarInvoiceDateButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Required by delivery submit only when threeVouchers is "1". It is sent as
        // issuePurchaseInvoiceTime either way, possibly null.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                buyCarInvoiceDate = simpleDateFormat.format(date);

                buyCarInvoiceDateButton.setText(buyCarInvoiceDate);
            }
        });
        timePickerView.show();
    }



    //MARK:--------------------试乘试驾事件处理--------------------

    private void rollsRoyceDetail_initWithConfigTryDrivingView(){

        // Section for the test-drive type: plate, mileage, on-scene answer, green-book answer and
        // plating date.
        bgTryDrivingView = findViewById(R.id.view_rollsRoyceDetail_bgTryDriving);

        licensePlateEditText = findViewById(R.id.editText_rollsRoyceDetail_licensePlate);
        mileageEditText = findViewById(R.id.editText_rollsRoyceDetail_mileage);

        onSceneButton = findViewById(R.id.button_rollsRoyceDetail_onScene);
        onSceneButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_onSceneButtonClick();
            }
        });

        haveGeenBookButton = findViewById(R.id.button_rollsRoyceDetail_haveGeenBook);
        haveGeenBookButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_haveGeenBookButtonClick();
            }
        });

        licensePlateDateButton = findViewById(R.id.button_rollsRoyceDetail_licensePlateDate);
        licensePlateDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_licensePlateDateButtonClick();
            }
        });

    }

    //是否在现场
    private void rollsRoyceDetail_onSceneButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] onSceneList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, onSceneList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                onSceneButton.setText(onSceneList[tagId - 1000]);

                // A value of "1" makes the photo source, the 45°, bumper and dashboard photos,
                // and, with haveGeenBook "1", the green-book photo required.
                onScene = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }

    //是否有绿本
    private void rollsRoyceDetail_haveGeenBookButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] haveGeenBookList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, haveGeenBookList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                haveGeenBookButton.setText(haveGeenBookList[tagId - 1000]);

                // Stored as "0" or "1". The green-book photo is required only when both this and
                // onScene are "1".
                haveGeenBook = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }

    //上牌日期
    private void rollsRoyceDetail_licensePlateDateButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);

        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Same ten-years-either-side range as the other ranged pickers; the plating date is
        // required unless the plate text is exactly "无".
        timePickerView.setRange(currentYear - 10, currentYear + 10);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                licensePlateDate = simpleDateFormat.format(date);

                licensePlateDateButton.setText(licensePlateDate);
            }
        });
        timePickerView.show();

    }



    //MARK:--------------------签单事件处理--------------------

    private void rollsRoyceDetail_initWithConfigSignBillView(){

        // Section shared by delivery and signed order: purchaser, purchasing unit, contract
        // amounts, remittance voucher, contract date and expected delivery date.
        bgSignBillView = findViewById(R.id.view_rollsRoyceDetail_bgSignBill);

        purchaserButton = findViewById(R.id.button_rollsRoyceDetail_purchaser);
        purchaserButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_purchaserButtonClick();
            }
        });

        purchaseUnitEditText = findViewById(R.id.editText_rollsRoyceDetail_purchaseUnit);

        contractAmountEditText = findViewById(R.id.editText_rollsRoyceDetail_contractAmount);

        contractDateButton = findViewById(R.id.button_rollsRoyceDetail_contractDate);
        contractDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_contractDateButtonClick();
            }
        });

        contractDepositAmountEditText = findViewById(R.id.editText_rollsRoyceDetail_contractDepositAmount);

        remitVoucherButton = findViewById(R.id.button_rollsRoyceDetail_remitVoucher);
        remitVoucherButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_remitVoucherButtonClick();
            }
        });


        inCarDateButton = findViewById(R.id.button_rollsRoyceDetail_inCarDate);
        inCarDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                rollsRoyceDetail_inCarDateButtonClick();
            }
        });

    }

    //购买方
    private void rollsRoyceDetail_purchaserButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] purchaserList = {"公户", "个人"};
        //初始化数据
        new ActionSheetDialog(this, purchaserList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                // Index 0 is "公户" and index 1 is "个人". Submit requires a purchasing unit only when
                // the stored text equals the first label.
                purchaserButton.setText(purchaserList[tagId - 1000]);

                purchaser = purchaserList[tagId - 1000];
            }
        }).showActionSheetDialog();

    }

    //定金是否有汇款凭证
    private void rollsRoyceDetail_remitVoucherButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] remitVoucherList = {"否", "是"};
        //初始化数据
        new ActionSheetDialog(this, remitVoucherList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                remitVoucherButton.setText(remitVoucherList[tagId - 1000]);

                // A value of "1" makes at least one deposit photo required in both delivery and
                // signed order.
                remitVoucher = String.valueOf(tagId - 1000);
            }
        }).showActionSheetDialog();

    }

    //合同签订日期
    private void rollsRoyceDetail_contractDateButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                contractDate = simpleDateFormat.format(date);

                // The label is updated first. The call below then decides whether the deposit
                // fields become required for delivery.
                contractDateButton.setText(contractDate);

                //判断合同日期
                judgeContractDateAction(date);

            }
        });
        timePickerView.show();
    }

    //判断合同日期
    private void judgeContractDateAction(Date date){
        //获取系统当前的年月数据和日期
        Calendar calendarSys = Calendar.getInstance();
        // Reads the current month and year at call time, so the outcome depends on when the date
        // was picked, not on when submit runs.
        calendarSys.setTime(new Date());//获取系统的日期

        int sysYearSys = calendarSys.get(Calendar.YEAR);//系统当前年份
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. The picked date is converted
        // the same way below, so the two can be compared directly.
        int sysMonthSys = calendarSys.get(Calendar.MONTH) + 1;//系统当前月份

        //选择的合同日期判断
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        int sysYearOfDate = calendarDate.get(Calendar.YEAR);//所选日期年份
        int sysMonthOfDate = calendarDate.get(Calendar.MONTH) + 1;//所选日期月份

        //进行判断
        if (sysMonthSys == 1){
            // In January the only month that counts is December of the year before. Today in
            // January, a December pick from last year gives "1", and a December pick from any
            // other year, or any other month, gives "2".
            if (sysMonthOfDate == 12 && sysYearOfDate == (sysYearSys - 1)){
                isContractDate = "1";
            }else{
                isContractDate = "2";
            }
        }else {
            // Outside January the chosen date must be in the current year, with a month number
            // equal to the current month number minus one. E.g. today in March, a February pick
            // gives "1" and a March pick gives "2".
            if (sysMonthOfDate == (sysMonthSys - 1) && sysYearOfDate == sysYearSys){
                isContractDate = "1";
            }else {
                isContractDate = "2";
            }
        }

    }

    //预计交车时间
    private void rollsRoyceDetail_inCarDateButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);

        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Year range is the current year plus or minus ten, recomputed on each tap.
        timePickerView.setRange(currentYear - 10, currentYear + 10);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                inCarDate = simpleDateFormat.format(date);

                inCarDateButton.setText(inCarDate);
            }
        });
        timePickerView.show();

    }

    //MARK:--------------------类型事件处理--------------------
    //类型选择
    private void rollsRoyceDetail_typeButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String[] typeStrs = {"交车", "签单", "试乘试驾车", "在库"};
        //初始化数据
        new ActionSheetDialog(this, typeStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {
                // Maps the picked index to the type code sent to the server. Example: "在库" is at
                // index 3, tagId 1003, so taskTypeStr becomes "4".
                taskTypeStr = String.valueOf(tagId - 1000 + 1);

                typeTextView.setText(typeStrs[tagId - 1000]);

                // Each branch sets the visibility of every top-level section, so switching type
                // hides the sections of the previous type. bgVehiGreenBookView and bgDashboardView
                // change only in the two branches that show bgVehiInforView.
                if (tagId == 1000) {
                    //交车
                    bgVinNumView.setVisibility(View.VISIBLE);
                    bgOrderNumView.setVisibility(View.VISIBLE);
                    bgInLibView.setVisibility(View.GONE);
                    bgInCarView.setVisibility(View.VISIBLE);
                    bgTryDrivingView.setVisibility(View.GONE);
                    bgSignBillView.setVisibility(View.VISIBLE);
                    bgPhotoSourceView.setVisibility(View.GONE);
                    bgDepositView.setVisibility(View.VISIBLE);
                    // The adapters are handed the current lists each time a type with grids is
                    // picked. This is also how the new lists built after a successful submit reach
                    // the grids.
                    depositAdapter.setUploadPicList(depositArrayList);
                    depositAdapter.notifyDataSetChanged();
                    bgPlaneTicketView.setVisibility(View.VISIBLE);
                    bgThreeVouchersPicView.setVisibility(View.VISIBLE);
                    bgContractsView.setVisibility(View.VISIBLE);
                    contractsAdapter.setUploadPicList(contractsArrayList);
                    contractsAdapter.notifyDataSetChanged();
                    bgVehiInforView.setVisibility(View.GONE);
                } else if (tagId == 1001) {
                    //签单
                    bgVinNumView.setVisibility(View.GONE);
                    // Signed order shows no VIN section, which matches submit skipping the VIN
                    // check for type "2".
                    bgOrderNumView.setVisibility(View.VISIBLE);
                    bgInLibView.setVisibility(View.GONE);
                    bgInCarView.setVisibility(View.GONE);
                    bgTryDrivingView.setVisibility(View.GONE);
                    bgSignBillView.setVisibility(View.VISIBLE);
                    bgPhotoSourceView.setVisibility(View.GONE);
                    bgDepositView.setVisibility(View.VISIBLE);
                    depositAdapter.setUploadPicList(depositArrayList);
                    depositAdapter.notifyDataSetChanged();
                    bgPlaneTicketView.setVisibility(View.GONE);
                    bgThreeVouchersPicView.setVisibility(View.GONE);
                    bgContractsView.setVisibility(View.VISIBLE);
                    contractsAdapter.setUploadPicList(contractsArrayList);
                    contractsAdapter.notifyDataSetChanged();
                    bgVehiInforView.setVisibility(View.GONE);
                } else if (tagId == 1002) {
                    //试乘试驾
                    bgVinNumView.setVisibility(View.VISIBLE);
                    // Test drive shows the photo source and all four vehicle photo slots,
                    // including the green book and dashboard.
                    bgOrderNumView.setVisibility(View.GONE);
                    bgInLibView.setVisibility(View.GONE);
                    bgInCarView.setVisibility(View.GONE);
                    bgTryDrivingView.setVisibility(View.VISIBLE);
                    bgSignBillView.setVisibility(View.GONE);
                    bgPhotoSourceView.setVisibility(View.VISIBLE);
                    bgDepositView.setVisibility(View.GONE);
                    bgPlaneTicketView.setVisibility(View.GONE);
                    bgThreeVouchersPicView.setVisibility(View.GONE);
                    bgContractsView.setVisibility(View.GONE);
                    bgVehiInforView.setVisibility(View.VISIBLE);
                    bgVehiGreenBookView.setVisibility(View.VISIBLE);
                    bgDashboardView.setVisibility(View.VISIBLE);
                } else if (tagId == 1003) {
                    //在库
                    bgVinNumView.setVisibility(View.VISIBLE);
                    // In stock shows the vehicle-info block but hides green book and dashboard, so
                    // only the 45° and bumper slots remain.
                    bgOrderNumView.setVisibility(View.GONE);
                    bgInLibView.setVisibility(View.VISIBLE);
                    bgInCarView.setVisibility(View.GONE);
                    bgTryDrivingView.setVisibility(View.GONE);
                    bgSignBillView.setVisibility(View.GONE);
                    bgPhotoSourceView.setVisibility(View.VISIBLE);
                    bgDepositView.setVisibility(View.GONE);
                    bgPlaneTicketView.setVisibility(View.GONE);
                    bgThreeVouchersPicView.setVisibility(View.GONE);
                    bgContractsView.setVisibility(View.GONE);
                    bgVehiInforView.setVisibility(View.VISIBLE);
                    bgVehiGreenBookView.setVisibility(View.GONE);
                    bgDashboardView.setVisibility(View.GONE);
                }
            }
        }).showActionSheetDialog();
    }

    //MARK:--------------------扫码事件处理--------------------
    //初始化并跳转至扫码界面
    private void rollsRoyceDetail_scanVinImageButtonClick() {
        rollsRoyceDetail_hiddenKeyboardAction();
        // When getPermission returns true the scanner opens at once. Otherwise nothing opens here,
        // and the PERMISSION_CODE branch of onRequestPermissionsResult opens it when it runs with
        // the camera granted.
        if (permissionsUtil.getPermission(permissionsCamera)) {
            Intent intentVin = new Intent(this, EtopScanVinActivity.class);
            Bundle lsupBundle = new Bundle();
            // Passes the scan mode set in onCreate. The permission-result path passes the same
            // value through UIHelper.
            lsupBundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intentVin.putExtras(lsupBundle);
            startActivityForResult(intentVin, VIN_SCAN_RECOG);
        }
    }

    //MARK:--------------------照片来源事件处理--------------------
    private void rollsRoyceDetail_photoSourceButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //弹出框
        final String [] photoSourceList = new String[]{"盘库员自拍", "经销商代拍"};
        //初始化数据
        new ActionSheetDialog(this, photoSourceList, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tagId) {

                // Stores the label itself, which is sent unchanged as photoSource.
                photoSource = photoSourceList[tagId - 1000];
                photoSourceButton.setText(photoSource);

            }
        }).showActionSheetDialog();

    }

    //MARK:--------------------45°图片事件处理--------------------
    private void rollsRoyceDetail_vehiLeftFrontImageButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // An empty slot starts the capture chain with picTag 1, and a filled slot opens the
        // preview under request code 1000. Here, and for grid cells, the chain starts only when
        // judgeIsOpenLocation returns true. The other single-photo slots start location without
        // that check.
        if (vehiLeftFrontBytes == null){
            if (LocationPermission.judgeIsOpenLocation(this,locationManager)){
                //开启定位
                rollsRoyceDetail_getCurrentLocationAction(1);
            }
        }else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            // Every preview in this class passes LookPicType 4. A result code of 1003 from the
            // preview clears the slot in onActivityResult.
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", vehiLeftFrontPath);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1000);
        }

    }

    //MARK:--------------------车档图片事件处理--------------------
    private void rollsRoyceDetail_vehiBumperImageButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Tag 2 leads the watermark step to fill the bumper fields. A filled slot previews under
        // request code 1001.
        if (vehiBumperBytes == null){
            //开启定位
            rollsRoyceDetail_getCurrentLocationAction(2);
            
        }else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", vehiBumperPath);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1001);
        }

    }

    //MARK:--------------------绿本事件处理--------------------
    private void rollsRoyceDetail_vehiGreenBookImageButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Tag 3 fills the green-book fields. Previews use request code 1002.
        if (vehiGreenBookBytes == null){
            //开启定位
            rollsRoyceDetail_getCurrentLocationAction(3);

        }else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", vehiGreenBookPath);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1002);
        }

    }

    //MARK:--------------------仪表盘立图片事件处理--------------------
    private void rollsRoyceDetail_dashboardImageButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Tag 4 fills the dashboard fields. Previews use request code 1006, because 1004 already
        // belongs to the three-vouchers slot.
        if (dashboardBytes == null){
            //开启定位
            rollsRoyceDetail_getCurrentLocationAction(4);

        }else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", dashboardPath);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1006);
        }

    }

    //MARK:--------------------机票照片事件处理--------------------
    private void rollsRoyceDetail_planeTicketImageButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Tag 5 fills the plane-ticket fields. Previews use request code 1003, the same number as
        // the delete result code but checked in a different parameter.
        if (planeTicketBytes == null){
            //开启定位
            rollsRoyceDetail_getCurrentLocationAction(5);

        }else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", planeTicketPath);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1003);
        }

    }

    //MARK:--------------------三包凭证照片事件处理--------------------
    private void rollsRoyceDetail_threeVouchersImageButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // Tag 6 fills the three-vouchers fields. Previews use request code 1004.
        if (threeVouchersBytes == null){
            //开启定位
            rollsRoyceDetail_getCurrentLocationAction(6);

        }else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", threeVouchersPath);

            intent.putExtras(bundle);

            startActivityForResult(intent, 1004);
        }

    }

    //MARK:--------------------开始定位--------------------
    //开始定位
    private void rollsRoyceDetail_getCurrentLocationAction(final int picTag){
        //百度地图管理器
        final CJ_BaiduMapManager baiduMapManager = new CJ_BaiduMapManager(this);
        // Each capture creates its own manager. Both callbacks stop it; success goes on to the
        // camera and failure ends the chain with an error message.
        baiduMapManager.getBaiduMapLocationInformationHalfSecond();
        baiduMapManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitudeString, String longitudeString, String addressString, String cityString) {
                // The result is kept in fields because the watermark step reads currentAddress
                // later. The camera is opened only on this success path, so a failed location
                // shows an error and takes no photo.
                currentLongitudeStr = longitudeString;
                currentLatitudeStr = latitudeString;
                currentAddress = addressString;

                //关闭定位
                baiduMapManager.stopBaiduMapLocation();

                //调用相机
                rollsRoyceDetail_addOfCameraAction(picTag);
            }

            @Override
            public void failureBaiduMapAction(String failureMessage) {
                // The camera is not opened, so the slot or grid cell stays as it was.
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, failureMessage, isRollsRoyceDetailProgress);
                baiduMapManager.stopBaiduMapLocation();
            }
        });
    }

    //拍照
    private void rollsRoyceDetail_addOfCameraAction(final int picTag){

        //启动相机
        Calendar calendar =  Calendar.getInstance();
        // The camera file is named after the current time in milliseconds plus .png, inside
        // photoPath.
        String fileName =  calendar.getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(this, photoPath, fileName);
        // A camera error is ignored, and a cancel shows a toast; neither changes any slot. Success
        // passes the saved file path and the same picTag on to the watermark step.
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onError(String msg) {
            }
            @Override
            public void onCancel() {
                Toast.makeText(CJ_RollsRoyceDetailActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData result) {
                rollsRoyceDetail_saveWaterMarkPhoto(result.getmFilePath(), picTag);

            }
        });
    }

    //添加地址打上时间水印
    private void rollsRoyceDetail_saveWaterMarkPhoto(String oldPhotoPath, int picTag){
        String separator = File.separator;

        // Decodes the camera file at full size. The same bitmap is drawn on, shown in the button
        // and written out below.
        Bitmap oldBitmap = BitmapFactory.decodeFile(oldPhotoPath);

        // Two text lines are drawn: the address from the last successful location, and the current
        // time as yyyy-MM-dd HH:mm:ss.
        ArrayList<String> strlst = new ArrayList<String>();
        strlst.add("地址:" + currentAddress);
        String newDateStr = GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss");
        strlst.add("日期(android):" + newDateStr);
        // The text size is the dp_5 dimension converted to pixels, so it follows screen density.
        float size = CJ_RollsRoyceDetailActivity.this.getResources().getDimension(R.dimen.dp_5);
        // Draws the lines at the bottom-left and returns the marked bitmap. The bytes for upload
        // are made from it next at quality 80.
        Bitmap mark = ImageWaterMarkUtil.drawMoreTextToLeftBottom(CJ_RollsRoyceDetailActivity.this, size,
                oldBitmap, strlst);
        //要转化成JPGE格式
        byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(mark, 80);

        File oldFile = new File(photoPath);

        if (!oldFile.exists()){
            //如果未创建创建文件夹
            oldFile.mkdir();
        }
        // The copy gets its own timestamp name, taken after the drawing work, in the same folder
        // as the camera file.
        File newFile = new File(oldFile, Calendar.getInstance().getTimeInMillis() + ".png");

        try {
            // Writes the marked bitmap as JPEG at quality 100 into the .png-named copy. The upload
            // bytes were made separately, at quality 80, above.
            FileOutputStream out = new FileOutputStream(newFile);
            mark.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // Slot fields are set only after the copy has been written. If opening or writing the
            // file throws, the slot keeps its previous state and an error is shown.
            if (picTag == 1){
                //45°
                vehiLeftFrontImageButton.setImageBitmap(mark);
                vehiLeftFrontBytes = bytes;
                // For this slot the preview path is the camera's own file, while the button and
                // the upload use the watermarked bitmap.
                vehiLeftFrontPath = oldPhotoPath;
            }else if (picTag == 2){
                //车档
                vehiBumperImageButton.setImageBitmap(mark);
                vehiBumperBytes = bytes;
                vehiBumperPath = oldPhotoPath;
            }else if (picTag == 3){
                //绿本
                vehiGreenBookImageButton.setImageBitmap(mark);
                vehiGreenBookBytes = bytes;
                vehiGreenBookPath = oldPhotoPath;
            }else if (picTag == 4){
                //仪表盘
                dashboardImageButton.setImageBitmap(mark);
                dashboardBytes = bytes;
                dashboardPath = oldPhotoPath;
            }else if (picTag == 5){
                //机票照片
                planeTicketImageButton.setImageBitmap(mark);
                planeTicketBytes = bytes;
                planeTicketPath = oldPhotoPath;
                // For the plane-ticket slot the preview path ends up as the watermarked copy,
                // replacing the camera path set on the line above.
                planeTicketPath = newFile.getAbsolutePath();
                // getCanonicalPath may throw IOException. Such an exception is caught by the
                // handler below, after the slot fields are already set.
                Log.d(TAG, "getAbsolutePath: " + planeTicketPath +
                        "file.getPath():" + newFile.getPath() +
                        "getCanonicalPath:" + newFile.getCanonicalPath());
            }else if (picTag == 6){
                //三包凭证照片
                threeVouchersImageButton.setImageBitmap(mark);
                threeVouchersBytes = bytes;
                threeVouchersPath = oldPhotoPath;
            }else if (picTag == 7){
                //合同或定金照片
                selUploadPicModel.setPicType("3");
                // Grid cells keep only a path. The cell turns into picType "3" pointing at the
                // watermarked copy, and submit decodes and compresses that file again.
                selUploadPicModel.setPicPath(newFile.getAbsolutePath());

                // photoSort picks which grid to redraw. The cell was changed in place in its list,
                // so no setUploadPicList call is needed.
                if (selUploadPicModel.getPhotoSort().equals("1")){
                    //定金
                    depositAdapter.notifyDataSetChanged();
                }else if (selUploadPicModel.getPhotoSort().equals("2")){
                    //合同
                    contractsAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Shown when writing the copy fails; the user has to take the photo again.
            ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "照片保存失败，请重新拍照！", isRollsRoyceDetailProgress);
        }

    }

    //MARK:--------------------提交事件处理--------------------
    private void rollsRoyceDetail_submitButtonClick() {
        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        //验证数据
        isSubmit = isSubmit + 1;

        // Example: idle at 1, the tap makes it 2 and continues. A second tap before the callback
        // makes it 3 and stops here, and the callback then resets it to 1.
        if (isSubmit > 2) {
            return;
        }

        // No type picked yet, or the empty value left after a successful submit.
        if (GeneralUtils.isNullOrZeroLenght(taskTypeStr)){
            //请选择类型
            ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择类型！", isRollsRoyceDetailProgress);
            // Each failed check resets the counter to 1, so the next tap runs the whole validation
            // again.
            isSubmit = 1;
            return;
        }

        // Every type except signed order needs a VIN; type "2" hides the VIN section.
        if (!taskTypeStr.equals("2")){
            if (TextUtils.isEmpty(vinNumEditText.getText())){
                //车架号
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请扫描或输入车架号！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
        }

        // The order number is required for delivery and signed order, the two types that show that
        // section.
        if (taskTypeStr.equals("1") || taskTypeStr.equals("2")){
            //交车、签单时 判断订单号
            if (TextUtils.isEmpty(orderNumEditText.getText())){
                //请输入订单号
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入订单号！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
        }

        // The vehicle model is required for all four types and is sent as vehicleType.
        if(TextUtils.isEmpty(vehiModelEditText.getText())){
            //请输入车型
            ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入车型！", isRollsRoyceDetailProgress);
            isSubmit = 1;
            return;
        }

        //定金照片
        ArrayList<CJ_RollsRoyceUploadPicModel> depositPhotoReadyList = new ArrayList<>();
        // Only cells with picType "3" and a non-empty path count, so the add cell and empty slots
        // are skipped. Both lists are built for every type but used only by types "1" and "2".
        for (int i = 0; i < depositArrayList.size(); i++) {
            CJ_RollsRoyceUploadPicModel dw = depositArrayList.get(i);
            if (dw.getPicType().equals("3")){
                if(!GeneralUtils.isNullOrZeroLenght(dw.getPicPath())){
                    depositPhotoReadyList.add(dw);
                }
            }
        }
        //合同照片
        ArrayList<CJ_RollsRoyceUploadPicModel> contractPhotoReadyList = new ArrayList<>();
        for (int i = 0; i < contractsArrayList.size(); i++) {
            CJ_RollsRoyceUploadPicModel dw = contractsArrayList.get(i);
            if (dw.getPicType().equals("3")){
                if(!GeneralUtils.isNullOrZeroLenght(dw.getPicPath())){
                    contractPhotoReadyList.add(dw);
                }
            }
        }

        // exterRequesTdic holds the text fields. fileKeys and fileValues are parallel lists, the
        // key at index i naming the bytes at index i, and a key may repeat.
        HashMap<String, String> exterRequesTdic = new HashMap<>();
        ArrayList<String> fileKeys = new ArrayList<>();
        ArrayList<byte[]> fileValues = new ArrayList<>();

        // Delivery checks run in on-screen order and stop at the first missing value, showing that
        // field's message.
        if (taskTypeStr.equals("1")){
            //交车

            //判断情况
            if (TextUtils.isEmpty(invoiceCodeEditText.getText())){
                //发票代码
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入发票代码！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (TextUtils.isEmpty(invoiceNumberEditText.getText())){
                //发票号码
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入发票号码！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (TextUtils.isEmpty(invoiceMoneyEditText.getText())){
                //开票金额
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入开票金额！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(invoiceDate)){
                //开票日期
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择开票日期！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(vatInvoice)){
                //是否增值税发票
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择是否增值税发票！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(threeVouchers)){
                //是否有三包凭证
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择是否有三包凭证！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            // Safe to compare at this point because the null check just above has passed; a "1"
            // adds the two three-vouchers dates to the required fields.
            if (threeVouchers.equals("1")){
                if (GeneralUtils.isNullOrZeroLenght(threeVouchersDate)) {
                    //三包交付车辆日期
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择三包交付车辆日期！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(buyCarInvoiceDate)){
                    //开具购车发票日期
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择开具购车发票日期！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }
            if (GeneralUtils.isNullOrZeroLenght(purchaser)){
                //购买方
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择购买方！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            // Only the first purchaser label requires a purchasing unit. For "个人" an empty unit is
            // allowed and sent as an empty string.
            if (purchaser.equals("公户")){

                if (TextUtils.isEmpty(purchaseUnitEditText.getText())){
                    //购货单位
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入购货单位！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }
            if (TextUtils.isEmpty(contractAmountEditText.getText())){
                //合同金额
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入合同金额！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(contractDate)){
                //合同签订日期
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择合同签订日期！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            // isContractDate "1" (contract signed in the previous month) makes the deposit fields
            // required; "2" skips them.
            if (isContractDate.equals("1")){

                if (TextUtils.isEmpty(contractDepositAmountEditText.getText())){
                    //合同定金金额
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入合同定金金额！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }

                if (GeneralUtils.isNullOrZeroLenght(remitVoucher)){
                    //定金是否有汇款凭证
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择定金是否有汇款凭证！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }

                if (GeneralUtils.isNullOrZeroLenght(inCarDate)){
                    //预计交车时间
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择预计交车时间！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }

            }

            // The plane-ticket photo is required for every delivery submission. The three-vouchers
            // photo depends on the answer above.
            if (planeTicketBytes == null){
                //机票照片
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传机票照片！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            if (threeVouchers.equals("1")){
                //三包凭证
                if (threeVouchersBytes == null){
                    //三包凭证照片
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传三包凭证照片！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }

            // Deposit photos are required only when the remittance-voucher answer is "1". With "0"
            // or no answer the deposit grid may stay empty.
            if (!GeneralUtils.isNullOrZeroLenght(remitVoucher)){
                if(remitVoucher.equals("1")){
                    //定金照片
                    if (depositPhotoReadyList.size() == 0){
                        //定金照片
                        ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传定金照片！", isRollsRoyceDetailProgress);
                        isSubmit = 1;
                        return;
                    }
                }
            }

            // Every key is sent each time, with an empty array where no photo exists. Deposit and
            // contract keys repeat once per photo: two deposit photos give two depositFiles
            // entries, and none gives one empty entry.
            fileKeys = new ArrayList<>();
            fileValues = new ArrayList<>();

            fileKeys.add("fortyFiveDegressFile");
            fileValues.add(new byte[0]);
            fileKeys.add("bumperFile");
            fileValues.add(new byte[0]);
            fileKeys.add("greenBookFile");
            fileValues.add(new byte[0]);
            fileKeys.add("dashboardFile");
            fileValues.add(new byte[0]);
            fileKeys.add("planeTicketFile");
            fileValues.add(planeTicketBytes);
            if (threeVouchersBytes != null){
                //三包凭证
                fileKeys.add("threePacksFile");
                fileValues.add(threeVouchersBytes);
            }else{
                fileKeys.add("threePacksFile");
                fileValues.add(new byte[0]);
            }
            //定金
            if (depositPhotoReadyList.size() > 0){
                for (int i = 0; i < depositPhotoReadyList.size(); i++) {
                    CJ_RollsRoyceUploadPicModel model = depositPhotoReadyList.get(i);

                    // Each ready cell's watermarked copy is decoded again and converted at quality
                    // 80, the same quality used for the single-photo slots.
                    Bitmap bitmap = BitmapFactory.decodeFile(model.getPicPath());
                    byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                    fileKeys.add("depositFiles");
                    fileValues.add(bytes);
                }
            }else{
                fileKeys.add("depositFiles");
                fileValues.add(new byte[0]);
            }
            //合同
            if (contractPhotoReadyList.size() > 0 ){
                for (int i = 0; i < contractPhotoReadyList.size(); i++) {
                    CJ_RollsRoyceUploadPicModel model = contractPhotoReadyList.get(i);

                    Bitmap bitmap = BitmapFactory.decodeFile(model.getPicPath());
                    byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                    fileKeys.add("contractFiles");
                    fileValues.add(bytes);
                }
            }else {
                fileKeys.add("contractFiles");
                fileValues.add(new byte[0]);
            }

            // Optional values go in as they are, so entries such as
            // threeGuaranteesDeliveryVehicleTime or contractDepositMoney may be null or empty when
            // the answers above did not require them.
            exterRequesTdic.put("vin", vinNumEditText.getText().toString());
            exterRequesTdic.put("orderNumber", orderNumEditText.getText().toString());
            exterRequesTdic.put("invoiceCode", invoiceCodeEditText.getText().toString());
            exterRequesTdic.put("invoiceNo", invoiceNumberEditText.getText().toString());
            exterRequesTdic.put("invoiceAmount", invoiceMoneyEditText.getText().toString());
            exterRequesTdic.put("billingTime", invoiceDate);
            exterRequesTdic.put("vatInvoice", vatInvoice);
            exterRequesTdic.put("isThreeGuaranteesVoucher", threeVouchers);
            exterRequesTdic.put("threeGuaranteesDeliveryVehicleTime", threeVouchersDate);
            exterRequesTdic.put("issuePurchaseInvoiceTime", buyCarInvoiceDate);
            exterRequesTdic.put("account", purchaser);
            // An empty unit is sent as an empty string, so the key is present even for individual
            // purchasers.
            if (!TextUtils.isEmpty(purchaseUnitEditText.getText())){
                exterRequesTdic.put("purchasingUnit", purchaseUnitEditText.getText().toString());
            }else{
                //未填写时传空字符串
                exterRequesTdic.put("purchasingUnit", "");
            }
            exterRequesTdic.put("contractMoney", contractAmountEditText.getText().toString());
            exterRequesTdic.put("contractDepositMoney", contractDepositAmountEditText.getText().toString());
            exterRequesTdic.put("isRemittanceVoucher", remitVoucher);
            exterRequesTdic.put("contractTime", contractDate);
            exterRequesTdic.put("estimatedDeliveryTime", inCarDate);

        }else if (taskTypeStr.equals("2")){
            //签单

            //判断情况
            if (GeneralUtils.isNullOrZeroLenght(purchaser)){
                //购买方
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择购买方！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            // The purchasing unit is required only for the first purchaser label, as in delivery.
            if (purchaser.equals("公户")){

                if (TextUtils.isEmpty(purchaseUnitEditText.getText())){
                    //购货单位
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入购货单位！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }
            if (TextUtils.isEmpty(contractAmountEditText.getText())){
                //合同金额
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入合同金额！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(contractDate)){
                //合同签订日期
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择合同签订日期！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            // Unlike delivery, signed order always requires the deposit amount, the
            // remittance-voucher answer and the expected delivery date, whatever the contract
            // date.
            if (TextUtils.isEmpty(contractDepositAmountEditText.getText())){
                //合同定金金额
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入合同定金金额！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(remitVoucher)){
                //定金是否有汇款凭证
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择定金是否有汇款凭证！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(inCarDate)){
                //预计交车时间
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择预计交车时间！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            if (!GeneralUtils.isNullOrZeroLenght(remitVoucher)){
                if(remitVoucher.equals("1")){
                    //定金照片
                    if (depositPhotoReadyList.size() == 0){
                        //定金照片
                        ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传定金照片！", isRollsRoyceDetailProgress);
                        isSubmit = 1;
                        return;
                    }
                }
            }

            // All single-photo keys are sent with empty arrays. Only deposit and contract photos
            // carry data for this type.
            fileKeys = new ArrayList<>();
            fileValues = new ArrayList<>();

            fileKeys.add("fortyFiveDegressFile");
            fileValues.add(new byte[0]);
            fileKeys.add("bumperFile");
            fileValues.add(new byte[0]);
            fileKeys.add("greenBookFile");
            fileValues.add(new byte[0]);
            fileKeys.add("dashboardFile");
            fileValues.add(new byte[0]);
            fileKeys.add("planeTicketFile");
            fileValues.add(new byte[0]);
            fileKeys.add("threePacksFile");
            fileValues.add(new byte[0]);
            //定金
            if (depositPhotoReadyList.size() > 0){
                for (int i = 0; i < depositPhotoReadyList.size(); i++) {
                    CJ_RollsRoyceUploadPicModel model = depositPhotoReadyList.get(i);

                    Bitmap bitmap = BitmapFactory.decodeFile(model.getPicPath());
                    byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                    fileKeys.add("depositFiles");
                    fileValues.add(bytes);
                }
            }else{
                fileKeys.add("depositFiles");
                fileValues.add(new byte[0]);
            }
            //合同
            if (contractPhotoReadyList.size() > 0 ){
                for (int i = 0; i < contractPhotoReadyList.size(); i++) {
                    CJ_RollsRoyceUploadPicModel model = contractPhotoReadyList.get(i);

                    Bitmap bitmap = BitmapFactory.decodeFile(model.getPicPath());
                    byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                    fileKeys.add("contractFiles");
                    fileValues.add(bytes);
                }
            }else {
                fileKeys.add("contractFiles");
                fileValues.add(new byte[0]);
            }


            // No vin is sent for this type, matching the hidden VIN section.
            exterRequesTdic.put("orderNumber", orderNumEditText.getText().toString());
            exterRequesTdic.put("account", purchaser);
            if (!TextUtils.isEmpty(purchaseUnitEditText.getText())){
                exterRequesTdic.put("purchasingUnit", purchaseUnitEditText.getText().toString());
            }else{
                //未填写时传空字符串
                exterRequesTdic.put("purchasingUnit", "");
            }
            exterRequesTdic.put("contractMoney", contractAmountEditText.getText().toString());
            exterRequesTdic.put("contractDepositMoney", contractDepositAmountEditText.getText().toString());
            exterRequesTdic.put("isRemittanceVoucher", remitVoucher);
            exterRequesTdic.put("contractTime", contractDate);
            exterRequesTdic.put("estimatedDeliveryTime", inCarDate);

        }else if (taskTypeStr.equals("3")){
            //试乘试驾

            //判断情况
            if (TextUtils.isEmpty(licensePlateEditText.getText())){
                //车牌号
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入车牌号，未上牌填无！", isRollsRoyceDetailProgress);
                // The prompt asks for "无" when the car has no plate, so the plate field is never
                // left empty.
                isSubmit = 1;
                return;
            }
            if (TextUtils.isEmpty(mileageEditText.getText())){
                //公里数
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请输入公里数！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(onScene)){
                //是否在现场?
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择是否在现场！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(haveGeenBook)){
                //是否有绿本?
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择是否有绿本！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }
            // A plate of exactly "无" skips the plating date. Any other text, including "无" with
            // spaces, requires it.
            if (licensePlateEditText.getText().toString().equals("无")){
                //不为车牌号
            }else{
                if (GeneralUtils.isNullOrZeroLenght(licensePlateDate)) {
                    //上牌日期
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择上牌日期！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }

            // When on scene ("1") the photo source, the 45°, bumper and dashboard photos are
            // required, plus the green-book photo when haveGeenBook is "1". When not on scene,
            // photos are optional.
            if (onScene.equals("1")){
                //在现场的需要拍照

                if (GeneralUtils.isNullOrZeroLenght(photoSource)){
                    //照片来源
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择照片来源！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }

                if (vehiLeftFrontBytes == null){
                    //45°照片
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传45°照片！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
                if (vehiBumperBytes == null){
                    //车档照片
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传车档照片！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
                if (haveGeenBook.equals("1")){
                    if (vehiGreenBookBytes == null){
                        //绿本照片
                        ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传绿本照片！", isRollsRoyceDetailProgress);
                        isSubmit = 1;
                        return;
                    }
                }
                if (dashboardBytes == null){
                    //仪表盘照片
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传仪表盘照片！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }

            fileKeys = new ArrayList<>();
            fileValues = new ArrayList<>();

            fileKeys.add("fortyFiveDegressFile");
            // A slot may still be null when photos were optional, and null is sent as an empty
            // array.
            fileValues.add(vehiLeftFrontBytes == null ? new byte[0] : vehiLeftFrontBytes);
            fileKeys.add("bumperFile");
            fileValues.add(vehiBumperBytes == null ? new byte[0] : vehiBumperBytes);
            if (vehiGreenBookBytes != null){
                fileKeys.add("greenBookFile");
                fileValues.add(vehiGreenBookBytes);

            }else{
                fileKeys.add("greenBookFile");
                fileValues.add(new byte[0]);
            }
            fileKeys.add("dashboardFile");
            fileValues.add(dashboardBytes == null ? new byte[0] : dashboardBytes);
            fileKeys.add("planeTicketFile");
            fileValues.add(new byte[0]);
            fileKeys.add("threePacksFile");
            fileValues.add(new byte[0]);
            fileKeys.add("depositFiles");
            fileValues.add(new byte[0]);
            fileKeys.add("contractFiles");
            fileValues.add(new byte[0]);

            exterRequesTdic.put("vin", vinNumEditText.getText().toString());
            exterRequesTdic.put("licensePlate", licensePlateEditText.getText().toString());
            exterRequesTdic.put("kilometers", mileageEditText.getText().toString());
            exterRequesTdic.put("isScene", onScene);
            exterRequesTdic.put("isGreenBook", haveGeenBook);
            // licensingTime is sent as an empty string when no plating date was picked, for
            // example when the plate is "无".
            exterRequesTdic.put("licensingTime", licensePlateDate == null ? "" : licensePlateDate);
            if (!GeneralUtils.isNullOrZeroLenght(photoSource)){
                exterRequesTdic.put("photoSource", photoSource);

            }else{
                exterRequesTdic.put("photoSource", "");

            }

        }else if (taskTypeStr.equals("4")){
            //在库

            //判断情况
            if (GeneralUtils.isNullOrZeroLenght(inLibStatus)){
                //是否为库存状态！
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择是否为库存状态！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            // The stock location is required only when the car is in stock ("1").
            if (inLibStatus.equals("1")){
                if (GeneralUtils.isNullOrZeroLenght(libAddress)){
                    //库存位置
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择库存位置！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }


            if (GeneralUtils.isNullOrZeroLenght(havePic)){
                //是否有照片
                ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择是否有照片！", isRollsRoyceDetailProgress);
                isSubmit = 1;
                return;
            }

            // A "1" answer requires the photo source and the 45° and bumper photos; the other
            // slots are hidden for this type and sent empty.
            if (havePic.equals("1")){
                //有照片的时候需要拍照
                if (GeneralUtils.isNullOrZeroLenght(photoSource)){
                    //照片来源
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请选择照片来源！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }

                if (vehiLeftFrontBytes == null){
                    //45°照片
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传45°照片！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
                if (vehiBumperBytes == null){
                    //车档照片
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "请上传车档照片！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }

            fileKeys = new ArrayList<>();
            fileValues = new ArrayList<>();

            fileKeys.add("fortyFiveDegressFile");
            fileValues.add(vehiLeftFrontBytes == null ? new byte[0] : vehiLeftFrontBytes);
            fileKeys.add("bumperFile");
            fileValues.add(vehiBumperBytes == null ? new byte[0] : vehiBumperBytes);
            fileKeys.add("greenBookFile");
            fileValues.add(new byte[0]);
            fileKeys.add("dashboardFile");
            fileValues.add(new byte[0]);
            fileKeys.add("planeTicketFile");
            fileValues.add(new byte[0]);
            fileKeys.add("threePacksFile");
            fileValues.add(new byte[0]);
            fileKeys.add("depositFiles");
            fileValues.add(new byte[0]);
            fileKeys.add("contractFiles");
            fileValues.add(new byte[0]);

            // isStock and isImg carry the "0"/"1" picker values; stockAddr is the location label
            // or an empty string.
            exterRequesTdic.put("vin", vinNumEditText.getText().toString());
            exterRequesTdic.put("isStock", inLibStatus);
            if (!GeneralUtils.isNullOrZeroLenght(libAddress)){
                exterRequesTdic.put("stockAddr", libAddress);
            }else{
                exterRequesTdic.put("stockAddr", "");
            }
            exterRequesTdic.put("isImg", havePic);
            if (!GeneralUtils.isNullOrZeroLenght(photoSource)){
                exterRequesTdic.put("photoSource", photoSource);

            }else{
                exterRequesTdic.put("photoSource", "");

            }

        }

        //判断类型
        if (selRollsRoyceVehiModel != null){
            // A picked vehicle whose getVehicleStatus differs from the submitted type code needs a
            // remark. Editing the VIN text keeps the earlier pick unless the field is emptied, and
            // a scanned VIN does not pick a vehicle.
            if (!selRollsRoyceVehiModel.getVehicleStatus().equals(taskTypeStr)){
                if (TextUtils.isEmpty(remarkEditText.getText())){
                    //类型不一致，请输入备注
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, "类型不一致，请输入备注！", isRollsRoyceDetailProgress);
                    isSubmit = 1;
                    return;
                }
            }
        }

        //上传数据
        exterRequesTdic.put("inspectPtlId", mRollsRoyceTaskModel.getId());
        // The task identifiers, type code and vehicle model are added for every type, after the
        // type-specific fields.
        exterRequesTdic.put("inspectPtlCode", mRollsRoyceTaskModel.getCode());
        exterRequesTdic.put("rrId", mRollsRoyceTaskModel.getRrId());
        if (selRollsRoyceVehiModel != null){
            // importId is sent only when a vehicle was picked from the list and has an id.
            if (!GeneralUtils.isNullOrZeroLenght(selRollsRoyceVehiModel.getId())){
                exterRequesTdic.put("importId", selRollsRoyceVehiModel.getId());
            }
        }
        exterRequesTdic.put("type", taskTypeStr);
        exterRequesTdic.put("vehicleType", vehiModelEditText.getText().toString());
        // The remark is sent only when typed, so the key is absent otherwise.
        if (!TextUtils.isEmpty(remarkEditText.getText())){
            exterRequesTdic.put("remark", remarkEditText.getText().toString());
        }

        // Always 2 here: values above 2 returned at the top, and every early return reset the
        // counter to 1 before the next tap.
        if (isSubmit == 2) {
            //显示
            ProgressHUD.showLoadingWithStatus(rollsRoyceDetailTipLoadDialog, "正在提交数据，请稍候...", isRollsRoyceDetailProgress);


            // Sends the text map and both file lists in one request. Each callback resets isSubmit
            // to 1, which lets the next tap submit again.
            CJ_AreaCenterReqObject.reloadUploadRollsRoycePicReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int code, String status, String data, String totalPage) {

                    ProgressHUD.showSuccessWithStatus(rollsRoyceDetailTipLoadDialog, "提交成功！", isRollsRoyceDetailProgress);
                    // On success the counter is reset, the grid lists are rebuilt and every field,
                    // label, section and photo slot is returned to its starting state.
                    // isContractDate keeps its last value.
                    isSubmit = 1;

                    //初始化所有数据
                    _initWithRollsRoyceDetailData();

                    typeTextView.setText("点击选择类型");;
                    taskTypeStr = "";
                    bgVinNumView.setVisibility(View.GONE);
                    // Clearing the VIN fires onTextChanged, which also drops the selection and
                    // clears order number and model.
                    vinNumEditText.setText("");
                    // Hidden after the clear above, because an empty filter matches every VIN and
                    // onTextChanged would have shown the full list.
                    rollsRoyceVehicleListView.setVisibility(View.GONE);
                    vinNumEditText.clearFocus();
                    bgOrderNumView.setVisibility(View.GONE);
                    orderNumEditText.setText("");
                    vehiModelEditText.setText("");
                    bgInLibView.setVisibility(View.GONE);
                    inLibStatusButton.setText("请选择");
                    inLibStatus = null;
                    libAddressButton.setText("请选择库存位置");
                    libAddress = null;
                    havePicButton.setText("请选择");
                    havePic = null;
                    bgInCarView.setVisibility(View.GONE);
                    invoiceCodeEditText.setText("");
                    invoiceNumberEditText.setText("");
                    invoiceMoneyEditText.setText("");
                    invoiceDateButton.setText("请选择开票日期");
                    invoiceDate = null;
                    vatInvoiceButton.setText("请选择");;
                    vatInvoice = null;
                    threeVouchersButton.setText("请选择");;
                    threeVouchers = null;
                    threeVouchersDateButton.setText("请选择日期");;
                    threeVouchersDate = null;
                    buyCarInvoiceDateButton.setText("请选择日期");;
                    buyCarInvoiceDate = null;
                    bgTryDrivingView.setVisibility(View.GONE);
                    licensePlateEditText.setText("");
                    mileageEditText.setText("");
                    onSceneButton.setText("请选择是否在现场");;
                    onScene = null;
                    haveGeenBookButton.setText("请选择是否有绿本");;
                    haveGeenBook = null;
                    licensePlateDateButton.setText("请选择上牌日期");;
                    licensePlateDate = null;
                    bgSignBillView.setVisibility(View.GONE);
                    purchaserButton.setText("请选择购买方");;
                    purchaser = null;
                    purchaseUnitEditText.setText("");
                    contractAmountEditText.setText("");
                    contractDepositAmountEditText.setText("");
                    remitVoucherButton.setText("请选择");
                    remitVoucher = null;
                    contractDateButton.setText("请选择合同签订日期");
                    contractDate = null;
                    inCarDateButton.setText("请选择预计交车时间");
                    inCarDate = null;
                    bgPhotoSourceView.setVisibility(View.GONE);
                    photoSourceButton.setText("请选择照片来源");;
                    photoSource = null;
                    remarkEditText.setText("");
                    bgDepositView.setVisibility(View.GONE);
                    bgPlaneTicketView.setVisibility(View.GONE);
                    bgThreeVouchersPicView.setVisibility(View.GONE);
                    bgContractsView.setVisibility(View.GONE);
                    bgVehiInforView.setVisibility(View.GONE);
                    bgVehiGreenBookView.setVisibility(View.GONE);
                    bgDashboardView.setVisibility(View.GONE);
                    //图标
                    vehiLeftFrontImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    // Null bytes mark the slot as empty again, so the next tap starts a new
                    // capture instead of a preview.
                    vehiLeftFrontBytes = null;
                    vehiLeftFrontPath = null;

                    vehiBumperImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    vehiBumperBytes = null;
                    vehiBumperPath = null;

                    vehiGreenBookImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    vehiGreenBookBytes = null;
                    vehiGreenBookPath = null;

                    dashboardImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    dashboardBytes = null;
                    dashboardPath = null;

                    planeTicketImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    planeTicketBytes = null;
                    planeTicketPath = null;

                    threeVouchersImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    threeVouchersBytes = null;
                    threeVouchersPath = null;

                    //初始化车架号
                    selRollsRoyceVehiModel = null;
                }

                @Override
                public void onError(int code, String status, String data) {

                    // On a server error or a network failure the form keeps its values, and the
                    // counter goes back to 1 so the user can tap submit again.
                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, status, isRollsRoyceDetailProgress);
                    isSubmit = 1;
                }

                @Override
                public void onFailure(String msg) {

                    ProgressHUD.showErrorWithStatus(rollsRoyceDetailTipLoadDialog, msg, isRollsRoyceDetailProgress);
                    isSubmit = 1;
                }
            }, exterRequesTdic, fileKeys, fileValues);

        }


    }

    @Override
    public void rollsRoyceUploadPicOnItemClick(CJ_RollsRoyceUploadPicModel model) {

        //键盘问题
        rollsRoyceDetail_hiddenKeyboardAction();

        // The three checks below are separate ifs on the tapped model's picType. No branch changes
        // that value, so exactly one branch runs for a known type.
        if (model.getPicType().equals("1")){
            //新增

            if (model.getPhotoSort().equals("1")){
                //定金
                CJ_RollsRoyceUploadPicModel dw4 = new CJ_RollsRoyceUploadPicModel();
                dw4.setPhotoSort("1");
                dw4.setPicType("2");
                // Inserts before the add cell so that it stays last. Example: [add] with size 1
                // inserts at index 0 and gives [slot, add]; a second tap gives [slot, slot, add].
                depositArrayList.add(depositArrayList.size() - 1, dw4);

                depositAdapter.setUploadPicList(depositArrayList);
                depositAdapter.notifyDataSetChanged();
            }
            if (model.getPhotoSort().equals("2")){
                //合同签订
                CJ_RollsRoyceUploadPicModel dw5 = new CJ_RollsRoyceUploadPicModel();
                dw5.setPhotoSort("2");
                dw5.setPicType("2");
                contractsArrayList.add(contractsArrayList.size() - 1, dw5);

                contractsAdapter.setUploadPicList(contractsArrayList);
                contractsAdapter.notifyDataSetChanged();
            }
        }

        // An empty slot is remembered so that the watermark step, with picTag 7, fills this exact
        // cell. The capture starts only when judgeIsOpenLocation returns true.
        if (model.getPicType().equals("2")){
            //拍照
            selUploadPicModel = model;

            if (LocationPermission.judgeIsOpenLocation(this,locationManager)){
                //开启定位
                rollsRoyceDetail_getCurrentLocationAction(7);
            }

        }

        // A filled cell is remembered so that a delete result under request code 1005 removes this
        // exact cell from its list.
        if (model.getPicType().equals("3")){
            //照片
            selUploadPicModel = model;

            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", model.getPicPath());

            intent.putExtras(bundle);

            startActivityForResult(intent, 1005);

        }

    }

    //MARK:--------------------系统事件传递--------------------

    //回调所有图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1000 to 1006 come from the preview calls. A result code of 1003 from the
        // preview means delete, and any other result leaves the slot or cell untouched.
        if (requestCode == 1000){
            //vehiLeftFrontImage
            if (resultCode == 1003){
                //删除
                vehiLeftFrontImageButton.setImageResource(R.mipmap.btn_upload_photo);
                vehiLeftFrontBytes = null;
                vehiLeftFrontPath = null;

            }

        }else if (requestCode == 1001){
            //vehiBumperImage
            if (resultCode == 1003){
                //删除
                vehiBumperImageButton.setImageResource(R.mipmap.btn_upload_photo);
                vehiBumperBytes = null;
                vehiBumperPath = null;

            }

        }else if (requestCode == 1002){
            //vehiGreenBookImage
            if (resultCode == 1003){
                //删除
                vehiGreenBookImageButton.setImageResource(R.mipmap.btn_upload_photo);
                vehiGreenBookBytes = null;
                vehiGreenBookPath = null;

            }

        }else if (requestCode == 1003){
            //planeTicketImage
            if (resultCode == 1003){
                //删除
                planeTicketImageButton.setImageResource(R.mipmap.btn_upload_photo);
                planeTicketBytes = null;
                planeTicketPath = null;

            }

        }else if (requestCode == 1004){
            //threeVouchersImage
            if (resultCode == 1003){
                //删除
                threeVouchersImageButton.setImageResource(R.mipmap.btn_upload_photo);
                threeVouchersBytes = null;
                threeVouchersPath = null;

            }

        }else if (requestCode == 1005){
            //deposit、contract
            if (resultCode == 1003){
                //删除
                if (selUploadPicModel.getPhotoSort().equals("1")){
                    //定金
                    depositArrayList.remove(selUploadPicModel);

                    // The remembered cell has been removed from the deposit list above. The
                    // adapter is handed the list again and redrawn, with the add cell still last.
                    depositAdapter.setUploadPicList(depositArrayList);
                    depositAdapter.notifyDataSetChanged();
                }else if (selUploadPicModel.getPhotoSort().equals("2")){
                    //合同
                    contractsArrayList.remove(selUploadPicModel);

                    // Same as the deposit case, for a cell whose photoSort is "2".
                    contractsAdapter.setUploadPicList(contractsArrayList);
                    contractsAdapter.notifyDataSetChanged();
                }
            }

        }else if (requestCode == 1006){
            //dashboardImage
            if (resultCode == 1003){
                //删除
                dashboardImageButton.setImageResource(R.mipmap.btn_upload_photo);
                dashboardBytes = null;
                dashboardPath = null;

            }

        }else if (requestCode == VIN_SCAN_RECOG){
            // A null data intent, such as a cancelled scan, leaves the VIN field unchanged.
            if (data != null) {
                String vinResultString = data.getStringExtra("vinResult");
                String vinAreaPath = data.getStringExtra("vinAreaPath");

                // Setting the scanned VIN runs onTextChanged, which refilters the suggestions but
                // does not pick a vehicle, so order number and model are not filled from a scan.
                vinNumEditText.setText(vinResultString);

            }
        }

    }

    /**
     * Called by the pickers, buttons, grid taps, suggestion picks and the touch handler. Clearing
     * VIN focus also runs the focus listener's hide branch, so the list ends up hidden either way.
     */
    private void rollsRoyceDetail_hiddenKeyboardAction(){
        //键盘隐藏
        AppUtil.hideSoftKeyboard(this);
        rollsRoyceVehicleListView.setVisibility(View.GONE);
        vinNumEditText.clearFocus();
    }

    //MARK:--------------------删除键盘事件--------------------
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on the first touch of a gesture, so moves and lifts pass through untouched.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            rollsRoyceDetail_hiddenKeyboardAction();
        }
        // Returning false leaves the event to the scroll view, so scrolling still works after the
        // keyboard is hidden.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Location results only lead to a toast when something was denied. With an empty result
        // array isAllGrant stays true and nothing is shown.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            boolean isAllGrant = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGrant = false;
                    break;
                }
            }

            if (!isAllGrant) {
                // 提示用户需要开启定位权限
                Toast.makeText(this.getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_CODE) {
            //相机拍照
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Only CAMERA is checked from the requested set, so denied audio or storage
                // permissions do not stop the scan. The scanner opens with the same mode and
                // request code as the scan button.
                UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);
            } else {
                Toast.makeText(this.getApplicationContext(), "请允许开启相机权限，否则无法扫描", Toast.LENGTH_LONG).show();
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
        // The back key closes through AppManager and returns false without calling super for that
        // key. Other keys go to the default handling.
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

        //队列提示框判断
        if (rollsRoyceDetailTipLoadDialog.isShowing()) {
            // A loading or status dialog still on screen is dismissed before the dialog reference
            // is cleared below.
            rollsRoyceDetailTipLoadDialog.dismiss();
        }
        isRollsRoyceDetailProgress = false;
        // Cleared after the last dismiss, together with the flag, so the dialog is not referenced
        // after destruction.
        rollsRoyceDetailTipLoadDialog = null;
    }
    
}
