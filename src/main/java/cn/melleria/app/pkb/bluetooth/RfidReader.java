/*
 * Gives a WebView page control of the shared BluetoothLeReader instance: connecting by address,
 * checking read readiness, triggering a software RFID read and playing prompt sounds. Reader
 * messages go to the page's rfidReaderCallback only after enableReaderCallback() installs this
 * object's callback, and disableReaderCallback() removes it. Event codes match DeviceScan's
 * mapping: negative for setup errors, 0 for a read, 1 to 9 for connection progress.
 */
package cn.melleria.app.pkb.bluetooth;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

import melleria.cn.ble.BluetoothLeReader;

/**
 * RFID蓝牙连接
 */
public class RfidReader {

    public static final String TAG = RfidReader.class.getSimpleName();

    //Activity
    private Activity mActivity = null;

    //WebView
    private WebView mWebView = null;

    /**
     * Taken from getInstance once in the constructor; every reader call except tipSound goes
     * through this reference.
     */
    private BluetoothLeReader mBluetoothLeReader;

    /**
     * 蓝牙读卡器
     */
    private BluetoothLeReader.ReaderCallback mReaderCallback = new BluetoothLeReader.ReaderCallback() {
        // Translates reader messages into rfidReaderCallback codes and sounds. Errors, failures
        // and disconnection play sound 2, and connection progress plays sound 1. Exceptions are
        // logged and dropped.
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
                        String resultMsg = (String) message.obj;
                        if(TextUtils.isEmpty(resultMsg)){
                            return;
                        }
                        debug("Scan Result = " + resultMsg);
                        bluetoothLeReaderCallback(0,resultMsg);
                        // Unlike the other cases, a successful read plays no sound, so any sound
                        // for a read is left to the page, e.g. through tipSound().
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
                e.printStackTrace();
            }

        }
    };

    public RfidReader(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        // Only the reader reference is fetched here. No callback is installed until
        // enableReaderCallback() is called.
        this.mBluetoothLeReader = BluetoothLeReader.getInstance(this.mActivity);
    }

    /**
     * 读取RFID编号
     */
    public void readRfid() {
        // Starts a read and returns at once; the result comes back later as an MSG_WHAT_RFID
        // message handled by mReaderCallback.
        mBluetoothLeReader.softReadRfid();
    }

    /**
     * 提示音
     */
    public void tipSound(int type) {
        BluetoothLeReader.getInstance(mActivity).playSound(type);
    }

    /**
     * Returns the reader's boolean result; outcomes such as connect success, failure or an empty
     * address come back later as messages with codes 1 to 9.
     */
    public boolean connect(String address){
        return mBluetoothLeReader.connect(address);
    }

    /**
     * 判断是否可以读取卡的信息
     * @return boolean
     */
    public boolean isReadyRead(){
        return mBluetoothLeReader.isReadyTagEvent();
    }

    /**
     * Must be called before reads or connects if the page is to receive rfidReaderCallback events.
     */
    public void enableReaderCallback() {
        mBluetoothLeReader.setReaderCallback(mReaderCallback);
    }

    public void disableReaderCallback() {
        mBluetoothLeReader.emptyReaderCallback();
    }

    private void bluetoothLeReaderCallback(int what, String msg) {
        // Same format as DeviceScan but with a different function name, e.g. (6, msg) becomes
        // javascript:rfidReaderCallback(6,"<quoted msg>");.
        String script = "javascript:rfidReaderCallback(" + what + "," + JSONObject.quote(msg) + ");";
        mWebView.loadUrl(script);
    }

    private void debug(String message) {
        Log.e(TAG, message);
    }

}
