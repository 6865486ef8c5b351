/*
 * Callback that hands a bank card delete action to a listener.
 */
package cn.melleria.app.pkb.utility.utils;

public interface DeleteCellListener {

    //删除银行卡点击事件
    void deleteBankCardAction(int bankCardNo);

}
