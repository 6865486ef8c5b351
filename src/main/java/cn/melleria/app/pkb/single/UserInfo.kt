/*
 * Keeps the logged-in user's model process-wide; it is null until assigned.
 */
package cn.melleria.app.pkb.single

import cn.melleria.app.pkb.pages.main.model.CJ_PersonModel

object UserInfo {
    //登陆的用户信息
    var mUserInfo: CJ_PersonModel? = null

}
