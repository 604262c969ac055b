package com.yb.red.core

import kotlinx.coroutines.flow.asStateFlow

/**
 * 剩余秒数的只读流
 */
val leftSecondsFlowSupplier = { SuperRedSdk._leftSecondsFlow.asStateFlow() }
