/*
 * Ignores each emitted value and copies SuperRedSdk.leftSecondsUI into the writable left-seconds
 * state on every emission.
 */
package com.yb.red.core

import kotlinx.coroutines.flow.FlowCollector

class LeftSecondsCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // 用界面显示的剩余秒数更新
        SuperRedSdk._leftSecondsFlow.value = SuperRedSdk.leftSecondsUI
    }
}
