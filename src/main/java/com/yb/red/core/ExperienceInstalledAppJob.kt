/*
 * Handles the experience stage. While the left-seconds countdown is above zero, it launches the
 * first installed app recorded for this info's id, or sends the task to the background when no app
 * or launch intent exists. Once the countdown is zero, it has the delegate advance the stage,
 * stores and shows the new info, and resets the experience state.
 */
package com.yb.red.core

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedPrimaryDialog

/**
 * 体验安装的App
 */
internal suspend fun experienceInstalledAppJob(
    redInfo: SuperRedInfo,
    dialog: ISuperRedPrimaryDialog,
    activity: FragmentActivity,
) {
    // 体验倒计时还没有结束
    if (SuperRedSdk._leftSecondsFlow.value > 0) {
        // Only the first entry stored under redInfo.id is used; a missing key or an empty list
        // goes to the background branch.
        val appInfo = SuperRedSdk.installAppArray[redInfo.id]?.getOrNull(0)
        if (appInfo != null) {
            val launchIntent =
                activity.packageManager.getLaunchIntentForPackage(appInfo.packageName)
            if (debuggable) {
                Log.d(
                    "SuperRed",
                    "要打开的App名为【${appInfo.appName}】，包名为【${appInfo.packageName}】，intent存在？${launchIntent != null}"
                )
            }
            if (launchIntent != null) {
                activity.startActivity(launchIntent)
            } else {
                // 没有启动Intent时，将App切换到后台
                activity.moveTaskToBack(true)
            }
        } else {
            // App隐藏到后台
            activity.moveTaskToBack(true)
            if (debuggable) {
                Log.d("SuperRed", "App隐藏到后台")
            }
        }
    } else {// 体验倒计时结束
        // A missing delegate or a null result returns without touching the stored info, the dialog
        // or the experience state.
        val info = SuperRedSdk.redInfoDelegate?.updateStage(
            redInfo,
            SuperRedSdk.remark
        ) ?: return
        SuperRedSdk.updateSuperRedInfo(info)
        dialog.showSuperRedInfo(info)
        SuperRedSdk.hasExperienceFlow.value = 0
        SuperRedSdk.hiddenTimestamp = 0L
    }
}
