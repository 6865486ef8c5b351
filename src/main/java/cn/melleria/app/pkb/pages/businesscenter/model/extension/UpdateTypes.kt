/*
 * Integer codes that tell an exception-flag update apart from a resolve action.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

object UpdateTypes {
    // 是否异常
    const val EXCEPTION = 1;
    // 处理操作
    const val RESOLVE = 2;
}
