/*
 * Activity base variant that turns on dark status-bar font and uses lib_FFF as the root color.
 */
package com.garratix.lib_common.base

import com.garratix.lib_common.R

abstract class DarkBaseActivity : BaseActivity(){


    override fun getStateBarDarkFont(): Boolean {
        return true
    }

    override fun getRootViewColor(): Int {
        return R.color.lib_FFF
    }

}
