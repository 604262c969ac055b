/*
 * Builds the callbacks handed to the host's video-ad delegate. When a plain ad completes, the
 * stage update is launched in the dialog's scope. For a download ad, start and failure show toasts
 * and finish records the app. The finish and failure callbacks share one BooleanRef, so a failure
 * reported after the download has finished stays silent. Finishing also cancels any earlier usage
 * observation and starts polling the new package.
 */
package com.yb.red.core

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.InstallAppInfo
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.util.AppCountQueryRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 视频播放完成：更新阶段
 */
internal fun showVideoAdCallback(
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog,
    superRedInfo: SuperRedInfo,
): () -> Unit = {
    superRedVideoTaskDialog.lifecycleScope.launch {
        // Launched in the dialog's scope, so a dialog destroyed before this runs drops the stage
        // update.
        updateVideoTaskStageJob(superRedInfo, superRedVideoTaskDialog)
    }
}

/**
 * 开始下载：提示用户
 */
internal fun downloadCallback(
    config: SuperRedConfig,
    superRedInfo: SuperRedInfo,
    activity: FragmentActivity,
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog,
) = {
    Toast.makeText(activity, config.downloadTip, Toast.LENGTH_SHORT).show()
}

/**
 * 下载失败：下载完成之前才提示用户
 */
internal fun downloadFailedCallback(
    isDownloadComplete: Ref.BooleanRef,
    superRedInfo: SuperRedInfo,
    activity: FragmentActivity,
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog,
) = {
    if (!isDownloadComplete.element) {
        // Shown only while isDownloadComplete is false. In the tests, start, failure, finish and
        // failure again give two toasts, not three.
        Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show()
    }
}

/**
 * 下载完成：记录App，开始观察它的使用统计
 */
internal fun downloadFinishedCallback(
    isDownloadComplete: Ref.BooleanRef,
    config: SuperRedConfig,
    scope: CoroutineScope,
    activity: FragmentActivity,
    superRedInfo: SuperRedInfo,
    superRedVideoTaskDialog: ISuperRedVideoTaskDialog,
) = { appName: String, packageName: String ->
    isDownloadComplete.element = true
    val apps = SuperRedSdk.installAppArray[superRedInfo.id] ?: mutableListOf()
    apps.add(InstallAppInfo(appName, packageName))
    SuperRedSdk.installAppArray.put(superRedInfo.id, apps)
    SuperRedSdk.observeJob?.cancel()
    SuperRedSdk.observeJob = scope.launch {
        // A new runner polls the just-installed package every config.appCountIntervalMillis. The
        // list under the id keeps every app, duplicates included: two downloads for id 7 give two
        // entries, but only the latest package is observed.
        AppCountQueryRunner()
            .queryAppCount(activity, packageName, config.appCountIntervalMillis)
            .collectAppCount(superRedVideoTaskDialog, superRedInfo)
    }
}
