/*
 * Builds a click listener for the primary dialog that reads the current SuperRed info when clicked
 * and dispatches on its stage to the video ad, experience, reward or completion handling. Nothing
 * happens when no info is stored or the stage matches none of these.
 */
package com.yb.red.core

import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.SuperRedStage
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

/**
 * 阶段(stage)不同，处理的逻辑也不同
 */
fun primaryDialogStageAction(
    activity: FragmentActivity,
    dialog: ISuperRedPrimaryDialog,
    superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator
) = { view: View ->
    SuperRedSdk._redInfo?.let { info ->
        if (debuggable) {
            Log.d("SuperRed", "阶段：${info.stage}")
        }
        // The stage is read from the stored info on each click, not when the listener is built, so
        // a stage changed after creation is still seen.
        when (info.stage) {
            // 视频广告
            SuperRedStage.VIDEO_AD -> SuperRedSdk.showSuperRedVideoAd(activity, dialog, info)
            // 体验
            SuperRedStage.EXPERIENCE -> SuperRedSdk.experienceInstalledApp(activity, dialog, info)
            // 领取奖励
            SuperRedStage.AVAILABLE -> SuperRedSdk.receiveReward(
                dialog,
                info,
                superRedPrimaryDialogCreator
            )
            // 主流程完成
            SuperRedStage.COMPLETE -> SuperRedSdk.completeSuperRed(dialog)
            else -> {}
        }
    }
}
