/*
 * Has the delegate advance the stage, stores the returned info, shows it in the video task dialog
 * and zeroes the experience flag and hidden timestamp. A missing delegate or a null result leaves
 * everything unchanged.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

/**
 * 更新阶段(stage)，并在[ISuperRedVideoTaskDialog]中显示新的信息
 */
internal suspend fun updateVideoTaskStageJob(
    redInfo: SuperRedInfo,
    dialog: ISuperRedVideoTaskDialog,
) {
    val info = SuperRedSdk.redInfoDelegate?.updateStage(redInfo, SuperRedSdk.remark) ?: return
    SuperRedSdk.updateSuperRedInfo(info)
    dialog.showSuperRedInfo(info)
    SuperRedSdk.hasExperienceFlow.value = 0
    SuperRedSdk.hiddenTimestamp = 0L
}
