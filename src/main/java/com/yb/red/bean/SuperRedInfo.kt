/*
 * Holds immutable red-packet state; each step replaces it with a copy, for example with stage plus
 * one or with a new flag.
 */
package com.yb.red.bean

import com.yb.red.constant.SuperRedFlagEnum

data class SuperRedInfo(
    val id: Int,
    val sceneType: Int,
    val stage: Int,
    val flag: SuperRedFlagEnum,
    val allowConvertVideo: Boolean,
)
