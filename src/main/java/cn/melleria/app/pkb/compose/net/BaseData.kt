/*
 * Generic response envelope; Gson also accepts "msg" for retmsg and "status" for retcode.
 */
package cn.melleria.app.pkb.compose.net

import com.google.gson.annotations.SerializedName

data class BaseData<T>(
    val retdata: T,
    @SerializedName(value = "retmsg", alternate = ["msg"]) val retmsg: String,
    @SerializedName(value = "retcode", alternate = ["status"]) val retcode: Int
)
