package cn.melleria.app.pkb.pages.businesscenter.model.extension

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdDeviceModel

/**
 * 控制【绑定】按钮在 OBD 设备列表中是否显示：
 * onlineStatus == "8" 且 readVin == "NG" 且 remark 为「设备未读取到车架号，需手工绑定」时显示。
 */
fun CJ_ObdDeviceModel.isShowBind(): Boolean {
    // Calling equals on the literals keeps null fields from throwing. The remark must match
    // exactly, or the button stays hidden.
    return "8".equals(this.onlineStatus) && "NG".equals(this.readVin)
            && "设备未读取到车架号，需手工绑定".equals(this.remark)
}
