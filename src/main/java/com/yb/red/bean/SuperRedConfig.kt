/*
 * Holds the red-packet settings: the usage polling interval in milliseconds and the toast shown
 * when a download starts.
 */
package com.yb.red.bean

data class SuperRedConfig(
    // 应用使用统计的查询间隔
    val appCountIntervalMillis: Long = 5_000L,
    // 开始下载时的提示
    val downloadTip: String = "正在下载，安装后请打开体验",
)
