/*
 * Collects the given flow and refreshes the left-seconds state on every emission, ignoring the
 * emitted values.
 */
package com.yb.red.core

import kotlinx.coroutines.flow.Flow

suspend fun <T> collectLeftSeconds(leftSecondsFlow: Flow<T>) {
    leftSecondsFlow.collect(LeftSecondsCollector())
}
