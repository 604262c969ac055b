/*
 * Suspends until the flow completes, passing every emission to a StartObserveAppCountCollector
 * built from the given dialog and red-packet info.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.flow.Flow

/**
 * 数据统计采集
 */
suspend fun <T> Flow<T>.collectAppCount(
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog,
    superRedInfo: SuperRedInfo,
) {
    return collect(StartObserveAppCountCollector(superRedVideoTaskDialog, superRedInfo))
}
