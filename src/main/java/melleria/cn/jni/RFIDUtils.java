/*
 * Native RFID routines; parseData hands its results back to the caller through DataCallback.
 */
package melleria.cn.jni;

/**
 * RFID 本地方法：
 * 方法parseData(byte[] msg, DataCallback callback)用于解析接收到的数据，解析结果通过回调以字符串的形式返回给调用者；
 * 方法getWCmd（）返回值是byte[]；
 * 方法stringFromJNI（）返回本地库提供的字符串。
 */

public class RFIDUtils {

    static {
        // Loads the native library when the class initializes, before any native method can be
        // called.
        System.loadLibrary("RFIDUtils");
    }

    public native static void parseData(byte[] msg,DataCallback callback);
    public native static byte[] getWCmd();
    public native static String stringFromJNI();
}
