/*
 * Extends the video task dialog with a show call that takes two click handlers.
 */
package com.yb.red.interfaces

import android.view.View

interface ISuperRedPrimaryDialog : ISuperRedVideoTaskDialog {
    /**
     * stageAction: 主按钮；convertAction: 关闭按钮
     */
    fun showDialog(stageAction: (View) -> Unit?, convertAction: (View) -> Unit?)
}
