/*
 * Plain holder for one PDA device entry: its name, its address and an int code for its connection
 * state, which the list adapter and the settings screen read and update.
 */
package cn.melleria.app.pkb.pages.other.model;

public class CJ_PDASettingModel {
    private String pdaName;
    private String pdaAddress;
    /**
     * Left at 0 until set; the adapter draws 0 the same way as state 1.
     */
    private int pdaConnectTag;//1标识初始状态；2标识连接成功; 3标识连接失败; 4标识断开连接

    public String getPdaName() {
        return pdaName;
    }

    public void setPdaName(String pdaName) {
        this.pdaName = pdaName;
    }

    public String getPdaAddress() {
        return pdaAddress;
    }

    public void setPdaAddress(String pdaAddress) {
        this.pdaAddress = pdaAddress;
    }

    public int getPdaConnectTag() {
        return pdaConnectTag;
    }

    public void setPdaConnectTag(int pdaConnectTag) {
        this.pdaConnectTag = pdaConnectTag;
    }
}
