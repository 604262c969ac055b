/*
 * Advances the red-packet stage through the SDK's delegate, then stores and shows the new info. It
 * then resets SuperRedSdk's observation state and cancels the observer job.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

/**
 * 更新红包阶段并结束应用数据统计观察
 */
internal suspend fun startObserveAppCountTask(
    superRedInfo: SuperRedInfo,
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog
) {
    //红包回调空处理
    val redInfoDelegate = SuperRedSdk.redInfoDelegate ?: return
    //事件统计 flag 更新
    val newRedInfo = redInfoDelegate.updateStage(superRedInfo, SuperRedSdk.remark)
    // A null from updateStage stops here, leaving the stored info, the dialog and all observation
    // state unchanged.
    newRedInfo ?: return
    SuperRedSdk.updateSuperRedInfo(newRedInfo)
    //更新页面数据
    superRedVideoTaskDialog.showSuperRedInfo(newRedInfo)

    //闭环处理数据
    SuperRedSdk.hasExperienceFlow.value = 0
    SuperRedSdk.hiddenTimestamp = 0
    // The job is cancelled first and then cleared, so a later read of observeJob finds null.
    SuperRedSdk.observeJob?.cancel()
    SuperRedSdk.observeJob = null
}
