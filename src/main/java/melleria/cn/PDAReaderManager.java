/*
 * Wraps a BluetoothLeReader to find and connect to PDA devices and to read RFID tags with them. It
 * also reports advertisements from devices named "MT61", parsed the same way as in the OBD
 * scanner. The constructor asks for fine-location permission if it is missing, then wires
 * mReaderCallback into the shared reader and takes the reader's adapter. One LeScanCallback sorts
 * scan results by name: names containing "CJJRJG" go to the PDA listener, while "MT61"
 * advertisements are decoded and go to the OBD listener. Reader messages become PDA listener calls
 * plus a success or failure tip sound. Adapter state broadcasts reach the status listener once
 * enableBluetooth has registered the receiver.
 */
package melleria.cn;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import melleria.cn.ble.BluetoothLeReader;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import melleria.cn.tool.ParseSystemUtil;
import melleria.cn.tool.UIHelper;

public class PDAReaderManager {
    public final String TAG = getClass().getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private static PDAReaderManager mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Activity mActivity;
    private BluetoothLeReader mBluetoothLeReader;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Activity currently holding the state receiver registration, or null after cleanReceiver.
     */
    private Activity mReceiverActivity;
    /**
     * Three independent listeners for PDA events, adapter state and OBD advertisements. The scan
     * callback checks the PDA and OBD ones for null; mReaderCallback and the state receiver call
     * theirs unchecked.
     */
    private PDAReaderManagerOnListener mPdaReaderManagerOnListener;
    private BluetoothStatusOnListener mBluetoothStatusOnListener;
    private ObdReaderManagerOnListener mObdReaderManagerOnListener;

    private List<String> hasScanAddressList = new ArrayList<>();
    private IntentFilter mBluetoothStateChangedIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            debug("Action " + intent.getAction());

            // State changed
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra yields ERROR, reported through the default branch as off (0).
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                debug("State " + state);
                final int stateInt ;
                final String stateTextStr;
                // Codes here are off 0, on 1, turning off 2, turning on 3, which differs from the
                // OBD manager's numbering.
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        stateInt = 0;
                        stateTextStr = "蓝牙已关闭";
                        debug("STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        stateInt =  3;
                        stateTextStr = "正在开启蓝牙";
                        debug("STATE_TURNING_ON");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        stateInt = 1;
                        stateTextStr = "蓝牙已开启";
                        debug("STATE_ON");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        stateInt = 2;
                        stateTextStr = "正在关闭蓝牙";
                        debug("STATE_TURNING_OFF");
                        break;
                    default:
                        stateInt = 0;
                        stateTextStr = "蓝牙已关闭";
                        break;
                }
                // Called directly from onReceive, which runs on the main thread for a receiver
                // registered without a handler; the status listener must be set before
                // enableBluetooth.
                mBluetoothStatusOnListener.addObserverBluetoothStatusClick(stateInt,stateTextStr);
            }
        }
    };

    private PDAReaderManager(Activity context) {
        // Only fine location is checked. If it is missing, an explanatory dialog is shown and the
        // system request (code 0) is made only when the user taps OK; construction continues
        // either way.
        List<String> listPermissionNeeds = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            listPermissionNeeds.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionNeeds.isEmpty()) {
            final String[] PERMISSIONS = new String[listPermissionNeeds.size()];
            listPermissionNeeds.toArray(PERMISSIONS);
            UIHelper.showpPrmissionInfoDialog(context, listPermissionNeeds, new IDialogCallbacl() {
                @Override
                public void onOk() {
                    ActivityCompat.requestPermissions(context, PERMISSIONS, 0);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // The callback is installed before initialize, so any messages the reader sends during
        // initialization reach onMessage.
        mBluetoothLeReader = BluetoothLeReader.getInstance(context);
        mBluetoothLeReader.setReaderCallback(mReaderCallback);
        mBluetoothLeReader.initialize();
        // The Bluetooth methods below return false when this adapter is null.
        mBluetoothAdapter = mBluetoothLeReader.getBluetoothAdapter();
    }

    public static PDAReaderManager getInstance(Activity context) {
        mActivity = context;
        // No locking here; the first caller's Activity builds the instance and later Activities
        // only replace mActivity.
        if (mInstance == null) {
            mInstance = new PDAReaderManager(context);
        }
        return mInstance;
    }

    public void setmBluetoothStatusOnListener(BluetoothStatusOnListener mBluetoothStatusOnListener){
        this.mBluetoothStatusOnListener = mBluetoothStatusOnListener;
    }

    public void setmPdaReaderManagerOnListener(PDAReaderManagerOnListener mPdaReaderManagerOnListener){
        this.mPdaReaderManagerOnListener = mPdaReaderManagerOnListener;
    }

    public void setmObdReaderManagerOnListener(ObdReaderManagerOnListener mObdReaderManagerOnListener){
        this.mObdReaderManagerOnListener = mObdReaderManagerOnListener;
    }

    public boolean enableBluetooth(){
        if(mBluetoothAdapter == null){
            return false;
        }
        boolean enabled = mBluetoothAdapter.enable();
        // Re-registers whenever the current Activity differs from the one holding the receiver,
        // unregistering the old one first so only one registration exists.
        if(enabled && mReceiverActivity != mActivity){
            cleanReceiver();
            mActivity.registerReceiver(mBluetoothStateChangedReceiver, mBluetoothStateChangedIntentFilter);
            mReceiverActivity = mActivity;
        }
        return enabled;
    }

    public void cleanReceiver(){
        try{
            // Unregisters from the activity it was registered on; errors from unregistering are
            // caught and printed.
            if(mReceiverActivity != null){
                Activity receiverActivity = mReceiverActivity;
                mReceiverActivity = null;
                receiverActivity.unregisterReceiver(mBluetoothStateChangedReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isEnabledBluetooth(){
        if(mBluetoothAdapter == null){
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * Set only from startLeScan's return value and cleared only by stopSearchPdaWithBluetooth.
     */
    private boolean isScanning = false;
    /**
     * 是否正在搜索PDA设备
     */
    public boolean isBluetoothSearchPDA() {
        // No adapter means not searching, whatever the flag says.
        if(mBluetoothAdapter == null){
            return false;
        }
        return isScanning;
    }

    public boolean startSearchPdaWithBluetooth() {
        if(mBluetoothAdapter == null){
            return false;
        }
        // Already scanning with Bluetooth on counts as success without restarting; if Bluetooth is
        // off, the scan is started again.
        if (isBluetoothSearchPDA() && mBluetoothAdapter.isEnabled()){
            return true;
        }
        hasScanAddressList.clear();
        // The legacy scan delivers both PDA and MT61 advertisements to mLeScanCallback; a false
        // return leaves isScanning false.
        boolean isSuccess = mBluetoothAdapter.startLeScan(mLeScanCallback);
        isScanning = isSuccess;
        return isSuccess;
    }

    /**
     * 停止搜索可配对的PDA信息
     */
    public boolean stopSearchPdaWithBluetooth() {
        if(mBluetoothAdapter == null){
            return false;
        }
        // Not searching already counts as stopped.
        if(!isBluetoothSearchPDA()){
            return true;
        }
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        isScanning = false;

        // The address list is cleared a second time 500 ms later, on the looper of the calling
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hasScanAddressList.clear();
            }
        }, 500);

        return true;
    }

    /**
     * 读取标签
     */
    public void readRfid(){
        // Tags are reported through onMessage's MSG_WHAT_RFID case to pdaReadStickerClick with
        // status 0.
        mBluetoothLeReader.softReadRfid();
    }

    public void tipSound(final int soundType){
        // onMessage passes 1 after successes and 2 after failures; the actual sound is chosen by
        // the reader.
        BluetoothLeReader.getInstance(mActivity).playSound(soundType);
    }

    /**
     * 手机连接PDA
     * @param address
     */
    public boolean telphoneConnetPdaWithAddress(String address){
        // Connection outcomes are handled in onMessage and reach the PDA listener as status 1 or
        // 2.
        return mBluetoothLeReader.connect(address);
    }

    /**
     * PDA是否可以读取贴纸
     */
    public boolean isPDAReadyRead(){
        return mBluetoothLeReader.isReadyTagEvent();
    }

    /**
     * 读卡设置回调
     */
    public void enableReaderCallback() {
        // Reinstalls the constructor's callback, pairing with disableReaderCallback.
        mBluetoothLeReader.setReaderCallback(mReaderCallback);
    }

    /**
     *  读卡取消回调
     */
    public void disableReaderCallback() {
        mBluetoothLeReader.emptyReaderCallback();
    }

    /**
     * 蓝牙扫描回调
     */
    private Handler leScanHandler = new Handler();
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback(){
        @Override
        public void onLeScan(BluetoothDevice device, final int rssi, byte[] scanRecord) {
            if (device == null){
                return;
            }
            // Empty names and addresses get placeholder texts. Real values are upper-cased, so the
            // name matching below ignores the advertised letter case.
            final String deviceName = TextUtils.isEmpty(device.getName())?"未知设备":device.getName().toUpperCase();
            final String deviceAddress = TextUtils.isEmpty(device.getAddress())?"未知地址":device.getAddress().toUpperCase();
            //搜索deviceName指定的PDA设备
            if (deviceName == null){
                return;
            }else if(deviceName.indexOf("CJJRJG") != -1) {
                if (mPdaReaderManagerOnListener==null){
                    return;
                }
                leScanHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPdaReaderManagerOnListener.scanPdaWithBluetoothClick(deviceName, deviceAddress);
                    }
                });
                return;
            }else if (deviceName.equals("MT61")){
                // Same layout as the OBD manager: record bytes 13..29 hold the 17-character VIN
                // and byte 30 the status/power byte. Records shorter than 31 bytes are skipped.
                if (scanRecord == null || scanRecord.length < 31) {
                    return;
                }
                String deviceInfor= bytesToHex(scanRecord).substring(14,62);
                final String vinHexStr= deviceInfor.substring(12,46);
                final String vin_str = convertHexToAsccii(vinHexStr).toUpperCase();
                final String powerStatus_str= ParseSystemUtil.parseHexTo2String(deviceInfor.substring(46,48));
                final String status_str= powerStatus_str.substring(0, 1);
                // If the helper returns "10110010", status is "1" and power is binary 0110010 =
                // 50.
                final String power_str= String.valueOf(Integer.parseInt(powerStatus_str.substring(1,powerStatus_str.length()),2));
                if (mObdReaderManagerOnListener == null){
                    return;
                }
                final String devInfo = deviceInfor;
                // Posted to leScanHandler, so the listener runs on the thread that constructed
                // this manager.
                leScanHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mObdReaderManagerOnListener.addObserverBluetoothScanDeviceInforClick(deviceName,deviceAddress,vin_str,status_str,power_str,devInfo);
                    }
                });
            }
        }
    };

    private BluetoothLeReader.ReaderCallback mReaderCallback  = new BluetoothLeReader.ReaderCallback() {
        @Override
        public void onMessage(Message msg) {
            if (msg == null) {
                // Empty message
                return;
            }
            // sound type passed to tipSound, 0 plays nothing
            int pos = 0;
            // Exceptions from listener calls or the tag cast are caught here, so a missing PDA
            // listener only prints a stack trace.
            try{
                switch (msg.what) {
                    case BluetoothLeReader.MSG_WHAT_RFID: {
                        String tag = (String) msg.obj;
                        if(TextUtils.isEmpty(tag)){
                            // Empty tag string
                            return;
                        }
                        debug("Scan Result = " + tag);
                        // Tags go out with status 0 and no tip sound; connection events use 1 for
                        // connected and 2 for failure.
                        mPdaReaderManagerOnListener.pdaReadStickerClick(0,tag);
                        break;
                    }
                    case BluetoothLeReader.MSG_WHAT_CONNECT_SUCCESS:{
                        mPdaReaderManagerOnListener.pdaReadStickerClick(1,"连接成功");
                        pos = 1;
                        break;
                    }
                    case BluetoothLeReader.MSG_WHAT_CONNECT_FAILURE:{
                        mPdaReaderManagerOnListener.pdaReadStickerClick(2,"连接失败");
                        pos = 2;
                        break;
                    }
                    case BluetoothLeReader.MSG_WHAT_CONNECTED:{
                        mPdaReaderManagerOnListener.pdaReadStickerClick(1,"设备已连接");
                        pos = 1;
                        break;
                    }
                    case BluetoothLeReader.MSG_WHAT_DISCONNECT: {
                        // Disconnect uses its own listener method and plays the failure sound.
                        mPdaReaderManagerOnListener.pdaDisconnectPeripheralClick();
                        pos = 2;
                        break;
                    }
                    // Service and characteristic steps only play the success sound; the listener
                    // is not told.
                    case BluetoothLeReader.MSG_WHAT_SERVICE_SUCCESS:
                    case BluetoothLeReader.MSG_WHAT_CHARACTERISTIC_SUCCESS: {
                        pos = 1;
                        break;
                    }
                    // Initialization, support, address and discovery failures all play the failure
                    // sound without a listener call.
                    case BluetoothLeReader.MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE:
                    case BluetoothLeReader.MSG_WHAT_BLUETOOTH_NOT_OPEN:
                    case BluetoothLeReader.MSG_WHAT_NOTSUPPORTBLH:
                    case BluetoothLeReader.MSG_WHAT_NOTSUPPORT:
                    case BluetoothLeReader.MSG_WHAT_NOADDRESS:
                    case BluetoothLeReader.MSG_WHAT_SERVICE_FAILURE:
                    case BluetoothLeReader.MSG_WHAT_CHARACTERISTIC_FAILURE: {
                        pos = 2;
                        break;
                    }
                    default:
                        break;
                }
                // Message types not listed leave pos at 0, so no sound plays.
                if(pos != 0){
                    tipSound(pos);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private void debug(String msg) {
        Log.e(TAG, msg);
    }
    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    //字节转换Hex
    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF keeps negative bytes from sign-extending into out-of-range
            // indexes, so 0xA5 becomes "A5".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    //Hex 转 ASCLL码
    public String convertHexToAsccii(String hex){
        StringBuilder sb = new StringBuilder();
        // Two hex digits per char, with an odd trailing digit dropped, so "4C531" gives "LS".
        for(int i=0; i< hex.length()-1;i+=2){
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char)decimal);
        }
        return sb.toString();
    }

    /**
     * Receives the state codes mapped in mBluetoothStateChangedReceiver together with their
     * description text.
     */
    public interface BluetoothStatusOnListener {
        void addObserverBluetoothStatusClick(int status, String description);
    }

    /**
     * pdaReadStickerClick gets status 0 for a tag read, 1 for connected and 2 for a failed
     * connection; the description is the tag text or a status message.
     */
    public interface PDAReaderManagerOnListener {
        void scanPdaWithBluetoothClick(String name, String address);
        void pdaReadStickerClick(int status, String description);
        void pdaDisconnectPeripheralClick();
    }

    /**
     * Receives MT61 advertisements with the VIN, status bit and power value, plus the 48-character
     * hex slice they were parsed from.
     */
    public interface ObdReaderManagerOnListener {
        void addObserverBluetoothScanDeviceInforClick(String deviceName, String deviceAddress, String vin, String status, String power, String devcInfor);
    }
}
