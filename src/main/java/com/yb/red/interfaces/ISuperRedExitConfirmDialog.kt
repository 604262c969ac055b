/*
 * Declares a dialog that is shown with a click handler for its confirm action.
 */
package com.yb.red.interfaces

import android.view.View

interface ISuperRedExitConfirmDialog {
    fun showDialog(confirmAction: (View) -> Unit)

    fun dismissDialog()
}
