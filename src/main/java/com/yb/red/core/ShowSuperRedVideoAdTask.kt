/*
 * Shows the red-packet video ad through the delegate. Download-type packets get a download video
 * ad with three callbacks. All other packets get a plain video ad. The download path first
 * requests permission through a new AppCountQueryRunner. It then shares one completion flag
 * between the failure and finished callbacks.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedVideoAdDelegate
import com.yb.red.util.AppCountQueryRunner
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * 展示红包视频广告，下载类红包先申请应用统计权限再展示下载视频广告
 */
internal suspend fun CoroutineScope.showSuperRedVideoAdTask(
    superRedInfo: SuperRedInfo,
    activity: FragmentActivity,
    adDelegate: SuperRedVideoAdDelegate,
    config: SuperRedConfig,
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog
) {
    // Any flag other than DOWNLOAD_APP takes the plain ad path with only a show callback, and
    // returns before any permission request or download wiring.
    if (superRedInfo.flag != SuperRedFlagEnum.DOWNLOAD_APP) {
        adDelegate.showVideoAd(
            activity,
            superRedInfo,
            showVideoAdCallback(superRedVideoTaskDialog, superRedInfo)
        )
        return
    }

    /**
     * 是否下载完成下载?
     */
    val isDownloadComplete = Ref.BooleanRef()

    /**
     * 应用统计数据查询
     */
    val appCountQueryRunner = AppCountQueryRunner()
    // The permission request is issued before showDownloadVideoAd, so it comes ahead of the
    // download ad in every download case.
    appCountQueryRunner.requestPermission(activity)

    // The same BooleanRef goes to both the failed and the finished callback, so they share one
    // flag rather than separate copies. This coroutine scope is handed only to the finished
    // callback.
    adDelegate.showDownloadVideoAd(
        activity,
        superRedInfo,
        downloadCallback(config, superRedInfo, activity, superRedVideoTaskDialog),
        downloadFailedCallback(
            isDownloadComplete,
            superRedInfo,
            activity,
            superRedVideoTaskDialog
        ),
        downloadFinishedCallback(
            isDownloadComplete,
            config,
            this,
            activity,
            superRedInfo,
            superRedVideoTaskDialog
        )
    )
}
