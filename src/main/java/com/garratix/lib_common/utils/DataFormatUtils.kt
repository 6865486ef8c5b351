/*
 * Formats numbers with thousands separators, using two decimal places when the input looks
 * fractional and none otherwise.
 */
package com.garratix.lib_common.utils

import android.text.TextUtils

import java.text.DecimalFormat

fun dataFormat(text:String):String{
    if(TextUtils.isEmpty(text)){
        return "暂无"
    }
    // A dot after index 0 picks the decimal pattern: "1234.5" gives "1,234.50" and "1234" gives
    // "1,234"; unparseable text falls back to 0.
    val format = if(text.indexOf(".")>0){
        DecimalFormat("###,##0.00")
    }else{
        DecimalFormat("###,##0")
    }
    var value = 0.toDouble()
    try {
        value = text.toDouble()
    }catch (e:Exception){

    }
    return format.format(value)
}

fun dataFormat(double: Double):String{
    val toString = double.toString()
    // Double.toString nearly always contains a dot, so 5.0 gives "5.00".
    val format = if(toString.indexOf(".")>0){
        DecimalFormat("###,##0.00")
    }else{
        DecimalFormat("###,##0")
    }
    var value = 0.toDouble()
    try {
        value = toString.toDouble()
    }catch (e:Exception){

    }
    return format.format(value)
}

fun dataFormat(number: Int):String{
    val format = DecimalFormat("###,##0")
    return format.format(number)
}
