/*
 * Scans for Bluetooth LE advertisements from devices named "MT61". From each advertisement's raw
 * bytes it pulls a VIN, a status bit and a power value, and hands them to a listener on the
 * handler's thread. A single shared instance comes from getInstance, which also records the latest
 * Activity for permission requests and receiver registration. startObdScanNotifAction enables the
 * adapter and registers an adapter-state receiver the first time, then starts either the API 21
 * scanner or the older LeScanCallback scan; stopObdScanNotifAction ends the scan. The static
 * isEnableScan flag keeps repeated starts or stops from acting twice, and the listener must be set
 * before scan results or state changes arrive.
 */
package melleria.cn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

import melleria.cn.tool.ParseSystemUtil;
import com.prisatro.basefoundation.tools.PermissionsUtil;

public class BlueObdReaderManager {
    public final String TAG = getClass().getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private static BlueObdReaderManager mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Activity mActivity;
    private ObdReaderManagerOnListener mObdReaderManagerOnListener;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Requested together by bluetoothPermission; on many Android versions LE scan results are
     * withheld from apps without location permission, hence the location entries.
     */
    private static final String[] bluePermission = {
            Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,Manifest.permission.BLUETOOTH_ADMIN,
    };
    private BluetoothLeScanner mLeScanner;
    /**
     * Activity the state receiver is registered on, or null; enableBluetooth registers only while
     * this is null and cleanReceiver resets it, so the receiver is never registered twice.
     */
    private Activity mReceiverActivity;
    private IntentFilter mBluetoothStateChangedIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra yields ERROR, which falls to the default branch and is reported
                // as off (0).
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                debug("State " + state);
                final int stateInt ;
                final String stateTextStr;
                // Maps adapter states to this class's codes: off 0, on 1, turning on 2, turning
                // off 3.
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        stateInt = 0;
                        stateTextStr = "蓝牙已关闭";
                        debug("STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        stateInt =  2;
                        stateTextStr = "正在开启蓝牙";
                        debug("STATE_TURNING_ON");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        stateInt = 1;
                        stateTextStr = "蓝牙已开启";
                        debug("STATE_ON");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        stateInt = 3;
                        stateTextStr = "正在关闭蓝牙";
                        debug("STATE_TURNING_OFF");
                        break;
                    default:
                        stateInt = 0;
                        stateTextStr = "蓝牙已关闭";
                        break;
                }
                // Delivered through leScanHandler, so the listener runs on the thread that
                // constructed the manager; the listener is used without a null check, so it must
                // be set first.
                leScanHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mObdReaderManagerOnListener.addObserverBluetoothStatusClick(stateInt,stateTextStr);
                    }
                });

            }
        }
    };

    private BlueObdReaderManager(Activity context) {
        // The adapter is taken from the Activity passed on the first getInstance call only; later
        // calls reuse it.
        mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
    }

    public static BlueObdReaderManager getInstance(Activity context) {
        mActivity = context;
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test keeps two racing callers from both constructing it.
        if (mInstance == null) {
            synchronized(BlueObdReaderManager.class) {
                if (mInstance == null) {
                    mInstance = new BlueObdReaderManager(context);
                }
            }
        }
        return mInstance;
    }

    public void setmObdReaderManagerOnListener(ObdReaderManagerOnListener mObdReaderManagerOnListener){
        this.mObdReaderManagerOnListener = mObdReaderManagerOnListener;
    }

    public boolean bluetoothPermission(int requestCode){
        // Delegates to PermissionsUtil with the latest Activity and the caller's request code; the
        // meaning of the returned boolean is decided there.
        return new PermissionsUtil(mActivity,requestCode).getPermission(bluePermission);
    }

    public boolean isEnabledBluetooth(){
        if(mBluetoothAdapter == null){
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    public boolean enableBluetooth(){
        if(mBluetoothAdapter == null){
            return false;
        }
        // Receiver registration happens only when enable() reports success, so a failed request
        // leaves no receiver behind.
        boolean enabled = mBluetoothAdapter.enable();
        if(enabled && mReceiverActivity == null){
            mActivity.registerReceiver(mBluetoothStateChangedReceiver, mBluetoothStateChangedIntentFilter);
            mReceiverActivity = mActivity;
        }
        return enabled;
    }

    /**
     * Unregisters from the Activity the receiver was registered with, if any; an exception
     * from unregistering is caught and printed.
     */
    public void cleanReceiver(){
        try{
            if(mReceiverActivity != null){
                Activity registered = mReceiverActivity;
                // Cleared before unregistering so that, even if unregisterReceiver throws, the
                // next enableBluetooth registers afresh.
                mReceiverActivity = null;
                registered.unregisterReceiver(mBluetoothStateChangedReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //启动obd扫描
    public void startObdScanNotifAction() {
        // Each start first asks for Bluetooth to be enabled; if that fails no scan starts and
        // isEnableScan stays unchanged.
        if (!enableBluetooth()){
            return;
        }
        // Repeated starts are no-ops until stopObdScanNotifAction clears the flag.
        if (isEnableScan){
            return;
        }else {
            isEnableScan = true;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if (mLeScanner == null) {
                mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                if (mLeScanner == null) {
                    // getBluetoothLeScanner returns null while Bluetooth is off, so the flag is
                    // rolled back and a later call can retry.
                    isEnableScan = false;
                    return;
                }
                // An empty filter list matches every advertiser; name filtering happens in
                // mScanCallback. Low-latency mode scans continuously at the highest power cost.
                mLeScanner.startScan(new ArrayList<ScanFilter>(),
                    new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScanCallback);
            }
        }else {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        }
    }

    //停止obd扫描
    public void stopObdScanNotifAction() {
        if (!isEnableScan){
            return;
        }else {
            isEnableScan = false;
        }
        // With Bluetooth off the scanner is only dropped, not stopped, so the next start fetches a
        // fresh one.
        if (isEnabledBluetooth()) {
            if (Build.VERSION.SDK_INT >= 21) {
                mLeScanner.stopScan(mScanCallback);
                mLeScanner = null;
            } else {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        }else if(Build.VERSION.SDK_INT >= 21){
            mLeScanner = null;
        }
    }

    private Handler leScanHandler = new Handler();
    /**
     * Static and shared across the class; start and stop each act only when this flag actually
     * changes.
     */
    private static boolean isEnableScan =false;
    //API21以下蓝牙扫描回调
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback(){
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            final String deviceName = device.getName();
            final String deviceAddress = device.getAddress().toUpperCase();
            // 31 bytes are required because the slice below reads hex characters up to index 62,
            // that is raw bytes 7 through 30.
            if (scanRecord == null || scanRecord.length < 31) {
                return;
            }
            // Hex characters 14..61 are record bytes 7..30 (24 bytes). Inside that slice,
            // characters 12..45 are record bytes 13..29, the 17-byte VIN, and characters 46..47
            // are record byte 30, the status/power byte.
            String deviceInfor= bytesToHex(scanRecord).substring(14,62);
            final String vinHexStr= deviceInfor.substring(12,46);
            // Each VIN byte becomes one char; this legacy path upper-cases the VIN and address,
            // the API 21 path does not.
            final String vin_str = convertHexToAsccii(vinHexStr).toUpperCase();
            final String powerStatus_str= ParseSystemUtil.parseHexTo2String(deviceInfor.substring(46,48));
            final String status_str= powerStatus_str.substring(0, 1);
            // The first binary digit is the status and the remaining digits, read as base 2, give
            // power. For example, if the helper returns "10110010", status is "1" and power is
            // 0110010 = 50.
            final String power_str= String.valueOf(Integer.parseInt(powerStatus_str.substring(1,powerStatus_str.length()),2));
            // Parsing runs for every advertisement of 31 bytes or more; only devices named exactly
            // "MT61" reach the listener.
            if (deviceName != null && deviceName.equals("MT61")){
                final String devInfo = deviceInfor;
                leScanHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mObdReaderManagerOnListener.addObserverBluetoothScanDeviceInforClick(deviceName,deviceAddress,vin_str,status_str,power_str,devInfo);
                    }
                });
            }
        }
    };


    //API21以上蓝牙扫描回调
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            final BluetoothDevice device = result.getDevice();
            final String deviceName = device.getName();
            final String deviceAddress = device.getAddress();
            ScanRecord record = result.getScanRecord();
            if (record == null) {
                return;
            }
            byte[] scanRecord = record.getBytes();
            if (scanRecord == null || scanRecord.length < 31) {
                return;
            }
            // Same byte layout as the legacy callback, but the address and VIN are passed on
            // without upper-casing.
            String devInfor= bytesToHex(scanRecord).substring(14,62);
            final String vinHexStr= devInfor.substring(12,46);
            final String vin_str = convertHexToAsccii(vinHexStr);
            final String powerStatus_str= ParseSystemUtil.parseHexTo2String(devInfor.substring(46,48));
            final String status_str= powerStatus_str.substring(0, 1);
            final String power_str= String.valueOf(Integer.parseInt(powerStatus_str.substring(1,powerStatus_str.length()),2));
            if (deviceName != null && deviceName.equals("MT61")){
                final String devInfo = devInfor;
                leScanHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mObdReaderManagerOnListener.addObserverBluetoothScanDeviceInforClick(deviceName,deviceAddress,vin_str,status_str,power_str,devInfo);
                    }
                });
            }
        }

        // Batched results and scan failures are not forwarded; the listener only hears about
        // single results.
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    //字节转换Hex
    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF undoes sign extension, so a byte such as 0xA5 (-91) stays a valid
            // index. For 0xA5: 165 >>> 4 = 10 gives 'A', and 165 & 0x0F = 5 gives '5'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    //Hex 转 ASCLL码
    public String convertHexToAsccii(String hex){
        StringBuilder sb = new StringBuilder();
        // Reads two hex digits per char and drops an odd trailing digit, so "4C53" gives "LS".
        // Non-hex input makes parseInt throw NumberFormatException.
        for(int i=0; i< hex.length()-1;i+=2){
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char)decimal);
        }
        return sb.toString();
    }
    private void debug(String msg) {
        Log.e(TAG, msg);
    }


    /**
     * Both callbacks arrive via leScanHandler; the status callback gets this class's codes (0 off,
     * 1 on, 2 turning on, 3 turning off) with a description text.
     */
    public interface ObdReaderManagerOnListener {
        void addObserverBluetoothScanDeviceInforClick(String deviceName, String deviceAddress, String vin, String status, String power, String devcInfor);
        void addObserverBluetoothStatusClick(int status, String description);
    }
}
