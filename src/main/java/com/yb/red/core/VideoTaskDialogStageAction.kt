/*
 * Builds a click listener for the video task dialog that reads the current info on each click and
 * acts on its stage, like the primary dialog's listener but without an experience branch.
 */
package com.yb.red.core

import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.SuperRedStage
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

fun videoTaskDialogStageAction(
    activity: FragmentActivity,
    dialog: ISuperRedVideoTaskDialog,
    superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator,
) = { view: View ->
    SuperRedSdk._redInfo?.let { info ->
        if (debuggable) {
            Log.d("SuperRed", "阶段：${info.stage}")
        }
        // EXPERIENCE and any other unlisted stage fall to the empty branch, so clicks in those
        // stages do nothing.
        when (info.stage) {
            // 视频广告
            SuperRedStage.VIDEO_AD -> SuperRedSdk.showSuperRedVideoAd(activity, dialog, info)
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
