/*
 * Nullable holder pairing a start-to-end range with its check ratio.
 */
package cn.melleria.app.pkb.pages.businesscenter.model

class PDARandomCheckRadioBean {
    //取值开始
    var ratiosStart: Int? = null

    //取值结束
    var ratiosEnd: Int? = null

    //检测比例
    var ratioValue: Int? = null
}
