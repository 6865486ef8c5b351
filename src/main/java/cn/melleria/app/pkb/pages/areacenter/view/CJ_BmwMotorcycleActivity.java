/*
 * Collects one inspection record for a vehicle that belongs to the task passed in through the
 * intent. The record holds a type, a VIN, a stock location, an address, a photo source, optional
 * reason and remark text, and up to four photos. onCreate wires the views and fetches the
 * candidate vehicles, and typing in the VIN field filters that list by substring. Each photo slot
 * first gets a location fix and then offers camera or album; the image is watermarked with the
 * address and time, written back to disk, and its bytes are kept for the slot. Submit validates
 * the fields in a fixed order, uploads form fields plus four file parts, and clears the whole form
 * on success.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

import android.Manifest;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.controller.CJ_RollsRoyceVehicleAdapter;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceTaskModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceVehiModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.AlbumUtilsKt;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.tellerex.photofactory.factory.PhotoFactory;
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
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implements OnTouchListener so that a finger-down on the scroll view hides the keyboard and the
 * suggestion list, while scrolling still works.
 */
public class CJ_BmwMotorcycleActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Request code given to PermissionsUtil for the scanner permission set.
     * onRequestPermissionsResult matches it to open the scanner once the camera grant arrives.
     */
    private static final int PERMISSION_CODE = 103;

    //扫码返回标识
    private static final int VIN_SCAN_RECOG = 101;

    //任务
    private CJ_RollsRoyceTaskModel mBmwMotorcycleModel;

    //VIN扫描方式
    private int IsScanVideoPath;

    //适配器
    private CJ_RollsRoyceVehicleAdapter mAdapter;

    //选择类型
    private View typeButton;
    private TextView typeTextView;
    /**
     * Holds "3", "4" or "5", set from the type sheet. It decides which photo containers are
     * visible and which photos count as complete. Null or empty blocks submit, and it is set back
     * to "" after a successful upload.
     */
    private String taskTypeStr;

    //VIN录入
    private View bgVinNumView;
    private EditText vinNumEditText;
    private ImageButton scanVinImageButton;
    private ListView bmwMotorcycleVehicleListView;
    /**
     * The list the adapter is currently showing: either a filtered copy or the full list itself. A
     * row tap indexes this list, not the full one.
     */
    private ArrayList<CJ_RollsRoyceVehiModel> bmwMotorcycleVehiList;
    /**
     * Set only by tapping a suggestion row. It is cleared when the VIN text becomes empty and
     * after a successful submit. While it is non-null, submit sends its id and status and checks
     * that the chosen type matches the status.
     */
    private CJ_RollsRoyceVehiModel selBmwMotorcycleVehiModel;
    /**
     * Starts empty and is replaced as a whole when the list request succeeds. Until then, focus
     * and typing find no match and keep the suggestion list hidden.
     */
    private ArrayList<CJ_RollsRoyceVehiModel> allBmwMotorcycleVehiList;

    //库存地点
    private TextView libLocationButton;
    /**
     * Optional on submit; an unset value is sent as an empty "stockAddr".
     */
    private String libLocation;
    private String currentLongitudeStr;
    private String currentLatitudeStr;
    /**
     * Overwritten on each successful location fix, just before the camera/album sheet opens. The
     * watermark text reads currentAddress, so every photo carries the address of the fix taken for
     * that tap.
     */
    private String currentAddress;
    private EditText detailAddressEditText;

    //照片来源
    private String photoSource;
    private TextView photoSourceButton;
    private EditText photoReasonEditText;

    //备注
    private EditText remarkEditText;

    //上传VIN照片
    private byte[] vinPicBytes;
    /**
     * A null byte array marks an empty slot: tapping it starts a capture, and tapping a filled
     * slot opens the viewer on the path. The same pattern holds for the vehicle, licence and
     * dashboard slots below.
     */
    private String vinPicPath;
    private ImageButton vinPicImageButton;

    //上传车头整体照
    private byte[] vehiclePicBytes;
    private String vehiclePicPath;
    private ImageButton vehiclePicImageButton;

    //上传登记证照
    private View bgLicencePicView;
    private byte[] licencePicBytes;
    private String licencePicPath;
    private ImageButton licencePicImageButton;

    //上传仪表盘照
    private View bgDashboardPicView;
    private byte[] dashboardPicBytes;
    private String dashboardPicPath;
    private ImageButton dashboardPicImageButton;

    //提交
    private Button submitButton;
    /**
     * Double-submit guard. It is 1 when idle; each tap increments it, and only the tap that
     * reaches 2 continues. For example, 1→2 sends; a tap during the upload gives 2→3 and returns.
     * Any validation failure or server response sets it back to 1.
     */
    private int isSubmit;

    //获取相机拍照
    private PhotoFactory photoFactory;

    //照片地址
    private  String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";


    //判断是否显示
    boolean isBmwMotorcycleProgress;
    /**
     * One dialog is reused for every loading, success and error message. isBmwMotorcycleProgress,
     * passed with each ProgressHUD call, is true only between onResume and onPause.
     */
    private TipLoadDialog bmwMotorcycleTipLoadDialog;

    //请求运行时权限
    private PermissionsUtil permissionsUtil;
    //获取地理位置管理器
    private LocationManager locationManager;
    /**
     * All four permissions are checked together before the VIN scanner is opened.
     */
    private String[] permissionsCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmwmotorcycle);

        // Registers with AppManager so the back button, the back key and its own finish calls all
        // go through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        TextView navTitleTextView = findViewById(R.id.text_navTitle);
        navTitleTextView.setText("宝马摩托明细");

        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_BmwMotorcycleActivity.this);
            }
        });

        // Scan mode value passed to the scanner, both in the direct intent and on the
        // post-permission path through UIHelper.
        IsScanVideoPath = 1;

        permissionsCamera = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The intent must carry extras with a "PtlShopModel" parcelable; with no extras,
        // getExtras() returns null and this line throws. The model's code and rrId drive the list
        // request, and its id, code and rrId go into every submit.
        mBmwMotorcycleModel = (CJ_RollsRoyceTaskModel) getIntent().getExtras().getParcelable("PtlShopModel");

        bmwMotorcycleTipLoadDialog = new TipLoadDialog(this);
        // Idle value of the double-submit counter; submit proceeds only when its increment yields
        // exactly 2.
        isSubmit = 1;

        // Created before the fetch so the focus and text listeners can call size() before any
        // response has arrived.
        allBmwMotorcycleVehiList = new ArrayList<CJ_RollsRoyceVehiModel>();

        _initWithConfigBmwMotorcycleView();
        // The fetch runs after the views exist. Its success only swaps the full list and does not
        // refresh the adapter, so suggestions appear on the next focus or keystroke.
        _reloadWithBmwMotorcycleVehicleListData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables ProgressHUD messages when the screen returns to the foreground.
        isBmwMotorcycleProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses any message still showing so it does not remain over a paused screen; messages
        // are suppressed until onResume.
        if (bmwMotorcycleTipLoadDialog.isShowing()){
            bmwMotorcycleTipLoadDialog.dismiss();
        }

        isBmwMotorcycleProgress = false;
    }

    //TODO 初始化视图配置
    private void _initWithConfigBmwMotorcycleView() {

        ScrollView scrollView = findViewById(R.id.scrollview_bmwMotorcycle);
        // The ACTION_DOWN check in onTouch routes every touch-down on the scroll view to
        // bmwMotorcycle_hiddenKeyboardAction.
        scrollView.setOnTouchListener(this);

        typeButton = findViewById(R.id.button_bmwMotorcycle_type);
        typeTextView = findViewById(R.id.textView_bmwMotorcycle_type);
        typeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_typeButtonClick();
            }
        });

        bgVinNumView = findViewById(R.id.view_bmwMotorcycle_bgVinNum);
        vinNumEditText = findViewById(R.id.editText_bmwMotorcycle_vinNum);
        // On gaining focus: with text, shows the vehicles whose VIN contains it; with no text,
        // shows the full list. The list is hidden when nothing has loaded, nothing matches, or
        // focus is lost. Example: text "A12" with VINs "XA123" and "B999" shows only "XA123".
        vinNumEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (allBmwMotorcycleVehiList.size() > 0){
                        if (!TextUtils.isEmpty(vinNumEditText.getText())){
                            ArrayList<CJ_RollsRoyceVehiModel> vehiList = new ArrayList<CJ_RollsRoyceVehiModel>();
                            for (int i = 0; i < allBmwMotorcycleVehiList.size(); i++) {
                                CJ_RollsRoyceVehiModel vehiModel = allBmwMotorcycleVehiList.get(i);
                                // A case-sensitive substring match anywhere in the VIN, so "123"
                                // matches both "A1234" and "X9123".
                                int result = vehiModel.getVin().indexOf(vinNumEditText.getText().toString());
                                if (result != -1){
                                    vehiList.add(vehiModel);
                                }
                            }
                            if (vehiList.size() > 0){
                                bmwMotorcycleVehicleListView.setVisibility(View.VISIBLE);
                                setBmwMotorcycleVehiList(vehiList);
                            }
                            else{
                                bmwMotorcycleVehicleListView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            bmwMotorcycleVehicleListView.setVisibility(View.VISIBLE);
                            setBmwMotorcycleVehiList(allBmwMotorcycleVehiList);
                        }
                    }
                    else{
                        bmwMotorcycleVehicleListView.setVisibility(View.GONE);
                    }
                }
                else{
                    bmwMotorcycleVehicleListView.setVisibility(View.GONE);
                }
            }
        });
        // Every edit refilters the full list against the whole current text. An empty string
        // matches every VIN, because indexOf("") is 0, so clearing the field shows all loaded
        // vehicles.
        vinNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<CJ_RollsRoyceVehiModel> vehiList = new ArrayList<CJ_RollsRoyceVehiModel>();
                for (int i = 0; i < allBmwMotorcycleVehiList.size(); i++) {
                    CJ_RollsRoyceVehiModel vehiModel = allBmwMotorcycleVehiList.get(i);
                    int result = vehiModel.getVin().indexOf(s.toString());
                    if (result != -1){
                        vehiList.add(vehiModel);
                    }
                }
                if (vehiList.size() > 0){
                    bmwMotorcycleVehicleListView.setVisibility(View.VISIBLE);
                    setBmwMotorcycleVehiList(vehiList);
                }
                else{
                    bmwMotorcycleVehicleListView.setVisibility(View.GONE);
                }

                // The selection is dropped only when the text is empty. Typing a different
                // non-empty VIN after picking a row keeps the earlier selection, and with it the
                // importId and systemStatus sent on submit.
                if (s.toString().length() == 0){
                    selBmwMotorcycleVehiModel = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        scanVinImageButton = findViewById(R.id.imageBtn_bmwMotorcycle_scanVin);
        scanVinImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_scanVinImageButtonClick();
            }
        });
        bmwMotorcycleVehicleListView = findViewById(R.id.listView_bmwMotorcycleVehicle);
        bmwMotorcycleVehicleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row id as an index into bmwMotorcycleVehiList, the filtered list now
                // displayed, so the id must equal the row's position in that list.
                selBmwMotorcycleVehiModel = bmwMotorcycleVehiList.get((int) id);
                // setText fires the text watcher, which refilters and shows the list again. The
                // keyboard-hide call that follows is what closes it.
                vinNumEditText.setText(selBmwMotorcycleVehiModel.getVin());

                bmwMotorcycle_hiddenKeyboardAction();
            }
        });
        // The adapter receives its rows only through setBmwMotorcycleVehiList, which also keeps
        // bmwMotorcycleVehiList in step for row taps.
        mAdapter = new CJ_RollsRoyceVehicleAdapter(this);
        bmwMotorcycleVehicleListView.setAdapter(mAdapter);

        libLocationButton = findViewById(R.id.button_bmwMotorcycle_libLocation);
        libLocationButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_libLocationButtonClick();
            }
        });
        detailAddressEditText = findViewById(R.id.editText_bmwMotorcycle_detailAddress);

        // This field is declared next to the photo-source handler, not with the other view fields.
        bgPhotoSourceView = findViewById(R.id.view_bmwMotorcycle_bgPhotoSource);
        photoSourceButton = findViewById(R.id.button_bmwMotorcycle_photoSource);
        photoSourceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_photoSourceButtonClick();
            }
        });
        photoReasonEditText = findViewById(R.id.editText_bmwMotorcycle_photoReason);

        remarkEditText = findViewById(R.id.editText_bmwMotorcycle_remark);

        vinPicImageButton = findViewById(R.id.imageBtn_bmwMotorcycle_vinPic);
        vinPicImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_vinPicImageButtonClick();
            }
        });
        vehiclePicImageButton = findViewById(R.id.imageBtn_bmwMotorcycle_vehiclePic);
        vehiclePicImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_vehiclePicImageButtonClick();
            }
        });
        // The licence and dashboard containers start in whatever state the layout gives them;
        // afterwards only the type sheet and a successful submit change them.
        bgLicencePicView = findViewById(R.id.view_bmwMotorcycle_bgLicencePic);
        licencePicImageButton = findViewById(R.id.imageBtn_bmwMotorcycle_licencePic);
        licencePicImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_licencePicImageButtonClick();
            }
        });
        bgDashboardPicView = findViewById(R.id.view_bmwMotorcycle_bgDashboardPic);
        dashboardPicImageButton = findViewById(R.id.imageBtn_bmwMotorcycle_dashboardPic);
        dashboardPicImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_dashboardPicImageButtonClick();
            }
        });
        // Validation, upload and form reset all happen in bmwMotorcycle_submitButtonClick, guarded
        // by isSubmit.
        submitButton = findViewById(R.id.button_bmwMotorcycle_submit);
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                bmwMotorcycle_submitButtonClick();
            }
        });
    }

    //TODO 获取宝马陈列车列表
    private void _reloadWithBmwMotorcycleVehicleListData(){

        // Requests the candidate vehicles for this task, sending the task code, the literal "2"
        // and the task rrId. On success, the JSON is parsed into the full list. Error and failure
        // only show the message; the list stays as it was.
        CJ_AreaCenterReqObject.reloadGetInspectImportListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String jsonresult, String exceptionStr) {
                allBmwMotorcycleVehiList = (ArrayList) FastJsonHelper.getJsonToList(jsonresult, CJ_RollsRoyceVehiModel.class);
            }

            @Override
            public void onError(int errorcode, String message, String jsonresult) {
                ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, message, isBmwMotorcycleProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, msg, isBmwMotorcycleProgress);
            }
        }, mBmwMotorcycleModel.getCode(), "2", mBmwMotorcycleModel.getRrId());
    }

    //TODO 设置车辆列表数据集
    public void setBmwMotorcycleVehiList(ArrayList<CJ_RollsRoyceVehiModel> bmwMotorcycleVehiList) {

        // Stores the reference, not a copy, so a row tap reads the same list the adapter draws.
        // notifyDataSetChanged is needed for the ListView to redraw.
        this.bmwMotorcycleVehiList = bmwMotorcycleVehiList;
        mAdapter.setVehicleList(bmwMotorcycleVehiList);
        mAdapter.notifyDataSetChanged();
    }

    //TODO 类型按钮点击Action
    private void bmwMotorcycle_typeButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // Parallel arrays: the option index is buttonTag - 1000. Example: tapping the second
        // option gives tag 1001, index 1, so the label is the second name and taskTypeStr is "4".
        final String[] typeStrs = {"3", "4", "5"};
        final String[] typeNameStrs = {"试乘试驾", "在库", "在途"};

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, typeNameStrs,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonTag) {
                        typeTextView.setText(typeNameStrs[buttonTag - 1000]);

                        taskTypeStr = typeStrs[buttonTag - 1000];

                        // Type "3" shows the licence and dashboard slots, and "4" and "5" hide
                        // them. Hiding does not clear photos already taken, so their bytes are
                        // still sent on submit.
                        if (taskTypeStr.equals("3")){
                            bgLicencePicView.setVisibility(View.VISIBLE);
                            bgDashboardPicView.setVisibility(View.VISIBLE);
                        }
                        else if (taskTypeStr.equals("4")){
                            bgLicencePicView.setVisibility(View.GONE);
                            bgDashboardPicView.setVisibility(View.GONE);
                        }
                        else if (taskTypeStr.equals("5")){
                            bgLicencePicView.setVisibility(View.GONE);
                            bgDashboardPicView.setVisibility(View.GONE);
                        }
                    }
                });

        actionSheetDialog.showActionSheetDialog();
    }

    //TODO 扫描VIN图像按钮点击Action
    private void bmwMotorcycle_scanVinImageButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // With every permission granted, the scanner opens directly. Otherwise it opens from
        // onRequestPermissionsResult under PERMISSION_CODE, once the camera permission is granted.
        if (permissionsUtil.getPermission(permissionsCamera)){
            Intent i = new Intent(this, EtopScanVinActivity.class);
            Bundle data = new Bundle();
            data.putInt("IsScanVideoPath", IsScanVideoPath);

            i.putExtras(data);

            // The result comes back in onActivityResult under VIN_SCAN_RECOG, where "vinResult" is
            // written into the VIN field.
            startActivityForResult(i, VIN_SCAN_RECOG);
        }
    }

    //TODO 库存地点按钮点击Action
    private void bmwMotorcycle_libLocationButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // The chosen label itself is stored and sent as "stockAddr"; index = buttonTag - 1000, as
        // in the type sheet.
        final String[] libLocationList = {"本店展厅", "售后展厅", "外展", "不在库", "车未到"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, libLocationList,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonTag) {
                        libLocationButton.setText(libLocationList[buttonTag - 1000]);
                        libLocation = libLocationList[buttonTag - 1000];
                    }
                });

        actionSheetDialog.showActionSheetDialog();
    }

    private View bgPhotoSourceView;
    //TODO 照片来源按钮点击Action
    private void bmwMotorcycle_photoSourceButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // The chosen label is stored as photoSource. Submit requires it, and a successful upload
        // sets it back to null.
        final String[] photoSourceList = {"盘库员自拍", "经销商代拍"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, photoSourceList,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonTag) {
                        photoSourceButton.setText(photoSourceList[buttonTag - 1000]);
                        photoSource = photoSourceList[buttonTag - 1000];
                    }
                });

        actionSheetDialog.showActionSheetDialog();
    }

    //TODO VIN照片按钮点击Action
    private void bmwMotorcycle_vinPicImageButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // Empty slot: a capture starts only if location is enabled, and the location step uses tag
        // 1 to route the finished photo to this slot. Filled slot: the viewer opens on the saved
        // path with request code 1000; a result code of 1003 clears the slot.
        if (vinPicBytes == null){
            //判断 GPS 是否开启
            if (LocationPermission.judgeIsOpenLocation(this, locationManager)){
                bmwMotorcycle_getCurrentLocationAction(1);
            }
        }
        else{
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", vinPicPath);
            intent.putExtras(bundle);

            // Request codes 1000 to 1003 map to the VIN, vehicle, licence and dashboard slots in
            // onActivityResult.
            startActivityForResult(intent, 1000);
        }
    }

    //TODO 车头整体照按钮点击Action
    private void bmwMotorcycle_vehiclePicImageButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // Same flow as the VIN slot, with tag 2 and viewer request code 1001.
        if (vehiclePicBytes == null){
            //判断 GPS 是否开启
            if (LocationPermission.judgeIsOpenLocation(this, locationManager)){
                bmwMotorcycle_getCurrentLocationAction(2);
            }
        }
        else{
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", vehiclePicPath);
            intent.putExtras(bundle);

            startActivityForResult(intent, 1001);
        }
    }

    //TODO 登记证照按钮点击Action
    private void bmwMotorcycle_licencePicImageButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // Same flow, with tag 3 and request code 1002. The button is reachable only while the
        // licence container is shown, that is, for type "3".
        if (licencePicBytes == null){
            //判断 GPS 是否开启
            if (LocationPermission.judgeIsOpenLocation(this, locationManager)){
                bmwMotorcycle_getCurrentLocationAction(3);
            }
        }
        else{
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", licencePicPath);
            intent.putExtras(bundle);

            startActivityForResult(intent, 1002);
        }
  }

    //TODO 仪表盘图按钮点击Action
    private void bmwMotorcycle_dashboardPicImageButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        // Same flow, with tag 4 and request code 1003. 1003 is also the viewer's "clear" result
        // code, so this slot clears on request 1003 and result 1003.
        if (dashboardPicBytes == null){
            //判断 GPS 是否开启
            if (LocationPermission.judgeIsOpenLocation(this, locationManager)){
                bmwMotorcycle_getCurrentLocationAction(4);
            }
        }
        else{
            Intent intent = new Intent();
            intent.setClass(this, CJ_LookPicActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", dashboardPicPath);
            intent.putExtras(bundle);

            startActivityForResult(intent, 1003);
        }
    }

    //TODO 获取当前地址
    private void bmwMotorcycle_getCurrentLocationAction(final int picTag){
        // A new manager is created per tap. Location stops after the first success, and only then
        // does the camera or album sheet open. On failure location stops, an error is shown and no
        // photo can be taken.
        final CJ_BaiduMapManager baiduManager = new CJ_BaiduMapManager(this);
        baiduManager.getBaiduMapLocationInformation();
        baiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitude, String longitude, String address, String adrStr) {
                // The fix is stored before the sheet opens, so the watermark step reads this tap's
                // address.
                currentLongitudeStr = longitude;
                currentLatitudeStr = latitude;
                currentAddress = address;

                baiduManager.stopBaiduMapLocation();

                // picTag passes unchanged through the sheet and the capture callbacks to
                // bmwMotorcycle_saveWaterMarkPhoto, which uses it to pick the slot.
                bmwMotorcycle_selectPhotoActionSheet(picTag);
            }

            @Override
            public void failureBaiduMapAction(String message) {
                baiduManager.stopBaiduMapLocation();
                ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, message, isBmwMotorcycleProgress);
            }
        });
    }

    //TODO 选择拍照或相册
    private void bmwMotorcycle_selectPhotoActionSheet(int tag){
        // Tag 1000 is the camera and tag 1001 is the album; any other tag does nothing.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                this, new String[]{"照相机","相册"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonTag) {
                if (buttonTag == 1000){
                    bmwMotorcycle_addOfCameraAction(tag);
                }
                else if (buttonTag == 1001){
                    bmwMotorcycle_addAlbumAction(tag);
                }
            }
        });

        actionSheetDialog.showActionSheetDialog();
    }
    //MARK: 弹出相机拍照
    private void bmwMotorcycle_addOfCameraAction(final int picTag){
        //拍照唯一照片
        Long uniqueTag = Calendar.getInstance().getTimeInMillis();
        // The file is named after the current millisecond. Two captures started within the same
        // millisecond would get the same name and write to the same file in photoPath.
        final String picName = uniqueTag + ".png";
        // Kept in a field so the factory outlives this method while the camera activity is open
        // and its result listener is still waiting.
        photoFactory = new PhotoFactory(this, photoPath, picName);
        //启动相机Activity并获取图片
        photoFactory.FromCamera()
                .AddOutPutExtra()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onSuccess(ResultData result) {

                        // The raw camera image is copied to the album first. The file at the
                        // camera path is then watermarked and overwritten, so the album keeps the
                        // unmarked version.
                        bmwMotorcycle_caremaSaveAlbumAction(picName, result);

                        //显示到当前view
                        bmwMotorcycle_saveWaterMarkPhoto(result.getmFilePath(), picTag);
                    }

                    @Override
                    public void onError(String err) { }

                    @Override
                    public void onCancel() {
                        Toast.makeText(CJ_BmwMotorcycleActivity.this
                                , "取消相机拍照", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //相机存储到相册
    private void bmwMotorcycle_caremaSaveAlbumAction(String picName, ResultData result){

        // Takes the decoded bitmap from the result and hands it to saveToAlbum; picName is not
        // used here.
        Bitmap bitmap = result.GetBitmap();
        AlbumUtilsKt.saveToAlbum(this, bitmap);
    }
    //MARK: 弹出相册
    private void bmwMotorcycle_addAlbumAction(final int picTag){
        //拍照唯一照片
        Long uniqueTag = Calendar.getInstance().getTimeInMillis();
        final String picName = uniqueTag + ".png";
        photoFactory = new PhotoFactory(this, photoPath, picName);
        //启动相册并获取图片
        photoFactory.FromGallery()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onSuccess(ResultData result) {

                        // Album images first get a copy under photoPath, and then the file at the
                        // result's own path is watermarked.
                        saveToBmwMotorcyclePhotoGallery(picName, result, picTag);
                    }

                    @Override
                    public void onError(String err) { }

                    @Override
                    public void onCancel() {
                        Toast.makeText(CJ_BmwMotorcycleActivity.this
                                , "取消相册", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Writes the picked image into photoPath under picName as a quality-100 JPEG, then runs the
     * watermark step on result.getmFilePath(). Any exception, including from the watermark step,
     * shows the save-failed message, and the slot stays unchanged.
     */
    private void saveToBmwMotorcyclePhotoGallery(String picName, ResultData result, int picTag) {
        Bitmap bitmap = result.GetBitmap();
        File appDir = new File(photoPath);
        // mkdir creates only the last folder, so the parent of photoPath must already exist; if it
        // does not, the stream below throws and the error path runs.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, picName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //显示到当前view
            bmwMotorcycle_saveWaterMarkPhoto(result.getmFilePath(), picTag);

        } catch (Exception e) {
            e.printStackTrace();
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "保存图片失败！", isBmwMotorcycleProgress);
        }
    }
    //TODO 照片打水印并保存
    private void bmwMotorcycle_saveWaterMarkPhoto(String photoPath, int tag){

        //图片文件路径
        String vinAreaPath = photoPath + File.separator ;
        Log.d("宝马摩托","宝马摩托文件路径"+ photoPath);
        // The parameter photoPath shadows the directory field; this method uses the field only
        // through this.photoPath. The file at the parameter path is decoded, marked, and written
        // back to the same path.
        Bitmap vinPicBitmap = BitmapFactory.decodeFile(photoPath);

        // Two watermark lines: the stored address from the last location fix and the current
        // device time. If no fix was stored, the address reads "null".
        ArrayList list = new ArrayList<String>();
        list.add("地址:" + currentAddress);
        list.add("日期(android):" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));

        //打水印
        Bitmap newBitmap = ImageWaterMarkUtil.drawMoreTextToLeftBottom(this
                , getResources().getDimension(R.dimen.dp_5)
                , vinPicBitmap, list);
        // The bytes kept for upload are encoded at quality 80. The file written below is a
        // separate quality-100 JPEG that the viewer opens.
        byte[] picBytes = BitmapUtil.bitmapToByteWithDocuFlow(newBitmap, 80);

        File appDir = new File(this.photoPath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The parameter path is the target, so the source image is replaced by its watermarked
        // version.
        File file = new File(photoPath);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Tags 1 to 4 fill the VIN, vehicle, licence and dashboard slots. Each gets its
            // preview, its upload bytes, and the path the viewer opens on a later tap. Any other
            // tag writes the file but fills no slot.
            if (tag == 1){
                vinPicImageButton.setImageBitmap(newBitmap);
                vinPicBytes = picBytes;
                this.vinPicPath = photoPath;
            }
            else if (tag == 2){
                vehiclePicImageButton.setImageBitmap(newBitmap);
                vehiclePicBytes = picBytes;
                this.vehiclePicPath = photoPath;
            }
            else if (tag == 3){
                licencePicImageButton.setImageBitmap(newBitmap);
                licencePicBytes = picBytes;
                this.licencePicPath = photoPath;
            }
            else if (tag == 4){
                dashboardPicImageButton.setImageBitmap(newBitmap);
                dashboardPicBytes = picBytes;
                this.dashboardPicPath = photoPath;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "保存图片失败！", isBmwMotorcycleProgress);
        }
    }

    //TODO 提交按钮点击Action
    private void bmwMotorcycle_submitButtonClick() {

        bmwMotorcycle_hiddenKeyboardAction();

        //防重复点击上传
        isSubmit++;
        // Only the tap that lifts the counter from 1 to 2 goes on. Every check below that fails
        // puts it back to 1 so the user can fix the field and tap again.
        if (isSubmit > 2){
            return;
        }

        //类型
        if (GeneralUtils.isNullOrZeroLenght(taskTypeStr)){
            // Checks run in a fixed order, and only the first failure is reported: type, VIN text,
            // address, photo source, photo completeness, then a type/status mismatch.
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请选择类型！", isBmwMotorcycleProgress);
            isSubmit = 1;
            return;
        }

        //VIN输入校验
        if (TextUtils.isEmpty(vinNumEditText.getText())){
            // Only the text is required here. A typed or scanned VIN is accepted without choosing
            // a suggestion, in which case no importId is sent.
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请扫描或输入车架号！", isBmwMotorcycleProgress);
            isSubmit = 1;
            return;
        }

        //TODO 具体地址
        if (TextUtils.isEmpty(detailAddressEditText.getText())){
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请输入具体地点！", isBmwMotorcycleProgress);
            isSubmit = 1;
            return;
        }

        //TODO 照片来源
        if (GeneralUtils.isNullOrZeroLenght(photoSource)){
            ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请选择照片来源！", isBmwMotorcycleProgress);
            isSubmit = 1;
            return;
        }

        //照片是否齐全
        String isImg = "1";
        // Type "3" needs all four photos and type "4" needs the VIN and vehicle photos; type "5"
        // is always complete. If one is missing, isImg becomes "0" and a reason is required.
        // Example: type "4" with only the VIN photo gives "0" and asks for a reason.
        if (taskTypeStr.equals("3")){
            if (vinPicBytes == null || vehiclePicBytes == null || licencePicBytes == null || dashboardPicBytes == null){

                isImg = "0";
                if (TextUtils.isEmpty(photoReasonEditText.getText())){
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请输入照片不齐全原因！", isBmwMotorcycleProgress);
                    isSubmit = 1;
                    return;
                }
            }
        }
        else if (taskTypeStr.equals("4")){

            if (vinPicBytes == null || vehiclePicBytes == null){

                isImg = "0";
                if (TextUtils.isEmpty(photoReasonEditText.getText())){
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "请输入照片不齐全原因！", isBmwMotorcycleProgress);
                    isSubmit = 1;
                    return;
                }
            }
        }

        //类型与系统状态不一致，需要备注
        if (selBmwMotorcycleVehiModel != null){
            // The chosen type code is compared with the selected vehicle's status string. A
            // mismatch needs a remark; no check is made when no suggestion was picked.
            if (!taskTypeStr.equals(selBmwMotorcycleVehiModel.getVehicleStatus())){
                if (TextUtils.isEmpty(remarkEditText.getText())){
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, "类型不一致，请输入备注！", isBmwMotorcycleProgress);
                    isSubmit = 1;
                    return;
                }
            }
        }

        //拼接网络数据
        HashMap<String, String> parameters = new HashMap<>();
        // These three task fields come from the intent model and are sent on every submit.
        parameters.put("inspectPtlId", mBmwMotorcycleModel.getId());
        parameters.put("inspectPtlCode", mBmwMotorcycleModel.getCode());
        parameters.put("rrId", mBmwMotorcycleModel.getRrId());

        // "systemStatus" is always present, as an empty string when there is no selection or
        // status; "importId" is sent only when the selection has an id.
        if (selBmwMotorcycleVehiModel != null){
            if (!GeneralUtils.isNullOrZeroLenght(selBmwMotorcycleVehiModel.getId()))
                parameters.put("importId", selBmwMotorcycleVehiModel.getId());
            if (!GeneralUtils.isNullOrZeroLenght(selBmwMotorcycleVehiModel.getVehicleStatus()))
                parameters.put("systemStatus", selBmwMotorcycleVehiModel.getVehicleStatus());
            else
                parameters.put("systemStatus", "");
        }
        else{
            parameters.put("systemStatus", "");
        }

        //手工录入taskTypeStr
        parameters.put("type", taskTypeStr);
        //手工录入车VIN码
        parameters.put("vin", vinNumEditText.getText().toString());
        //照片是否齐全 0 否 1是
        parameters.put("isImg", isImg);
        //手工录入库存地点
        if (!GeneralUtils.isNullOrZeroLenght(libLocation))
            parameters.put("stockAddr", libLocation);
        else
            parameters.put("stockAddr", "");
        //手工录入具体地址
        if (!TextUtils.isEmpty(detailAddressEditText.getText()))
            parameters.put("addr", detailAddressEditText.getText().toString());
        else
            parameters.put("addr", "");

        //手工录入照片来源
        if (!GeneralUtils.isNullOrZeroLenght(photoSource))
            parameters.put("photoSource", photoSource);
        else
            parameters.put("photoSource", "");
        //手工录入照片不齐全原因
        if (!TextUtils.isEmpty(photoReasonEditText.getText()))
            parameters.put("unevenMsg", photoReasonEditText.getText().toString());
        else
            parameters.put("unevenMsg", "");

        //手工录入备注
        if (!TextUtils.isEmpty(remarkEditText.getText()))
            parameters.put("remark", remarkEditText.getText().toString());
        else
            parameters.put("remark", "");

        // Part names line up by position with filebyteValues below, so both lists must keep the
        // order VIN, vehicle, licence, dashboard.
        ArrayList<String> fileNames = new ArrayList<>();
        fileNames.add("vinFile");
        fileNames.add("vehicleFile");
        fileNames.add("licensingFile");
        fileNames.add("dashboardFile");

        ArrayList<byte[]> filebyteValues = new ArrayList<>();
        //vin照片数据
        if (vinPicBytes != null){
            filebyteValues.add(vinPicBytes);
        }
        else{
            // A zero-length array stands in for a missing photo, so the list always has four
            // entries aligned with the four part names.
            byte[] bytes = new byte[0];
            filebyteValues.add(bytes);
        }
        //车头照片数据
        if (vehiclePicBytes != null){
            filebyteValues.add(vehiclePicBytes);
        }
        else{
            byte[] bytes = new byte[0];
            filebyteValues.add(bytes);
        }
        //登记照片数据
        if (licencePicBytes != null){
            filebyteValues.add(licencePicBytes);
        }
        else{
            byte[] bytes = new byte[0];
            filebyteValues.add(bytes);
        }
        //仪表盘照片数据
        if (dashboardPicBytes != null){
            filebyteValues.add(dashboardPicBytes);
        }
        else{
            byte[] bytes = new byte[0];
            filebyteValues.add(bytes);
        }
        if (isSubmit == 2){
            ProgressHUD.showLoadingWithStatus(bmwMotorcycleTipLoadDialog, "正在提交数据，请稍候...", isBmwMotorcycleProgress);
            // On success the form is cleared for the next vehicle. On error or failure only the
            // message shows and the counter resets, so every entered value stays for a retry.
            CJ_AreaCenterReqObject.reloadUploadBmwMotorcyclePicReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int i, String s, String s1, String s2) {
                    ProgressHUD.showSuccessWithStatus(bmwMotorcycleTipLoadDialog, "提交成功！", isBmwMotorcycleProgress);

                    // The counter is reset first so the next record can be submitted; the fields
                    // and slots are cleared below.
                    isSubmit = 1;
                    selBmwMotorcycleVehiModel = null;
                    typeTextView.setText("点击选择类型");
                    taskTypeStr = "";
                    vinNumEditText.setText("");
                    // This must follow setText(""), because the text watcher fires on the cleared
                    // field and would otherwise leave the full suggestion list showing.
                    bmwMotorcycleVehicleListView.setVisibility(View.GONE);
                    vinNumEditText.clearFocus();

                    libLocationButton.setText("请选择库存位置");
                    libLocation = null;
                    detailAddressEditText.setText("");
                    photoSourceButton.setText("请选择照片来源");
                    photoSource = null;

                    photoReasonEditText.setText("");
                    remarkEditText.setText("");

                    vinPicImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    vinPicBytes = null;
                    vinPicPath = null;
                    vehiclePicImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    vehiclePicBytes = null;
                    vehiclePicPath = null;
                    // Since the type is cleared, the licence and dashboard containers are hidden
                    // until type "3" is chosen again.
                    bgLicencePicView.setVisibility(View.GONE);
                    licencePicImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    licencePicBytes = null;
                    licencePicPath = null;
                    bgDashboardPicView.setVisibility(View.GONE);
                    dashboardPicImageButton.setImageResource(R.mipmap.btn_upload_photo);
                    dashboardPicBytes = null;
                    dashboardPicPath = null;
                }

                @Override
                public void onError(int i, String s, String s1) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, s, isBmwMotorcycleProgress);
                    // Resetting here ends the in-flight state, so the same parameters can be sent
                    // again by tapping submit.
                    isSubmit = 1;
                }

                @Override
                public void onFailure(String s) {
                    ProgressHUD.showErrorWithStatus(bmwMotorcycleTipLoadDialog, s, isBmwMotorcycleProgress);
                    isSubmit = 1;
                }
            }, parameters, fileNames, filebyteValues);
        }
    }

    //隐藏键盘Action
    private void bmwMotorcycle_hiddenKeyboardAction() {
        // clearFocus also runs the focus listener's losing-focus branch. The list is then hidden
        // explicitly in case the field had no focus to lose.
        AppUtil.hideSoftKeyboard(this);
        vinNumEditText.clearFocus();
        bmwMotorcycleVehicleListView.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //TODO 重置VIN照片
        if (requestCode == 1000 && resultCode == 1003){
            // Result code 1003 from the viewer clears the slot for the matching request code; any
            // other result code leaves the photo in place.
            vinPicImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vinPicBytes = null;
            vinPicPath = null;
        }
        //TODO 重置车头整体照
        else if (requestCode == 1001 && resultCode == 1003){
            vehiclePicImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vehiclePicBytes = null;
            vehiclePicPath = null;
        }
        //TODO 重置登记证照
        else if (requestCode == 1002 && resultCode == 1003){
            licencePicImageButton.setImageResource(R.mipmap.btn_upload_photo);
            licencePicBytes = null;
            licencePicPath = null;
        }
        //TODO 重置仪表盘照
        else if (requestCode == 1003 && resultCode == 1003){
            dashboardPicImageButton.setImageResource(R.mipmap.btn_upload_photo);
            dashboardPicBytes = null;
            dashboardPicPath = null;
        }
        //TODO 返回扫码识别内容
        else if (requestCode == VIN_SCAN_RECOG && data != null){
            // Writing the scanned VIN fires the text watcher, which filters the suggestions; no
            // vehicle is selected, so submit sends an empty systemStatus unless a row is then
            // tapped.
            String vin = data.getStringExtra("vinResult");
            String vinAreaPath = data.getStringExtra("vinAreaPath");

            vinNumEditText.setText(vin);
        }

    }


    //TODO 动态申请权限默认回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //开启定位权限
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {

            // All results must be granted. An empty grantResults array leaves bool true, so no
            // message is shown.
            boolean bool = true;
            for(int grantResult : grantResults){
                if(grantResult != PackageManager.PERMISSION_GRANTED){
                    bool=false;
                    break;
                }
            }

            if (!bool) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
            return;
        }

        if (requestCode == PERMISSION_CODE) {
            // Only the camera grant is checked here before the scanner opens, even though four
            // permissions were requested.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "请允许开启相机权限，否则无法扫描", Toast.LENGTH_LONG).show();
                return;
            }
            // Opens the same scanner with the same scan mode and request code as the direct path,
            // so the result lands in the VIN_SCAN_RECOG branch.
            UIHelper.goEtopScanVinActivity(this
                    , IsScanVideoPath
                    , EtopScanVinActivity.class
                    , VIN_SCAN_RECOG);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bmwMotorcycle_hiddenKeyboardAction();
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls after
        // hiding the keyboard.
        return false ;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key finishes through AppManager, keeping its activity registry in step, the
            // same as the on-screen back button.
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy () {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        // Dismissing here, and clearing the flag, stops the dialog from outliving the activity
        // window.
        if (bmwMotorcycleTipLoadDialog.isShowing())
            bmwMotorcycleTipLoadDialog.dismiss();

        isBmwMotorcycleProgress = false;
        bmwMotorcycleTipLoadDialog = null;
    }
}
