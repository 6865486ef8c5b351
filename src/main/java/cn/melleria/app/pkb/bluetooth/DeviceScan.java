/*
 * Bridges the device's Bluetooth adapter to a page shown in a WebView by running JavaScript
 * functions through loadUrl. The constructor requests location permissions, stores the Activity,
 * WebView and default adapter, hooks a reader callback into BluetoothLeReader, and listens for
 * adapter state changes if Bluetooth is already on. LE scanning and classic discovery both feed
 * mItemDeviceList, which filters out repeat devices and sends each new one to
 * bluetoothScanCallback as JSON. Each start method clears that list first, and each stop method
 * clears it 500 ms later. Reader events become numeric codes passed to bluetoothLeReaderCallback,
 * and cleanReceiver must be called before the Activity goes away so that both broadcast receivers
 * are released.
 */
package cn.melleria.app.pkb.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import melleria.cn.ble.BluetoothLeReader;

/**
 * 搜索手机蓝牙设备
 */
public class DeviceScan {

    public static final String TAG = DeviceScan.class.getSimpleName();

    //安卓蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;

    //Activity
    private Activity mActivity = null;

    //WebView
    private WebView mWebView = null;

    //已找到的设备
    private List<ItemDevice> mItemDeviceList = new ArrayList<>();

    /**
     * 蓝牙状态改变
     */
    private IntentFilter mBluetoothStateChangedIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    /**
     * Records whether the state receiver is registered, so that enable() does not register it
     * twice. The STATE_OFF branch and cleanReceiver() reset it.
     */
    private boolean mStateReceiverRegistered = false;
    /**
     * Sends every adapter state change to the page, then stops listening once the adapter is fully
     * off; enable() starts listening again.
     */
    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getAction();
            debug("Action " + intent.getAction());
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(mAction)) {
                int mState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                debug("State " + mState);
                // Passes the action string and the raw state int, e.g.
                // bluetoothStateChangedCallback("android.bluetooth.adapter.action.STATE_CHANGED",12);
                // for STATE_ON.
                String script = "javascript:bluetoothStateChangedCallback(\"" + mAction + "\"," + mState + ");";
                mWebView.loadUrl(script);
                switch (mState) {
                    case BluetoothAdapter.STATE_OFF:
                        debug("STATE_OFF 手机蓝牙关闭");
                        // Unregistering inside onReceive is allowed, and the flag is cleared so
                        // that a later enable() call registers the receiver again.
                        mActivity.unregisterReceiver(mBluetoothStateChangedReceiver);
                        mStateReceiverRegistered = false;
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        debug("STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        debug("STATE_ON 手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        debug("STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                }
            }
        }
    };

    /**
     * LE扫描
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        // LE results can arrive off the main thread, so each one is handed to the UI thread before
        // the shared list or the WebView is touched.
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            debug("onLeScan ");
            // Skips results that arrive before the constructor has set both references.
            if (mActivity == null || mWebView == null) {
                return;
            }
            // WebView methods must run on the UI thread, and running the list checks there also
            // keeps them in order with the stop-scan clearing.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    debug("onLeScan Result");
                    debug("Device uuids = " + device.getUuids());
                    debug("Device address = " + device.getAddress());
                    debug("Device name = " + device.getName());
                    debug("RSSI = " + rssi);
                    debug("ScanRecord = " + scanRecord.toString());
                    String name = device.getName();
                    // A device that reports no name, or an empty one, is sent with a fixed
                    // placeholder name so the page always gets a string.
                    if(TextUtils.isEmpty(name)){
                        name = "未知设备";
                    }
                    String mac = device.getAddress();
                    ItemDevice itemDevice = new ItemDevice(name,mac);
                    // Duplicate checks rely on ItemDevice.equals through List.contains. Repeat
                    // advertisements are dropped, so each device reaches the page once per scan.
                    if(mItemDeviceList.contains(itemDevice)){
                        return;
                    }
                    mItemDeviceList.add(itemDevice);
                    Gson gson = new Gson();
                    String json = gson.toJson(itemDevice);
                    // The Gson JSON of the ItemDevice is inserted directly as an object literal
                    // argument, e.g. bluetoothScanCallback({...});.
                    String script = "javascript:bluetoothScanCallback("+json+");";
                    mWebView.loadUrl(script);
                }
            });
        }
    };


    /**
     * 传统蓝牙设备发现
     */
    IntentFilter mDiscoveryIntentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    /**
     * Classic-discovery counterpart of the LE callback. It runs on the main thread, builds the
     * same ItemDevice, and calls the same bluetoothScanCallback, so LE and classic results share
     * one duplicate list.
     */
    private BroadcastReceiver mDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getAction();
            debug("Action " + intent.getAction());
            if (BluetoothDevice.ACTION_FOUND.equals(mAction)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // -1 is the fallback when the intent has no RSSI extra; it is only logged.
                short mRssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -1);
                debug("Device uuids = " + device.getUuids());
                debug("Device address = " + device.getAddress());
                debug("Device name = " + device.getName());
                debug("RSSI = " + mRssi);
                debug("ScanRecord = unknown");
                String name = device.getName();
                if(TextUtils.isEmpty(name)){
                    name = "未知设备";
                }
                String mac = device.getAddress();
                ItemDevice itemDevice = new ItemDevice(name,mac);
                if(mItemDeviceList.contains(itemDevice)){
                    return;
                }
                mItemDeviceList.add(itemDevice);
                Gson gson = new Gson();
                String json = gson.toJson(itemDevice);
                String script = "javascript:bluetoothScanCallback("+json+");";
                mWebView.loadUrl(script);
            }
        }
    };

    /**
     * 蓝牙读卡器
     */
    private BluetoothLeReader.ReaderCallback mReaderCallback = new BluetoothLeReader.ReaderCallback() {
        // Turns each BluetoothLeReader message into a page code and a prompt sound. Negative codes
        // mean setup or support errors, 0 means an RFID read, and 1 to 9 mean connection progress.
        // Errors, failures and disconnection play sound 2; reads and connection progress play
        // sound 1.
        @Override
        public void onMessage(Message message) {
            if (message == null) {
                return;
            }
            try {
                switch (message.what) {
                    case BluetoothLeReader.MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE:
                        bluetoothLeReaderCallback(-4,"蓝牙初始化失败");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_BLUETOOTH_NOT_OPEN:
                        bluetoothLeReaderCallback(-3,"请打开蓝牙后连接");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_NOTSUPPORTBLH:
                        bluetoothLeReaderCallback(-2,"手机不支持BLH蓝牙模式");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_NOTSUPPORT:
                        bluetoothLeReaderCallback(-1,"手机不支持蓝牙");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_RFID:
                        // An empty or null read result returns early, so the page gets no callback
                        // and no sound plays.
                        String resultMsg = (String) message.obj;
                        if(TextUtils.isEmpty(resultMsg)){
                            return;
                        }
                        debug("Scan Result = " + resultMsg);
                        bluetoothLeReaderCallback(0,resultMsg);
                        BluetoothLeReader.getInstance(mActivity).playSound(1);
                        break;
                    //=============蓝牙连接消息
                    case BluetoothLeReader.MSG_WHAT_NOADDRESS:
                        bluetoothLeReaderCallback(1,"地址不能为空");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECT_SUCCESS:
                        bluetoothLeReaderCallback(3,"服务搜索中");
                        BluetoothLeReader.getInstance(mActivity).playSound(1);
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECT_FAILURE:
                        bluetoothLeReaderCallback(4,"连接失败");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECTED:
                        bluetoothLeReaderCallback(5,"服务搜索中");
                        BluetoothLeReader.getInstance(mActivity).playSound(1);
                        break;
                    case BluetoothLeReader.MSG_WHAT_DISCONNECT:
                        bluetoothLeReaderCallback(6,"连接已断开");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    case BluetoothLeReader.MSG_WHAT_SERVICE_SUCCESS:
                        bluetoothLeReaderCallback(8,"设备已连接成功");
                        BluetoothLeReader.getInstance(mActivity).playSound(1);
                        break;
                    case BluetoothLeReader.MSG_WHAT_SERVICE_FAILURE:
                        bluetoothLeReaderCallback(9,"连接失败");
                        BluetoothLeReader.getInstance(mActivity).playSound(2);
                        break;
                    default:
                        break;
                }//end switch
            } catch (Exception e) {
                // Any exception while notifying the page or playing a sound is logged and dropped,
                // so the reader's message delivery keeps going.
                e.printStackTrace();
            }

        }
    };

    /**
     * constructor pass in Activity and WebView
     */
    public DeviceScan(Activity activity, WebView webView) {
        // Both requests use request code 0 and return at once. The constructor does not wait for
        // the user's answer, so scans may begin before permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }

        this.mActivity = activity;
        this.mWebView = webView;
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //蓝牙读卡器初始化
        BluetoothLeReader.getInstance(this.mActivity).setReaderCallback(mReaderCallback);
        // The callback is installed before initialize(), so any message initialize() sends through
        // it reaches the page.
        BluetoothLeReader.getInstance(this.mActivity).initialize();

        // The state receiver is registered only when the adapter is on. If Bluetooth is off now,
        // enable() registers it later.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            this.mActivity.registerReceiver(mBluetoothStateChangedReceiver, mBluetoothStateChangedIntentFilter);
            mStateReceiverRegistered = true;
        }
    }

    /**
     * Indicates whether Bluetooth is currently enabled and ready for use
     */
    public boolean isEnabled() {
        // getDefaultAdapter() returns null on hardware without Bluetooth, and every public method
        // checks for this first.
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * Turn on the local Bluetooth adapter — do not use without explicit user action to turn on Bluetooth.
     */
    public boolean enable() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        boolean result = mBluetoothAdapter.enable();
        // The receiver is registered only if the enable request was accepted and it is not already
        // registered, so repeated calls don't register it twice.
        if(result && !mStateReceiverRegistered){
            mActivity.registerReceiver(mBluetoothStateChangedReceiver,mBluetoothStateChangedIntentFilter);
            mStateReceiverRegistered = true;
        }
        return result;
    }

    /**
     * Turn off the local Bluetooth adapter — do not use without explicit user action to turn off Bluetooth
     */
    public boolean disable() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        // The receiver stays registered here. It unregisters itself when the STATE_OFF broadcast
        // arrives.
        return mBluetoothAdapter.disable();
    }


    /**
     * 开始低功耗（LE Bluetooth Low Energy）蓝牙扫描
     * <p>
     * 系统的权限：BLUETOOTH和BLUETOOTH_ADMIN
     */
    public boolean startLeScan() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        // Clearing at the start means a device found in an earlier scan is reported again in this
        // one.
        mItemDeviceList.clear();
        return mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    /**
     * 停止低功耗（LE Bluetooth Low Energy）蓝牙扫描，500毫秒后清空已找到的设备
     * <p>
     * 注意：在搜索到所有需要的设备信息后，一定要调用stopLeScan()来停止扫描，扫描的电源消耗很大。
     */
    public boolean stopLeScan() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        // The delayed clear lets results still queued for the UI thread be checked against the
        // list before it empties. new Handler() uses the calling thread's Looper, so this must be
        // called from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mItemDeviceList.clear();
            }
        }, 500);
        return true;
    }

    /**
     * 蓝牙是否正在搜索设备。返回true代表正在搜索，否则为false。
     */
    public boolean isDiscovering() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isDiscovering();
    }

    /**
     * 开始搜索
     * <p>
     * 系统的权限：BLUETOOTH和 BLUETOOTH_ADMIN
     */
    public boolean startDiscovery() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        // If discovery is already running, this returns true without clearing the list or
        // registering the receiver again.
        if(mBluetoothAdapter.isDiscovering()){
            return true;
        }
        mItemDeviceList.clear();
        boolean result = mBluetoothAdapter.startDiscovery();
        if(result){
            // The discovery receiver is registered only when discovery actually started.
            mActivity.registerReceiver(mDiscoveryReceiver,mDiscoveryIntentFilter);
        }
        return result;
    }

    /**
     * 取消搜索
     */
    public boolean cancelDiscovery() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        // If nothing is being discovered, this returns true and leaves the receiver and the list
        // as they are.
        if(!mBluetoothAdapter.isDiscovering()){
            return true;
        }
        boolean result = mBluetoothAdapter.cancelDiscovery();
        if (result) {
            // The receiver is dropped only when cancellation succeeded, and the list is cleared
            // 500 ms later, as in stopLeScan().
            mActivity.unregisterReceiver(mDiscoveryReceiver);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mItemDeviceList.clear();
                }
            }, 500);
        }
        return result;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * each call is caught on its own and one failure doesn't skip the other.
     */
    public void cleanReceiver() {
        mStateReceiverRegistered = false;
        try {
            mActivity.unregisterReceiver(mBluetoothStateChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mActivity.unregisterReceiver(mDiscoveryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bluetoothLeReaderCallback(int what, String msg) {
        // JSONObject.quote wraps and escapes the message, e.g. (0, a"b) becomes
        // javascript:bluetoothLeReaderCallback(0,"a\"b");.
        String script = "javascript:bluetoothLeReaderCallback(" + what + "," + JSONObject.quote(msg) + ");";
        mWebView.loadUrl(script);
    }

    private void debug(String message) {
        // All diagnostics are logged at error level under the class's simple name.
        Log.e(TAG, message);
    }

}
