/*
 * Screen for finding PDAs over Bluetooth and connecting to one. It registers itself with the
 * shared PDAReaderManager for three kinds of callbacks: Bluetooth on/off state, devices found
 * while scanning, and connect, tag-read and disconnect results. The last connected device is read
 * back from SPUtils into a card at the top, and scan results go into a list shared by reference
 * with CJ_PDASettingAdapter. Tapping a row or the card asks the manager to connect, and a
 * successful connect writes that device back to SPUtils. Scanning is toggled by a button, is
 * stopped in onPause, and the manager's receiver is cleaned up in onDestroy.
 */
package cn.melleria.app.pkb.pages.other.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.other.controller.CJ_PDASettingAdapter;
import cn.melleria.app.pkb.pages.other.model.CJ_PDASettingModel;
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.Iterator;

import melleria.cn.PDAReaderManager;

/**
 * PDA蓝牙连接与设置
 */
public class CJ_PDASettingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener
{
    private LocationManager locationManager;
    private PDAReaderManager settingPdaReaderManager;

    private TextView searchPdaButton;

    /**
     * Scan results shown in the list; the adapter holds this same instance, so it is changed in
     * place and never reassigned.
     */
    private ArrayList<CJ_PDASettingModel> mSearchPdaDataArray;
    private ListView pdaSettingListView;
    private CJ_PDASettingAdapter pdaSettingAdapter;
    /**
     * The device most recently chosen for connecting, or the saved device restored at start; the
     * connect, fail and disconnect callbacks update its state tag and fill the card from it.
     */
    private CJ_PDASettingModel mSelPdaSettingModel;

    private TextView labelNameTextView;

    /**
     * Read once from SPUtils during view setup and used to leave the saved device out of scan
     * results; later successful connects write to SPUtils but do not reassign this field.
     */
    private String pdaConnectAddress;   //当前已连接的PDA蓝牙地址
    private String pdaConnectName;   //当前已连接的PDA蓝牙名称

    private int searchPDATag; //1标识可以搜索蓝牙设备；2标识正在搜索蓝牙设备

    private TextView tv_hint;
    private TextView bluetoothStatusTextView;
    private TextView deviceConnectTagTextView;
    private View bgConnectDeviceView;
    private TextView connectPdaNameTextView;
    private TextView connectPdaAddressTextView;
    private TextView connectPdaStatusTextView;
    private ImageView iv_bluetoothStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdasetting);

        //初始化View控件
        TextView titleView = (TextView) findViewById(R.id.text_navTitle);
        titleView.setText("PDA设置");
        ImmersionBarUtils.setBarUI(this, R.color.lib_lower2);
        AppManager.getInstance().addActivity(this);

        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_PDASettingActivity.this);
            }
        });

        searchPdaButton = (TextView) findViewById(R.id.tv_search_pda);
        setStartSearchBtnUI();
        searchPdaButton.setVisibility(View.VISIBLE);
        searchPdaButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View view) {
                pdaSetting_searchPDAButtonClick();
            }
        });

        //初始化数据

        locationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);  //位置管理器
        searchPDATag = 1;

        mSearchPdaDataArray = new ArrayList<>();

        // Both listeners are set on the shared manager instance before Bluetooth is enabled; the
        // callback methods below then drive the status text, list and card.
        settingPdaReaderManager = PDAReaderManager.getInstance(this);
        settingPdaReaderManager.setmBluetoothStatusOnListener(this);
        settingPdaReaderManager.setmPdaReaderManagerOnListener(this);
        settingPdaReaderManager.enableBluetooth();

        // Must run before the next statement, because it is where iv_bluetoothStatus is looked up.
        _initWithConfigPDASettingView();
        iv_bluetoothStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingPdaReaderManager.enableBluetooth();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning is stopped whenever the screen leaves the foreground, and the toggle is reset
        // so the button shows the start icon when the user returns.
        settingPdaReaderManager.stopSearchPdaWithBluetooth();
        searchPDATag = 1;
        setStartSearchBtnUI();
    }

    private void pdaSetting_searchPDAButtonClick() {
        // Nothing happens unless the location check returns true; when it does, the tag flips 1 to
        // 2 to start a scan or 2 to 1 to stop one, with the button icon updated before the manager
        // call.
        boolean isOpenLocationFlag = LocationPermission.judgeIsOpenLocation(CJ_PDASettingActivity.this, locationManager);
        if (isOpenLocationFlag == true) {
            if (searchPDATag == 1) {
                searchPDATag = 2;
                setStopSearchBtnUI();
                settingPdaReaderManager.startSearchPdaWithBluetooth();
            } else if (searchPDATag == 2) {
                searchPDATag = 1;
                setStartSearchBtnUI();
                settingPdaReaderManager.stopSearchPdaWithBluetooth();
            }
        }
    }

    private void setStartSearchBtnUI() {
        searchPdaButton.setBackgroundResource(R.mipmap.ic_search_pda);
    }

    private void setStopSearchBtnUI() {
        searchPdaButton.setBackgroundResource(R.mipmap.ic_stop_search_pda);
    }

    /**
     * 初始化视图
     */
    private void _initWithConfigPDASettingView() {
        //PDA配置

        tv_hint = findViewById(R.id.tv_hint);
        bluetoothStatusTextView = (TextView) findViewById(R.id.textView_bluetoothStatus);
        deviceConnectTagTextView = (TextView) findViewById(R.id.textView_deviceConnectTag);
        bgConnectDeviceView = findViewById(R.id.view_connectPdaDevice);
        bgConnectDeviceView.setOnClickListener(new ButtonOnMultiClick() {


            @Override
            public void onMultiClick(View view) {
                // A tap on the saved-device card only asks for a connection when the device is not
                // already marked connected (tag 2).
                if (mSelPdaSettingModel.getPdaConnectTag() != 2) {
                    settingPdaReaderManager.telphoneConnetPdaWithAddress(mSelPdaSettingModel.getPdaAddress());
                }
            }
        });
        connectPdaNameTextView = (TextView) findViewById(R.id.textView_connectPdaName);
        connectPdaAddressTextView = (TextView) findViewById(R.id.textView_connectPdaAddress);
        connectPdaStatusTextView = (TextView) findViewById(R.id.textView_connectPdaStatus);
        labelNameTextView = (TextView) findViewById(R.id.textView_pdaSetting_labelName);
        iv_bluetoothStatus = findViewById(R.id.iv_bluetoothStatus);

        // The saved name and address default to an empty string, so on first use the card stays
        // hidden and mSelPdaSettingModel stays unassigned until a list row is tapped.
        pdaConnectName = (String) SPUtils.getValue(getApplicationContext(), "ConnectPDAName", "");
        pdaConnectAddress = (String) SPUtils.getValue(getApplicationContext(), "ConnectPDAAddress", "");

        if (!GeneralUtils.isNullOrZeroLenght(pdaConnectName)) {
            connectPdaNameTextView.setText(pdaConnectName);
        }

        if (!GeneralUtils.isNullOrZeroLenght(pdaConnectAddress)) {
            bgConnectDeviceView.setVisibility(View.VISIBLE);
            connectPdaAddressTextView.setText(pdaConnectAddress);
            mSelPdaSettingModel = new CJ_PDASettingModel();
            mSelPdaSettingModel.setPdaName(pdaConnectName);
            mSelPdaSettingModel.setPdaAddress(pdaConnectAddress);

            // 设备已连接
            if (settingPdaReaderManager.isPDAReadyRead()) {
                mSelPdaSettingModel.setPdaConnectTag(2);
                deviceConnectTagTextView.setText("已连接设备");
                connectPdaStatusTextView.setText("已连接");
                connectPdaStatusTextView.setTextColor(getResources().getColor(R.color.lib_5184F5));
                tv_hint.setVisibility(View.GONE);
            } else {
                mSelPdaSettingModel.setPdaConnectTag(4);
                deviceConnectTagTextView.setText("暂无已连接设备");
                connectPdaStatusTextView.setText("设备连接断开");
                connectPdaStatusTextView.setTextColor(getResources().getColor(R.color._77777F));
                tv_hint.setVisibility(View.VISIBLE);
            }
        } else {
            bgConnectDeviceView.setVisibility(View.GONE);
        }

        pdaSettingListView = (ListView) findViewById(R.id.listview_pdaSetting);
        pdaSettingAdapter = new CJ_PDASettingAdapter(this, R.layout.item_pdasetting);
        // The adapter gets the live scan list, so the add and remove calls in the callbacks plus
        // notifyDataSetChanged are enough to refresh rows.
        pdaSettingAdapter.setPdaSettingModelList(mSearchPdaDataArray);
        pdaSettingListView.setAdapter(pdaSettingAdapter);
        pdaSettingListView.setOnItemClickListener(this);
    }

    @Override
    public void addObserverBluetoothStatusClick(int  connectedStatus, String notifyString) {
        // 蓝牙已关闭
        if (connectedStatus == 0) {
            bluetoothStatusTextView.setText("蓝牙已关闭");
            searchPdaButton.setVisibility(View.GONE);
            iv_bluetoothStatus.setImageResource(R.mipmap.ic_close);

        } else if (connectedStatus == 1) {   // 蓝牙已开启，可以搜索设备
            bluetoothStatusTextView.setText("蓝牙已开启");
            iv_bluetoothStatus.setImageResource(R.mipmap.ic_open);
            searchPdaButton.setVisibility(View.VISIBLE);
            searchPDATag = 1;
            setStartSearchBtnUI();

        } else if (connectedStatus == 2) {
            bluetoothStatusTextView.setText("蓝牙正在关闭");
            searchPdaButton.setVisibility(View.GONE);

        } else if (connectedStatus == 3) {
            bluetoothStatusTextView.setText("蓝牙正在开启");
            searchPdaButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void scanPdaWithBluetoothClick(final String pdaName, final String pdaAddress) {
        // Results are dropped while Bluetooth is off, when the address is null or empty, and when
        // the upper-cased name does not contain "CJJRJG"; for example "cjjrjg-01" passes because
        // of the toUpperCase call.
        if (!settingPdaReaderManager.isEnabledBluetooth()) {
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(pdaAddress)) {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(pdaName) && pdaName.toUpperCase().indexOf("CJJRJG") != -1) {
            runOnUiThread(new Runnable() { // 切换到主线程刷新
                @Override
                public void run() {
                    // The saved device is left out, and an address already in the list is not
                    // added again; if the same address is reported twice, the second pass sets
                    // isExitPda to 2 and skips the add.
                    if (!pdaAddress.equals(pdaConnectAddress)) {
                        CJ_PDASettingModel searchedPDASettingModel = new CJ_PDASettingModel();
                        searchedPDASettingModel.setPdaName(pdaName);
                        searchedPDASettingModel.setPdaAddress(pdaAddress);
                        searchedPDASettingModel.setPdaConnectTag(1);

                        if (mSearchPdaDataArray.size() > 0) {
                            int isExitPda = 1; //1标识不存在；2标识已存在
                            for (CJ_PDASettingModel model : mSearchPdaDataArray) {
                                if (model.getPdaAddress().equals(pdaAddress)) {
                                    isExitPda = 2;
                                }
                            }
                            if (isExitPda == 1) {
                                mSearchPdaDataArray.add(searchedPDASettingModel);
                                pdaSettingAdapter.notifyDataSetChanged();
                            }

                        } else {
                            mSearchPdaDataArray.add(searchedPDASettingModel);
                            pdaSettingAdapter.notifyDataSetChanged();
                        }

                    }
                }
            });

        }
    }

    @Override
    public void pdaReadStickerClick(int  connectedStatus, final String notifyString) {
        // Code 0 is a tag read: a tip sound plays and the tag text is shown under the card; codes
        // 1 and 2 are connect results for mSelPdaSettingModel.
        if (connectedStatus == 0) {
            settingPdaReaderManager.tipSound(1);
            labelNameTextView.setVisibility(View.VISIBLE);
            labelNameTextView.setText("标签: ".concat(notifyString));

        } else if (connectedStatus == 1) {  //连接成功
            mSelPdaSettingModel.setPdaConnectTag(2);
            deviceConnectTagTextView.setText("已连接设备");
            // The iterator's own remove is used so the list can be changed during the loop without
            // a ConcurrentModificationException; this takes the now-connected device out of the
            // scan results because the card shows it instead.
            for (Iterator<CJ_PDASettingModel> iterator = mSearchPdaDataArray.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getPdaAddress().equals(mSelPdaSettingModel.getPdaAddress())) {
                    iterator.remove();
                }
            }
            pdaSettingAdapter.notifyDataSetChanged();
            bgConnectDeviceView.setVisibility(View.VISIBLE);
            connectPdaNameTextView.setText(mSelPdaSettingModel.getPdaName());
            connectPdaAddressTextView.setText(mSelPdaSettingModel.getPdaAddress());
            connectPdaStatusTextView.setText("已连接");
            connectPdaStatusTextView.setTextColor(getResources().getColor(R.color.lib_5184F5));
            tv_hint.setVisibility(View.GONE);

            //更新为当前选择设备连接的蓝牙
            SPUtils.putValue(getApplicationContext(), "ConnectPDAName", mSelPdaSettingModel.getPdaName());
            SPUtils.putValue(getApplicationContext(), "ConnectPDAAddress", mSelPdaSettingModel.getPdaAddress());

            labelNameTextView.setVisibility(View.GONE);

        } else if (connectedStatus == 2) {  //设备连接失败
            mSelPdaSettingModel.setPdaConnectTag(3);
            deviceConnectTagTextView.setText("暂无已连接设备");
            // A failed device is also removed from the list, but it stays on the card in red with
            // the hint shown, and nothing is saved.
            for (Iterator<CJ_PDASettingModel> iterator = mSearchPdaDataArray.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getPdaAddress().equals(mSelPdaSettingModel.getPdaAddress())) {
                    iterator.remove();
                }
            }
            pdaSettingAdapter.notifyDataSetChanged();
            bgConnectDeviceView.setVisibility(View.VISIBLE);
            connectPdaNameTextView.setText(mSelPdaSettingModel.getPdaName());
            connectPdaAddressTextView.setText(mSelPdaSettingModel.getPdaAddress());
            connectPdaStatusTextView.setText("设备连接失败");
            connectPdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
            tv_hint.setVisibility(View.VISIBLE);

            labelNameTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 断开与外围设备连接
     */
    @Override
    public void pdaDisconnectPeripheralClick(){
        // Leaves the card visible with the last chosen device marked as disconnected, so tapping
        // the card can reconnect it because the tag is no longer 2.
        mSelPdaSettingModel.setPdaConnectTag(4); // 断开连接 界面赋值
        deviceConnectTagTextView.setText("暂无已连接设备");
        bgConnectDeviceView.setVisibility(View.VISIBLE);
        connectPdaNameTextView.setText(mSelPdaSettingModel.getPdaName());
        connectPdaAddressTextView.setText(mSelPdaSettingModel.getPdaAddress());
        connectPdaStatusTextView.setText("设备连接断开");
        connectPdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
        tv_hint.setVisibility(View.VISIBLE);

        labelNameTextView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The id is the row position (see the adapter's getItemId), so it indexes straight into
        // the scan list; the row becomes the selected model before the connect request.
        mSelPdaSettingModel = mSearchPdaDataArray.get((int) id);
        settingPdaReaderManager.telphoneConnetPdaWithAddress(mSelPdaSettingModel.getPdaAddress());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case LocationPermission.LOCATION_PERMISSION_CODE://定位
                // Starts true, so an empty grantResults array counts as fully granted and shows no
                // toast.
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted == false) {
                    Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager, the same way the navigation back
        // button does, and returns false; other keys go to the default handling.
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

        // Releases the manager's receiver when the screen is destroyed; scanning was already
        // stopped in onPause.
        settingPdaReaderManager.cleanReceiver();
    }
}
