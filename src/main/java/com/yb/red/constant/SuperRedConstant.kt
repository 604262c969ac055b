package com.yb.red.constant

/**
 * 是否输出调试日志
 */
var debuggable = false

/**
 * 红包阶段，按流程先后递增
 */
object SuperRedStage {
    // 看视频广告
    const val VIDEO_AD = 1

    // 体验安装的App
    const val EXPERIENCE = 2

    // 可领取奖励
    const val AVAILABLE = 3

    // 已完成
    const val COMPLETE = 4
}

/**
 * 红包类型
 */
enum class SuperRedFlagEnum {
    // 看视频
    VIDEO,

    // 下载并体验App
    DOWNLOAD_APP
}
