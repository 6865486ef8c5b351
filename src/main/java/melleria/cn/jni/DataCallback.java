/*
 * Callback that receives each parsed RFID result as a command string and a message string.
 */
package melleria.cn.jni;

public interface DataCallback {
    void revData(String cmd, String msg);
}
