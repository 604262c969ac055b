/*
 * Declares two ways to show a video ad for a SuperRedInfo in a FragmentActivity. Both report their
 * results through callbacks rather than return values.
 */
package com.yb.red.interfaces

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo

interface SuperRedVideoAdDelegate {
    /**
     * callback: 视频播放完成
     */
    fun showVideoAd(activity: FragmentActivity, info: SuperRedInfo, callback: () -> Unit)

    /**
     * finished: 下载完成，参数为App名称和包名
     */
    fun showDownloadVideoAd(
        activity: FragmentActivity,
        info: SuperRedInfo,
        download: () -> Unit,
        failed: () -> Unit,
        finished: (appName: String, packageName: String) -> Unit,
    )
}
