/*
 * Declares a dialog that is a LifecycleOwner and can display a SuperRedInfo.
 */
package com.yb.red.interfaces

import androidx.lifecycle.LifecycleOwner
import com.yb.red.bean.SuperRedInfo

interface ISuperRedVideoTaskDialog : LifecycleOwner {
    fun showSuperRedInfo(info: SuperRedInfo)

    fun dismissDialog()
}
