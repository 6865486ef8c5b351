/*
 * Acts as a single shared Bluetooth LE client. It connects to one remote device, finds a fixed
 * service and characteristic, turns on notifications for that characteristic, and passes incoming
 * tag data and connection progress to one registered ReaderCallback. connect() runs initialize()
 * and then connectGatt with mBluetoothGattCallback. The GATT callback posts integer codes to
 * mHandler, and mHandler turns each code into an onReaderCallback call. Incoming payloads go
 * through parseData and RFIDUtils.parseData, and each non-empty tid comes back as a MSG_WHAT_RFID
 * message. Outgoing commands use sendCmd, which only works once the characteristic is stored. The
 * fields mBluetoothGatt, mBluetoothGattCharacteristic and mConnectionState are shared between the
 * caller's thread and the GATT callbacks, and close() resets all three.
 */
package melleria.cn.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.UUID;

import melleria.cn.jni.DataCallback;
import melleria.cn.jni.RFIDUtils;
import melleria.cn.rfidlib.R;

public class BluetoothLeReader {
    private static final String TAG = BluetoothLeReader.class.getSimpleName();
    /**
     * Created lazily by getInstance and kept for the life of the process, together with the
     * Context passed on the first call.
     */
    private static BluetoothLeReader mInstance = null;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mBluetoothGattCharacteristic;

    private SoundPool mSoundPool;//声音池

    /**
     * Plays a sound id returned by SoundPool.load at full left and right volume, with priority 0,
     * no loop and normal rate.
     */
    public void playSound(int soundid) {
        mSoundPool.play(soundid, 1, 1, 0, 0, 1);
    }

    /**
     * Characteristic looked up inside the service below; it carries both notifications in and
     * command writes out.
     */
    public static final UUID UUID_BLH_COMMUNICATIONDATANOTITY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_BLH_COMMUNICATIONDATASEVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor; writing to it asks the remote
     * device to start sending notifications.
     */
    private static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Key in the default shared preferences. The constructor and the no-argument connect read it,
     * and it is written only after a service discovery that found the characteristic.
     */
    public static final String PK_DEVICE_ADDRESS = "property_key_device_address";


    /**
     * These codes are the what values given to ReaderCallback.onMessage. MSG_WHAT_RFID is the only
     * one sent with a non-null obj, which holds the tid string.
     */
    public static final int MSG_WHAT_RFID = 0;

    public static final int MSG_WHAT_NOTSUPPORT = -1;
    public static final int MSG_WHAT_NOTSUPPORTBLH = -2;
    public static final int MSG_WHAT_BLUETOOTH_NOT_OPEN = -3;
    public static final int MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE = -4;


    /**
     * Delivered straight from connect(String); mHandler has no case for this code, so posting it
     * there would drop it.
     */
    public static final int MSG_WHAT_NOADDRESS = 1;
    public static final int MSG_WHAT_CONNECT_BEGIN = 2;
    public static final int MSG_WHAT_CONNECT_SUCCESS = 3;
    public static final int MSG_WHAT_CONNECT_FAILURE = 4;
    public static final int MSG_WHAT_CONNECTED = 5;
    public static final int MSG_WHAT_DISCONNECT = 6;
    public static final int MSG_WHAT_SERVICE_BEGIN = 7;
    public static final int MSG_WHAT_SERVICE_SUCCESS = 8;
    public static final int MSG_WHAT_SERVICE_FAILURE = 9;
    public static final int MSG_WHAT_CHARACTERISTIC_BEGIN = 10;
    public static final int MSG_WHAT_CHARACTERISTIC_SUCCESS = 11;
    public static final int MSG_WHAT_CHARACTERISTIC_FAILURE = 12;


    private Context mContext;


    private String mBluetoothDeviceAddress;
    /**
     * Holds a BluetoothProfile state. connect sets it to CONNECTING, onConnectionStateChange
     * updates it, and close resets it to DISCONNECTED. Together with the stored characteristic, it
     * decides isReadyTagEvent and the early return in connect.
     */
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * The Message handed to onMessage is usually the shared mMsg, which the next call overwrites,
     * so implementations should read what and obj during the call instead of keeping the Message.
     */
    public interface ReaderCallback {
        public void onMessage(Message msg);
    }

    private ReaderCallback mReaderCallback;
    /**
     * Holds the active callback while paused. onResume restores it only if no other callback was
     * set in between.
     */
    private ReaderCallback mPausedReaderCallback;


    /**
     * Loads the last saved device address. An exception from the preferences is printed and leaves
     * the address null, and connect() later reports that as MSG_WHAT_NOADDRESS.
     */
    private BluetoothLeReader(Context context) {
        mContext = context;
        try {
            mBluetoothDeviceAddress = PreferenceManager.getDefaultSharedPreferences(context).getString(PK_DEVICE_ADDRESS, null);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 1. 创建soundpool对象
        // maxStreams:同时播放的最大音频流数量
        // AudioManager.STREAM_MUSIC:音频流的类型，这里是音乐
        // srcQuality:音频质量，目前不起作用
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
        // 2.加载声音源，返回一个音频id，供之后播放使用
        // 第一个参数：Context对象;
        // 第二个参数：音频资源文件，这里放在了res/raw文件夹下
        // 第三个参数：播放优先级，值越大优先级越高
        mSoundPool.load(context, R.raw.rfid_scan_for_result, 1);
        mSoundPool.load(context, R.raw.rfid_mapping_fail, 2);

    }

    /**
     * Not synchronized, and later Context arguments are ignored. Because mHandler is built with
     * new Handler(), the first call must come from a thread with a Looper, such as the main
     * thread.
     */
    public static BluetoothLeReader getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new BluetoothLeReader(context);
        }
        return mInstance;
    }


    /**
     * Passed to connectGatt. Its methods report progress by posting codes to mHandler instead of
     * calling mReaderCallback, so the ReaderCallback runs on the handler's thread.
     */
    BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            debug("onPhyUpdate Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            debug("txPhy" + txPhy);
            debug("rxPhy" + rxPhy);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onPhyUpdate status is success ");
            } else {
                debug("onPhyUpdate status is failure ");
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            debug("onPhyRead Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            debug("txPhy" + txPhy);
            debug("rxPhy" + rxPhy);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onPhyRead status is success ");
            } else {
                debug("onPhyRead status is failure ");
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            debug("onConnectionStateChange Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            debug("newState" + newState);
            // On success, newState is stored first. CONNECTED starts service discovery at once,
            // and SERVICE_BEGIN or SERVICE_FAILURE tells whether the request was accepted.
            // DISCONNECTED calls close so the gatt is released and the characteristic is
            // forgotten.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onConnectionStateChange status is success ");
                int oldState = mConnectionState;
                mConnectionState = newState;
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        debug("newState is BluetoothProfile.STATE_CONNECTED");
                        mHandler.sendEmptyMessage(MSG_WHAT_CONNECTED);
                        if (gatt.discoverServices()) {
                            mHandler.sendEmptyMessage(MSG_WHAT_SERVICE_BEGIN);
                        } else {
                            mHandler.sendEmptyMessage(MSG_WHAT_SERVICE_FAILURE);
                        }
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        debug("newState is BluetoothProfile.STATE_CONNECTING");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        debug("newState is BluetoothProfile.STATE_DISCONNECTED");
                        mHandler.sendEmptyMessage(MSG_WHAT_DISCONNECT);
                        close();
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        debug("newState is BluetoothProfile.STATE_DISCONNECTING");
                        break;
                }
            } else {
                // On a failing status, newState is ignored and the previous state picks the
                // message. For example, a failure while mConnectionState is still CONNECTING, as
                // set by connect, becomes CONNECT_FAILURE, while a failure from CONNECTED becomes
                // DISCONNECT. close runs in every case.
                debug("onConnectionStateChange status is failure ");
                int oldState = mConnectionState;
                mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                switch (oldState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        debug("newState is BluetoothProfile.STATE_CONNECTED");
                        mHandler.sendEmptyMessage(MSG_WHAT_DISCONNECT);
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        debug("newState is BluetoothProfile.STATE_CONNECTING");
                        mHandler.sendEmptyMessage(MSG_WHAT_CONNECT_FAILURE);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        debug("newState is BluetoothProfile.STATE_DISCONNECTED");
                        mHandler.sendEmptyMessage(MSG_WHAT_DISCONNECT);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        debug("newState is BluetoothProfile.STATE_DISCONNECTING");
                        mHandler.sendEmptyMessage(MSG_WHAT_DISCONNECT);
                        break;
                    default:
                        mHandler.sendEmptyMessage(MSG_WHAT_DISCONNECT);
                        break;

                }
                close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            debug("onServicesDiscovered Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            // Messages go out in this order: SERVICE_SUCCESS, CHARACTERISTIC_BEGIN, then either
            // CHARACTERISTIC_FAILURE or CHARACTERISTIC_SUCCESS. On failure the method returns
            // early, leaving mBluetoothGattCharacteristic null, so sendCmd returns false and
            // isReadyTagEvent stays false.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onServicesDiscovered status is success ");
                mHandler.sendEmptyMessage(MSG_WHAT_SERVICE_SUCCESS);
                mHandler.sendEmptyMessage(MSG_WHAT_CHARACTERISTIC_BEGIN);
                BluetoothGattService communicationDataService = gatt.getService(UUID_BLH_COMMUNICATIONDATASEVICE);
                if (null == communicationDataService) {
                    mHandler.sendEmptyMessage(MSG_WHAT_CHARACTERISTIC_FAILURE);
                    return;
                }
                BluetoothGattCharacteristic communicationDataNotify = communicationDataService.getCharacteristic(UUID_BLH_COMMUNICATIONDATANOTITY);
                if (null == communicationDataNotify) {
                    mHandler.sendEmptyMessage(MSG_WHAT_CHARACTERISTIC_FAILURE);
                    return;
                }
                mHandler.sendEmptyMessage(MSG_WHAT_CHARACTERISTIC_SUCCESS);
                int charaProp = communicationDataNotify.getProperties();

                // CONNECT_SUCCESS or CONNECT_FAILURE is sent only when the characteristic has the
                // notify property. A characteristic without it is still stored below, but no
                // connect result message is sent.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    debug("charaProp PROPERTY_NOTIFY");
                    final BluetoothGattCharacteristic characteristic = communicationDataNotify;
                    boolean enabled_notifyCallback = true;
                    final List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                    // Only the client characteristic configuration descriptor, picked by UUID,
                    // gets the enable-notification value.
                    for (BluetoothGattDescriptor descriptor : descriptors) {
                        if (!UUID_CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) continue;
                        descriptor.setValue(enabled_notifyCallback ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                    // The descriptor write above tells the remote device to notify. This local
                    // call makes Android deliver those notifications to onCharacteristicChanged,
                    // and the data path needs both.
                    if (gatt.setCharacteristicNotification(characteristic, enabled_notifyCallback)) {
                        mHandler.sendEmptyMessage(MSG_WHAT_CONNECT_SUCCESS);
                    } else {
                        mHandler.sendEmptyMessage(MSG_WHAT_CONNECT_FAILURE);
                    }
                }
                // WRITE_TYPE_DEFAULT asks for acknowledged writes, so each sendCmd gets a result
                // in onCharacteristicWrite.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    debug("charaProp PROPERTY_WRITE");
                    communicationDataNotify.setWriteType(
                            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                }
                // Stored whatever the property checks found. sendCmd writes to this field, and
                // connect and isReadyTagEvent test it for readiness.
                mBluetoothGattCharacteristic = communicationDataNotify;

                // commit writes the address synchronously, and only after the characteristic was
                // found, so the no-argument connect reuses the last device that got this far. A
                // failure is printed and ignored.
                try {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                    pref.edit().putString(PK_DEVICE_ADDRESS, mBluetoothDeviceAddress).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                debug("onServicesDiscovered status is failure ");

                mHandler.sendEmptyMessage(MSG_WHAT_SERVICE_FAILURE);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            debug("onCharacteristicRead Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onCharacteristicRead status is success ");

            } else {
                debug("onCharacteristicRead status is failure ");
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            debug("onCharacteristicWrite Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onCharacteristicWrite status is success ");
            } else {
                debug("onCharacteristicWrite status is failure ");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            debug("onCharacteristicChanged Thread Name " + Thread.currentThread().getName());
            // Every notification payload goes to parseData on this callback's thread; results
            // reach the ReaderCallback through mHandler.
            parseData(characteristic);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            debug("onDescriptorRead Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onDescriptorRead status is success ");
            } else {
                debug("onDescriptorRead status is failure ");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            debug("onDescriptorWrite Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onDescriptorWrite status is success ");
            } else {
                debug("onDescriptorWrite status is failure ");
            }

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            debug("onReliableWriteCompleted Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onReliableWriteCompleted status is success ");
            } else {
                debug("onReliableWriteCompleted status is failure ");
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            debug("onReadRemoteRssi Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onReadRemoteRssi status is success ");
            } else {
                debug("onReadRemoteRssi status is failure ");
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            debug("onMtuChanged Thread Name " + Thread.currentThread().getName());
            debug("status" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                debug("onMtuChanged status is success ");
            } else {
                debug("onMtuChanged status is failure ");
            }
        }
    };

    /**
     * Turns each posted code into a ReaderCallback call on the thread that owns this handler. An
     * exception thrown by the callback is caught and printed, so it does not escape handleMessage.
     * Codes with no case are dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            debug("handleMessage Thread name " + Thread.currentThread().getName());
            try {
                switch (msg.what) {

                    case MSG_WHAT_RFID:

                        // obj is the upper-cased, non-empty tid posted by parseData.
                        String tid = (String) msg.obj;
                        debug("RFID " + tid);
                        onReaderCallback(MSG_WHAT_RFID, tid);
                        break;
                    case MSG_WHAT_NOTSUPPORT:
                        debug("不支持蓝牙功能");
                        onReaderCallback(MSG_WHAT_NOTSUPPORT);
                        break;
                    case MSG_WHAT_NOTSUPPORTBLH:
                        debug("不支持蓝牙BLH模式");
                        onReaderCallback(MSG_WHAT_NOTSUPPORTBLH);
                        break;
                    case MSG_WHAT_BLUETOOTH_NOT_OPEN:
                        debug("蓝牙没有打开");
                        onReaderCallback(MSG_WHAT_BLUETOOTH_NOT_OPEN);
                        break;
                    case MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE:
                        debug("蓝牙开启失败");
                        onReaderCallback(MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE);
                        break;


                    case MSG_WHAT_CONNECT_BEGIN:
                        debug("开始连接");
                        onReaderCallback(MSG_WHAT_CONNECT_BEGIN);
                        break;
                    case MSG_WHAT_CONNECT_SUCCESS:
                        debug("设备连接成功");
                        onReaderCallback(MSG_WHAT_CONNECT_SUCCESS);
                        break;
                    case MSG_WHAT_CONNECT_FAILURE:
                        debug("设备连接失败");
                        onReaderCallback(MSG_WHAT_CONNECT_FAILURE);
                        break;
                    case MSG_WHAT_CONNECTED:
                        debug("设备已连接");
                        onReaderCallback(MSG_WHAT_CONNECTED);
                        break;
                    case MSG_WHAT_DISCONNECT:
                        debug("设备已断开");
                        onReaderCallback(MSG_WHAT_DISCONNECT);
                        break;
                    case MSG_WHAT_SERVICE_BEGIN:
                        debug("开始搜索服务");
                        onReaderCallback(MSG_WHAT_SERVICE_BEGIN);
                        break;
                    case MSG_WHAT_SERVICE_SUCCESS:
                        debug("服务搜索成功");
                        onReaderCallback(MSG_WHAT_SERVICE_SUCCESS);
                        break;
                    case MSG_WHAT_SERVICE_FAILURE:
                        debug("服务搜索失败");
                        onReaderCallback(MSG_WHAT_SERVICE_FAILURE);
                        break;
                    case MSG_WHAT_CHARACTERISTIC_BEGIN:
                        debug("开始搜索特性");
                        onReaderCallback(MSG_WHAT_CHARACTERISTIC_BEGIN);
                        break;
                    case MSG_WHAT_CHARACTERISTIC_SUCCESS:
                        debug("特性搜索成功");
                        onReaderCallback(MSG_WHAT_CHARACTERISTIC_SUCCESS);
                        break;
                    case MSG_WHAT_CHARACTERISTIC_FAILURE:
                        debug("特性搜索失败");
                        onReaderCallback(MSG_WHAT_CHARACTERISTIC_FAILURE);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * A single Message reused by every onReaderCallback call; what and obj are overwritten each
     * time.
     */
    private Message mMsg = Message.obtain();

    /**
     * Returns early on a null characteristic or an empty payload, logs the payload as hex, and
     * hands the bytes to RFIDUtils.parseData. Its DataCallback posts only non-empty tids,
     * upper-cased, to mHandler. The two log lines at the end run for every revData call, including
     * ones with an empty tid.
     */
    private void parseData(BluetoothGattCharacteristic characteristic) {
        if (null == characteristic) return;
        final byte[] value = characteristic.getValue();
        if (null == value || value.length <= 0) return;
        Log.i("BluetoothLe", bytesToHexString(value));
        RFIDUtils.parseData(value, new DataCallback() {


            @Override
            public void revData(String tid, String epc) {
                if (!TextUtils.isEmpty(tid)) {
                    tid = tid.toUpperCase();

                    // A fresh Message is needed here because it waits in the queue until handled;
                    // the shared mMsg could be overwritten before then.
                    Message msg = Message.obtain();
                    msg.what = MSG_WHAT_RFID;
                    msg.obj = tid;
                    mHandler.sendMessage(msg);
                }

                Log.i("BLUEReader tid===>", tid);
                Log.i("BLUEReader epc===>", epc);
            }
        });

    }


    /**
     * Each byte is masked with 0xFF to remove the sign, written as lower-case hex, and padded to
     * two digits. For example, {0x0A, (byte) 0xFF} gives "0a" plus "ff", which is "0aff". Null or
     * empty input returns null, not an empty string.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * Sends the bytes from RFIDUtils.getWCmd through sendCmd, so the same return rules apply.
     */
    public boolean softReadRfid() {
        return sendCmd(RFIDUtils.getWCmd());
    }

    /**
     * Fields are copied into locals first, so a close() from the GATT callback thread between the
     * null check and the write cannot null them mid-call. Returns false when there is no gatt, no
     * characteristic or no command. Otherwise it returns writeCharacteristic's result, which only
     * says the write was started; the outcome arrives in onCharacteristicWrite.
     */
    public boolean sendCmd(byte[] cmd) {
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattCharacteristic characteristic = mBluetoothGattCharacteristic;
        if (null == gatt || null == characteristic || null == cmd) {
            return false;
        }
        characteristic.setValue(cmd);
        boolean success = gatt.writeCharacteristic(characteristic);
        debug("writeCharacteristic true");
        return success;
    }


    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {
        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                debug("Unable to initialize BluetoothManager.");
                return false;
            }
        }

        // Fetched again on every call, so connect always checks the current adapter. A null
        // adapter means the device offers no Bluetooth.
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            debug("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }


    /**
     * Reads the saved address on every call, so an address committed after construction is picked
     * up. With nothing saved it passes null, which connect(String) reports as MSG_WHAT_NOADDRESS.
     */
    public boolean connect() {
        try {
            mBluetoothDeviceAddress = PreferenceManager.getDefaultSharedPreferences(mContext).getString(PK_DEVICE_ADDRESS, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connect(mBluetoothDeviceAddress);
    }

    /**
     * Checks run in order: initialize, adapter enabled, non-empty address. Each failure is
     * reported directly on the caller's thread, not through mHandler, and returns false. A true
     * result means either the existing link is reused or a connection attempt has started; actual
     * progress arrives later as messages.
     */
    public boolean connect(String address) {
        //先初始化蓝牙设备
        if (!initialize()) {
            debug("bluetooth initialize failure");
            onReaderCallback(MSG_WHAT_BLUETOOTH_INITIALIZE_FAILURE);
            return false;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            debug("bluetooth not open in connection");
            onReaderCallback(MSG_WHAT_BLUETOOTH_NOT_OPEN);
            return false;
        }


        if (TextUtils.isEmpty(address)) {
            debug("no address in connection");
            onReaderCallback(MSG_WHAT_NOADDRESS);
            return false;
        }

        debug("connection begin");
        onReaderCallback(MSG_WHAT_CONNECT_BEGIN);

        // Reuse needs all three conditions: the same address, CONNECTED, and a found
        // characteristic. Otherwise close drops any earlier gatt, so only one gatt is held at a
        // time.
        if (address.equals(mBluetoothDeviceAddress)
                && mConnectionState == BluetoothProfile.STATE_CONNECTED
                && null != mBluetoothGattCharacteristic) {
            debug("connection and service is all ready");
            onReaderCallback(MSG_WHAT_CONNECTED);
            return true;
        }

        close();

        // A malformed address makes getRemoteDevice throw IllegalArgumentException, which
        // propagates to the caller.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (null == device) {
            debug("device not found, connect failure");
            onReaderCallback(MSG_WHAT_CONNECT_FAILURE);
            return false;
        }

        // autoConnect false asks for a direct connection attempt. The state becomes CONNECTING so
        // a failing callback maps to CONNECT_FAILURE. The address is stored so the reuse check and
        // the later preference save use it.
        mBluetoothGatt = device.connectGatt(mContext, false, mBluetoothGattCallback);
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        debug("connecting to " + address);
        mBluetoothDeviceAddress = address;
        return true;
    }

    /**
     * Only asks the link to drop. The later DISCONNECTED callback calls close, which releases the
     * gatt.
     */
    public void disconnect() {
        if (null == mBluetoothGatt) return;
        mBluetoothGatt.disconnect();
    }

    /**
     * Can be called more than once, because later calls find the fields already null. After it
     * runs, sendCmd returns false until a new discovery stores a characteristic.
     */
    public void close() {
        if (null != mBluetoothGatt) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        if (null != mBluetoothGattCharacteristic) {
            mBluetoothGattCharacteristic = null;
        }
        mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    }

    /**
     * Requires an adapter from initialize that is enabled, CONNECTED state and a stored
     * characteristic, which are the conditions sendCmd needs plus the adapter check.
     */
    public boolean isReadyTagEvent() {
        if (null != mBluetoothAdapter
                && mBluetoothAdapter.isEnabled()
                && mConnectionState == BluetoothProfile.STATE_CONNECTED
                && null != mBluetoothGattCharacteristic) {
            return true;
        }
        return false;
    }


    private void onReaderCallback(int msgWhat) {
        onReaderCallback(msgWhat, null);
    }

    /**
     * Does nothing while no callback is set, for example between onPause and onResume, so messages
     * in that window are lost, not queued.
     */
    private void onReaderCallback(int msgWhat, Object obj) {
        if (null != mReaderCallback) {
            mMsg.what = msgWhat;
            mMsg.obj = obj;
            mReaderCallback.onMessage(mMsg);
        }
    }

    /**
     * Clears any paused callback so a later onResume cannot bring back an older one.
     */
    public void setReaderCallback(ReaderCallback callback) {
        mPausedReaderCallback = null;
        mReaderCallback = callback;
    }


    public void emptyReaderCallback() {
        mReaderCallback = null;
        mPausedReaderCallback = null;
    }


    /**
     * For example, onPause with A active, then setReaderCallback(B), leaves B active and the
     * paused slot empty, so this call does nothing.
     */
    public void onResume() {
        if (null == mReaderCallback && null != mPausedReaderCallback) {
            mReaderCallback = mPausedReaderCallback;
            mPausedReaderCallback = null;
        }
    }

    /**
     * Must alternate with onResume. A second onPause in a row stores the now-null active callback
     * and loses the one that was held.
     */
    public void onPause() {
        mPausedReaderCallback = mReaderCallback;
        mReaderCallback = null;
    }


    /**
     * Null until initialize has found an adapter.
     */
    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }


    /**
     * All diagnostics, including normal progress, are logged at error level under the class name
     * tag.
     */
    private void debug(String msg) {
        Log.e(TAG, msg);
    }
}
