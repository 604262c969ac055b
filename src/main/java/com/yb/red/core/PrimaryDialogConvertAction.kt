package com.yb.red.core

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

/**
 * 主弹窗的处理：已完成或不允许转化视频时直接完成，否则弹出退出确认弹窗
 */
internal fun primaryDialogConvertAction(
    dialog: ISuperRedPrimaryDialog,
    activity: FragmentActivity,
    superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator,
) = { view: View ->
    SuperRedSdk._redInfo?.let { redInfo ->
        when {
            // 当前阶段大于等于已完成阶段
            redInfo.stage >= SuperRedStage.COMPLETE -> SuperRedSdk.completeSuperRed(dialog)
            // 不允许转化视频
            !redInfo.allowConvertVideo -> SuperRedSdk.completeSuperRed(dialog)
            // 弹出提示弹窗
            else -> SuperRedSdk.showExitConfirmDialog(
                activity,
                dialog,
                superRedPrimaryDialogCreator
            )
        }
    }
}
