/*
 * Mutable model settings; each field defaults to zero, empty or false.
 */
package com.mv.engine

data class ModelConfig(
    var scale:Float = 0f,
    var shift_x:Float = 0f,
    var shift_y:Float = 0f,
    var height:Int = 0,
    var width:Int = 0,
    var name:String = "",
    var org_resize:Boolean = false
)
