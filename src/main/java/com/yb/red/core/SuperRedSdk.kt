/*
 * Runs the red-packet dialog flow as state shared across the whole process.
 * showSuperRedDialogInner stores the info and gives the main dialog its two button actions. The
 * later steps (video ad, app experience, reward, exit confirmation) run as coroutines bound to the
 * dialog's or the activity's lifecycle. _redInfo is the current info that each step reads and
 * replaces, and completeSuperRed clears it and stops the usage observation. Set the two delegates
 * before showing a dialog, because the steps that need one return without doing anything when it
 * is null.
 */
package com.yb.red.core

import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.InstallAppInfo
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedInfoDelegate
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator
import com.yb.red.interfaces.SuperRedVideoAdDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 超级红包：弹窗按阶段(stage)处理看视频、下载体验App、领取奖励和完成
 */
object SuperRedSdk {
    // 红包信息的更新，由接入方实现
    var redInfoDelegate: SuperRedInfoDelegate? = null

    // 视频广告的展示，由接入方实现
    var videoAdDelegate: SuperRedVideoAdDelegate? = null

    /**
     * Read when a video-ad task starts and then handed into it, so assigning a new config later
     * does not change a download that is already under way.
     */
    var config = SuperRedConfig()

    // 更新红包信息时附带的备注
    var remark = ""

    // 当前红包信息
    var _redInfo: SuperRedInfo? = null

    // 体验的剩余秒数
    val _leftSecondsFlow = MutableStateFlow(0)

    // 界面显示的剩余秒数
    var leftSecondsUI = 0

    // 红包id -> 下载安装的App
    val installAppArray = SparseArray<MutableList<InstallAppInfo>>()

    val hasExperienceFlow = MutableStateFlow(0)

    var hiddenTimestamp = 0L

    // 应用使用统计的观察
    var observeJob: Job? = null

    /**
     * Only replaces the shared info; it does not redraw any dialog and does not check the stage
     * order.
     */
    fun updateSuperRedInfo(info: SuperRedInfo) {
        _redInfo = info
    }

    /**
     * 显示红包主弹窗
     */
    fun showSuperRedDialogInner(
        activity: FragmentActivity,
        sceneType: Int,
        info: SuperRedInfo,
        superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator,
    ) {
        // Stored before the dialog is created so that later steps which read _redInfo, such as
        // showExitConfirmDialog, see this info.
        updateSuperRedInfo(info)
        val dialog = superRedPrimaryDialogCreator.createPrimaryDialog(activity, sceneType)
        // The button actions are built from this dialog and the creator, so the close-button path
        // can create a fresh dialog with the same creator.
        dialog.showDialog(
            primaryDialogStageAction(activity, dialog, superRedPrimaryDialogCreator),
            primaryDialogConvertAction(dialog, activity, superRedPrimaryDialogCreator)
        )
        // Drawn after showDialog, so the dialog already has its actions when the info first
        // appears.
        dialog.showSuperRedInfo(info)
    }

    /**
     * 关闭弹窗，结束红包流程
     */
    fun completeSuperRed(dialog: ISuperRedVideoTaskDialog) {
        // Dismissed first. Then the shared info is dropped and the usage observation is cancelled,
        // and observeJob is nulled so the next download starts a fresh observation.
        dialog.dismissDialog()
        _redInfo = null
        observeJob?.cancel()
        observeJob = null
    }

    /**
     * 退出确认弹窗，确认后转换红包类型并重新显示
     */
    fun showExitConfirmDialog(
        activity: FragmentActivity,
        dialog: ISuperRedPrimaryDialog,
        superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator,
    ) {
        // Reads the info at call time; when there is no current packet, no exit prompt is shown.
        val redInfo = _redInfo ?: return
        val exitConfirmDialog = superRedPrimaryDialogCreator.createExitConfirmDialog(activity)
        exitConfirmDialog.showDialog {
            // Uses the activity's scope, so the conversion job keeps running when the primary
            // dialog is dismissed along the way.
            activity.lifecycleScope.launch {
                changeSuperRedFlagJob(
                    redInfo,
                    exitConfirmDialog,
                    dialog,
                    activity,
                    superRedPrimaryDialogCreator
                )
            }
        }
    }

    fun showSuperRedVideoAd(
        activity: FragmentActivity,
        dialog: ISuperRedVideoTaskDialog,
        info: SuperRedInfo,
    ) {
        // With no ad delegate the click shows nothing and raises no error.
        val adDelegate = videoAdDelegate ?: return
        // 下载完成的回调在这个作用域里开始观察，所以用弹窗的作用域而不是本次启动的协程
        val scope = dialog.lifecycleScope
        scope.launch {
            // The observation started by the download-finished callback lives in the dialog's
            // scope, so destroying the dialog stops it too, besides the explicit cancel in
            // completeSuperRed.
            scope.showSuperRedVideoAdTask(info, activity, adDelegate, config, dialog)
        }
    }

    fun experienceInstalledApp(
        activity: FragmentActivity,
        dialog: ISuperRedPrimaryDialog,
        info: SuperRedInfo,
    ) {
        // Runs in the dialog's lifecycleScope, which is cancelled when that lifecycle reaches
        // DESTROYED.
        dialog.lifecycleScope.launch { experienceInstalledAppJob(info, dialog, activity) }
    }

    /**
     * 领取奖励
     */
    fun receiveReward(
        dialog: ISuperRedVideoTaskDialog,
        info: SuperRedInfo,
        superRedPrimaryDialogCreator: SuperRedPrimaryDialogCreator,
    ) {
        // Without an info delegate the reward click does nothing.
        val delegate = redInfoDelegate ?: return
        dialog.lifecycleScope.launch {
            // A null result leaves both the shared info and the dialog unchanged. The test
            // delegate returns stage plus one, so AVAILABLE (3) becomes COMPLETE (4).
            val newInfo = delegate.updateStage(info, remark) ?: return@launch
            // The shared info is updated before the redraw, so the next click sees the new stage.
            updateSuperRedInfo(newInfo)
            dialog.showSuperRedInfo(newInfo)
        }
    }
}
