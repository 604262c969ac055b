/*
 * Has the delegate change the SuperRed flag, then stores the returned info, closes the exit
 * confirmation dialog and completes the primary dialog. It then reopens the primary dialog with
 * the new info for the same scene type.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

internal suspend fun changeSuperRedFlagJob(
    redInfo: SuperRedInfo,
    exitConfirmDialog: ISuperRedExitConfirmDialog,
    primaryDialog: ISuperRedPrimaryDialog,
    activity: FragmentActivity,
    superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator,
) {
    val delegate = SuperRedSdk.redInfoDelegate ?: return
    // A missing delegate or a null result from changeFlag ends the job early, leaving both dialogs
    // open and the stored info unchanged.
    val newInfo = delegate.changeFlag(redInfo, SuperRedSdk.remark) ?: return
    SuperRedSdk.updateSuperRedInfo(newInfo)
    exitConfirmDialog.dismissDialog()
    SuperRedSdk.completeSuperRed(primaryDialog)
    // 用新的信息重新显示弹窗
    SuperRedSdk.showSuperRedDialogInner(activity, redInfo.sceneType, newInfo, superRedPrimaryDialogCreator)
}
