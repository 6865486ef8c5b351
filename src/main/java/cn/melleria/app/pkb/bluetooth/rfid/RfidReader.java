/*
 * Bridges a Bluetooth LE RFID reader library and a WebView page by turning adapter state changes,
 * scan results and reader messages into javascript: URLs that call the page functions
 * bluetoothStateChangedCallback, bluetoothScanCallback and rfidReaderCallback. The single instance
 * is built on the first getInstance call. That call requests location permission, attaches the
 * reader callback, and registers the state receiver if the adapter is already on. A WebView must
 * be supplied through setWebView or enableReaderCallback(WebView); while it is null, events are
 * logged and dropped. setActivity must also be called before enable, cleanReceiver or tipSound,
 * because they dereference mActivity and the constructor never sets it.
 */
package cn.melleria.app.pkb.bluetooth.rfid;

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

import cn.melleria.app.pkb.bluetooth.ItemDevice;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import melleria.cn.ble.BluetoothLeReader;

public class RfidReader {
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Lazily created by getInstance; once it exists, the Activity passed to later getInstance
     * calls is ignored.
     */
    private static RfidReader mInstance;
    private Activity mActivity;
    private WebView mWebView;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Addresses already sent to the page during the current scan. Each address is checked before
     * sending and added only after loadUrl, so a device is reported at most once per scan. The
     * list is cleared when a scan starts and 500 ms after one is cancelled.
     */
    private List<String> hasScanAddressList = new ArrayList<>();

    private IntentFilter mBluetoothStateChangedIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    /**
     * Prevents enable() from registering the state receiver a second time; cleanReceiver resets it
     * to false.
     */
    private boolean mStateReceiverRegistered = false;
    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            debug("Action " + intent.getAction());
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // If the extra is missing, ERROR is used and falls to the default branch. apptype
                // 0 and the "closed" text are left in place, so the page sees the same call as for
                // STATE_OFF.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                String stadetail = "蓝牙已关闭";
                int apptype = 0;
                debug("State " + state);
                // Maps adapter states to page codes: off 0, on 1, turning off 2, turning on 3.
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        apptype = 0;
                        stadetail = "蓝牙已关闭";
                        debug("STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        apptype = 1;
                        stadetail = "蓝牙已开启";
                        debug("STATE_ON");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        apptype = 2;
                        stadetail = "正在关闭蓝牙";
                        debug("STATE_TURNING_OFF");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        apptype = 3;
                        stadetail = "正在开启蓝牙";
                        debug("STATE_TURNING_ON");
                        break;
                    default:
                        break;
                }
                // For STATE_ON this builds javascript:bluetoothStateChangedCallback(1,"蓝牙已开启");
                // with the fixed text placed directly inside double quotes.
                String javascript = "javascript:bluetoothStateChangedCallback(" + apptype + ",\"" + stadetail + "\");";

                debug("javascript " + javascript);
                if (mWebView == null) {
                    debug("webview is null");
                    return;
                }
                mWebView.loadUrl(javascript);
            }
        }
    };

    IntentFilter mDiscoveryIntentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    private BroadcastReceiver mDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            debug("Action " + intent.getAction());
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // RSSI defaults to -1 when absent and is only logged.
                short shortExtra = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -1);

                debug("Device uuids = " + device.getUuids());
                debug("Device address = " + device.getAddress());
                debug("Device name = " + device.getName());
                debug("RSSI = " + shortExtra);
                debug("ScanRecord = unknown");

                String name = device.getName();
                // A null or empty name is replaced with a placeholder so the page always gets a
                // displayable name.
                if (TextUtils.isEmpty(name)) {
                    name = "未知设备";
                }

                String address = device.getAddress();
                // The duplicate check runs before the WebView check. An address found while no
                // page is set is therefore not recorded, and it can still be reported once a
                // WebView is supplied.
                if (hasScanAddressList.contains(address)) {
                    debug("address has scan");
                    return;
                }

                if (mWebView == null) {
                    debug("webview is null");
                    return;
                }

                ItemDevice itemDevice = new ItemDevice(name, address);
                String json = toJsLiteral(itemDevice);
                String javascript = "javascript:bluetoothScanCallback(" + json + ");";
                mWebView.loadUrl(javascript);
                hasScanAddressList.add(address);
            }
        }
    };

    /**
     * Created with no arguments, so it binds to the looper of the thread that constructs the
     * instance. LE results are posted to it, so the address list and WebView are touched on that
     * one thread.
     */
    private Handler leScanHandler = new Handler();
    /**
     * Reflects only scans started and stopped through this class, not the adapter's actual
     * discovery state.
     */
    private boolean isScanning = false;
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null) return;
            debug("Device uuids = " + device.getUuids());
            debug("Device address = " + device.getAddress());
            debug("Device name = " + device.getName());
            debug("RSSI = " + rssi);
            debug("ScanRecord = " + scanRecord);

            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                name = "未知设备";
            }

            final String address = device.getAddress();
            // Copied into final locals so the anonymous Runnable can capture them.
            final String finalName = name;
            leScanHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The check and the later add run inside the posted task, one task at a time.
                    // Two callbacks for the same address that arrive before either task runs still
                    // produce a single report.
                    if (hasScanAddressList.contains(address)) {
                        debug("address has scan");
                        return;
                    }

                    if (mWebView == null) {
                        debug("webview is null");
                        return;
                    }

                    ItemDevice itemDevice = new ItemDevice(finalName, address);
                    String json = toJsLiteral(itemDevice);
                    String javascript = "javascript:bluetoothScanCallback(" + json + ");";
                    mWebView.loadUrl(javascript);
                    hasScanAddressList.add(address);
                }
            });
        }
    };

    private BluetoothLeReader mBluetoothLeReader;

    private RfidReader(Activity activity) {
        List<String> permissionsNeeded = new ArrayList<>();
        // Only fine location is checked. The request is asynchronous and its result, with request
        // code 0, goes to the activity, so construction continues without waiting for the user.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permissionsNeeded.isEmpty()) {
            String[] permissions = new String[permissionsNeeded.size()];
            permissionsNeeded.toArray(permissions);
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }

        mBluetoothLeReader = BluetoothLeReader.getInstance(activity);
        // The callback is attached before initialize so any message initialize sends already
        // reaches mReaderCallback.
        mBluetoothLeReader.setReaderCallback(mReaderCallback);
        mBluetoothLeReader.initialize();
        mBluetoothAdapter = mBluetoothLeReader.getBluetoothAdapter();
        // The state receiver goes on the application context so it outlives the activity. If
        // Bluetooth is off here, enable() registers it once enabling succeeds.
        if (mBluetoothAdapter.isEnabled()) {
            activity.getApplicationContext().registerReceiver(mBluetoothStateChangedReceiver, mBluetoothStateChangedIntentFilter);
            mStateReceiverRegistered = true;
        }
    }

    public static RfidReader getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new RfidReader(activity);
        }
        return mInstance;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public boolean isEnabled() {
        if (mBluetoothAdapter == null) return false;
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * A true result from the adapter means the enable request was accepted. The receiver is
     * registered at that point so the page hears the turning-on and on transitions.
     */
    public boolean enable() {
        if (mBluetoothAdapter == null) return false;
        boolean enable = mBluetoothAdapter.enable();
        if (enable && !mStateReceiverRegistered) {
            mActivity.getApplicationContext().registerReceiver(mBluetoothStateChangedReceiver, mBluetoothStateChangedIntentFilter);
            mStateReceiverRegistered = true;
        }
        return enable;
    }

    /**
     * The state receiver stays registered, so the page still receives the turning-off and off
     * transitions.
     */
    public boolean disable() {
        if (mBluetoothAdapter == null) return false;
        boolean disable = mBluetoothAdapter.disable();
        return disable;
    }

    public boolean isDiscovering() {
        if (mBluetoothAdapter == null) return false;
        return isScanning;
    }

    /**
     * If a scan is already running, this returns true without clearing the list, so devices
     * already seen are not reported again. A new scan clears the list, so devices from the
     * previous scan are reported afresh.
     */
    public boolean startDiscovery() {
        if (mBluetoothAdapter == null) return false;
        if (isDiscovering()) {
            return true;
        }
        hasScanAddressList.clear();
        // isScanning is set only when the adapter accepts the LE scan request.
        boolean discovery = mBluetoothAdapter.startLeScan(mLeScanCallback);
        if (discovery) {
            isScanning = true;
        }
        return discovery;
    }

    public boolean cancelDiscovery() {
        if (mBluetoothAdapter == null) return false;
        if (!isDiscovering()) {
            return true;
        }

        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        isScanning = false;
        // The clear is delayed by 500 ms. Result tasks already posted to leScanHandler before the
        // stop still find their address in the list and are suppressed instead of reaching the
        // page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hasScanAddressList.clear();
            }
        }, 500);
        return true;
    }

    /**
     * The flag is reset before unregistering. An exception from either unregister call, such as
     * for a receiver that is not registered, is printed and swallowed.
     */
    public void cleanReceiver() {
        mStateReceiverRegistered = false;
        try {
            mActivity.getApplicationContext().unregisterReceiver(mBluetoothStateChangedReceiver);
            mActivity.getApplicationContext().unregisterReceiver(mDiscoveryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void readRfid() {
        mBluetoothLeReader.softReadRfid();
    }

    /**
     * The value is passed straight to playSound; onMessage uses 1 for successes and 2 for
     * failures.
     */
    public void tipSound(int apptype) {
        BluetoothLeReader.getInstance(mActivity).playSound(apptype);
    }

    public boolean connect(String address) {
        return mBluetoothLeReader.connect(address);
    }

    public boolean isReadyRead() {
        return mBluetoothLeReader.isReadyTagEvent();
    }

    public void enableReaderCallback(WebView webView) {
        // A null argument keeps the WebView already set and only reattaches the callback.
        if (webView != null) {
            mWebView = webView;
        }
        enableReaderCallback();
    }

    public void enableReaderCallback() {
        mBluetoothLeReader.setReaderCallback(mReaderCallback);
    }

    public void disableReaderCallback() {
        // Reader messages are no longer forwarded to the page until enableReaderCallback is called
        // again.
        mBluetoothLeReader.emptyReaderCallback();
    }

    private void bluetoothLeReaderCallback(int apptype, String stadetail) {
        if (mWebView == null) return;
        // stadetail is quoted through toJsLiteral; for example, a connect success becomes
        // javascript:rfidReaderCallback(3,"连接成功");.
        String javascript = "javascript:rfidReaderCallback(" + apptype + "," + toJsLiteral(stadetail) + ");";
        mWebView.loadUrl(javascript);
    }

    private static String toJsLiteral(Object value) {
        return new Gson().toJson(value).replace("%", "\\u0025");
    }

    private BluetoothLeReader.ReaderCallback mReaderCallback = new BluetoothLeReader.ReaderCallback() {
        @Override
        public void onMessage(Message message) {
            if (message == null) return;
            try {
                int what = message.what;
                String stadetail = "";
                // apptype 9 is used for failures that do not set one, namely service and
                // characteristic search failures.
                int apptype = 9;
                // Failures fall through with sound type 2
                int soundType = 2;
                switch (what) {
                    case BluetoothLeReader.MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE:
                        apptype = -4;
                        stadetail = "蓝牙初始化失败";
                        break;
                    case BluetoothLeReader.MSG_WHAT_BLUETOOTH_NOT_OPEN:
                        apptype = -3;
                        stadetail = "蓝牙未开启";
                        break;
                    case BluetoothLeReader.MSG_WHAT_NOTSUPPORTBLH:
                        apptype = -2;
                        stadetail = "不支持BLE";
                        break;
                    case BluetoothLeReader.MSG_WHAT_NOTSUPPORT:
                        apptype = -1;
                        stadetail = "不支持蓝牙";
                        break;
                    // message.obj is expected to be a String tag result. An empty result is
                    // ignored. A non-empty one is sent with code 0 and no sound, and the method
                    // returns before the shared dispatch below. Unknown codes also send 0, but
                    // with empty text, so the page tells them apart by the text.
                    case BluetoothLeReader.MSG_WHAT_RFID:
                        String result = (String) message.obj;
                        if (TextUtils.isEmpty(result)) return;
                        debug("Scan Result = " + result);
                        bluetoothLeReaderCallback(0, result);
                        return;
                    case BluetoothLeReader.MSG_WHAT_NOADDRESS:
                        stadetail = "无连接地址";
                        apptype = 1;
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECT_BEGIN:
                        stadetail = "开始连接";
                        apptype = 2;
                        soundType = 0;
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECT_SUCCESS:
                        apptype = 3;
                        stadetail = "连接成功";
                        soundType = 1;
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECT_FAILURE:
                        apptype = 4;
                        stadetail = "连接失败";
                        break;
                    case BluetoothLeReader.MSG_WHAT_CONNECTED:
                        apptype = 5;
                        stadetail = "设备已连接";
                        soundType = 1;
                        break;
                    case BluetoothLeReader.MSG_WHAT_DISCONNECT:
                        apptype = 6;
                        stadetail = "设备已断开";
                        break;
                    case BluetoothLeReader.MSG_WHAT_SERVICE_BEGIN:
                        stadetail = "开始搜索服务";
                        apptype = 7;
                        soundType = 0;
                        break;
                    case BluetoothLeReader.MSG_WHAT_SERVICE_SUCCESS:
                        stadetail = "服务搜索成功";
                        apptype = 8;
                        soundType = 1;
                        break;
                    case BluetoothLeReader.MSG_WHAT_SERVICE_FAILURE:
                        stadetail = "服务搜索失败";
                        break;
                    case BluetoothLeReader.MSG_WHAT_CHARACTERISTIC_BEGIN:
                        stadetail = "开始搜索特性";
                        apptype = 7;
                        soundType = 0;
                        break;
                    case BluetoothLeReader.MSG_WHAT_CHARACTERISTIC_SUCCESS:
                        stadetail = "特性搜索成功";
                        apptype = 8;
                        soundType = 1;
                        break;
                    case BluetoothLeReader.MSG_WHAT_CHARACTERISTIC_FAILURE:
                        stadetail = "特性搜索失败";
                        break;
                    // Unrecognised message codes report apptype 0 with empty text and play no
                    // sound.
                    default:
                        apptype = 0;
                        soundType = 0;
                        break;
                }
                bluetoothLeReaderCallback(apptype, stadetail);

                // A soundType of 0 means silent. Begin events stay silent, successes play 1, and
                // the other failures keep 2; for example, CONNECT_FAILURE sends apptype 4 and
                // plays sound 2.
                if (soundType != 0) {
                    BluetoothLeReader.getInstance(mActivity).playSound(soundType);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void debug(String message) {
        // All diagnostics are written at error level under TAG.
        Log.e(TAG, message);
    }
}
