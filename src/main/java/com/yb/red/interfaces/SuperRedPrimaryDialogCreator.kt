/*
 * Declares a factory for the primary dialog and the exit confirm dialog, both built for a
 * FragmentActivity.
 */
package com.yb.red.interfaces

import androidx.fragment.app.FragmentActivity

interface SuperRedPrimaryDialogCreator {
    fun createPrimaryDialog(activity: FragmentActivity, sceneType: Int): ISuperRedPrimaryDialog

    fun createExitConfirmDialog(activity: FragmentActivity): ISuperRedExitConfirmDialog
}
