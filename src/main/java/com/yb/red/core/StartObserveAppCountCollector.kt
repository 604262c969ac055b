/*
 * Flow collector that, for each non-empty list emitted, launches startObserveAppCountTask in the
 * dialog's lifecycleScope. emit returns without waiting for that task.
 */
package com.yb.red.core

import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 开启流数据采集
 */
internal class StartObserveAppCountCollector<T>(
    private val superRedVideoTaskDialog: ISuperRedVideoTaskDialog,
    private val superRedInfo: SuperRedInfo,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Each value is cast to List, so the flow must emit lists. An empty list is skipped and
        // launches nothing.
        if ((value as List<*>).isEmpty()) {
            return
        }
        //协程
        superRedVideoTaskDialog.lifecycleScope.launch {
            startObserveAppCountTask(superRedInfo, superRedVideoTaskDialog)
        }
    }
}
