/*
 * Wraps the Android usage-statistics APIs. requestPermission opens the usage-access settings
 * screen unless the app-op check reports allowed. queryAppCount is a cold flow that polls
 * UsageStatsManager while it is collected.
 */
package com.yb.red.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 应用使用统计查询
 */
class AppCountQueryRunner {

    /**
     * 没有应用使用统计权限时，打开系统设置申请
     */
    fun requestPermission(activity: Activity) {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            activity.packageName
        )
        // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_DEFAULT, opens settings;
        // the user's choice is not awaited.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }

    /**
     * 每隔[intervalMillis]查询一次，发出[packageName]在开始查询之后被使用过的统计数据
     */
    fun queryAppCount(context: Context, packageName: String, intervalMillis: Long): Flow<List<UsageStats>> = flow {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // Fixed once per collection, so use of the package before collection began is filtered out
        // by the lastTimeUsed check.
        val start = System.currentTimeMillis()
        // Loops until the collecting coroutine is cancelled; delay is where the cancellation takes
        // effect.
        while (true) {
            val now = System.currentTimeMillis()
            // Emits every round, empty lists included, starting at once. With 5000 ms the queries
            // run at about 0 s, 5 s and 10 s.
            emit(manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, start, now)
                .filter { it.packageName == packageName && it.lastTimeUsed >= start })
            // Each round's window runs from the fixed start to now, so it grows with every poll
            // instead of moving.
            delay(intervalMillis)
        }
    }
}
