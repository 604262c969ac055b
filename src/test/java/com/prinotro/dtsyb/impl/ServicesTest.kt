/*
 * Checks the app's ad-service implementations looked up through DRouter. The config service reads
 * register time and account code from the game's local storage and returns fixed version,
 * access-mode and host-release values. The compliance service runs the matching event for each
 * dialog button. The loading service reports show and dismiss to the game through JsbBridge, which
 * the test reads as log lines.
 */
package com.prinotro.dtsyb.impl

import adservice.AdSdkConfigService
import adservice.ComplianceConfirmService
import adservice.LoadingAdService
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cocos.lib.CocosLocalStorage
import com.didi.drouter.api.DRouter
import com.prinotro.dtsyb.AdSdkUtil
import com.yb.adx.constant.AdSdkTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun adSdkConfigReadsTheGameLocalStorage() {
        val config = DRouter.build(AdSdkConfigService::class.java).getService()
        CocosLocalStorage.setItem("registerTime", "2026-12-01 10:00:00")
        // A stored null account code must come back as an empty string, not null.
        CocosLocalStorage.setItem("accountCode", null)

        assertEquals("2026-12-01 10:00:00", config.getUserRegisterTime())
        assertEquals("", config.getAccountCode())
        assertEquals(kotlin.Pair(8, "1.1.0.3"), config.getAppVersionInfo())
        assertEquals(AdSdkTypeEnum.TO_BID, config.getAdSdkType())
        assertTrue(config.getHostRelease())
        // The splash setting follows the static AdSdkUtil flag on every call; the flag is set back
        // to true because it outlives this test.
        AdSdkUtil.showSplashAd = false
        assertFalse(config.getSplashAdEnabled())
        AdSdkUtil.showSplashAd = true
        assertTrue(config.getSplashAdEnabled())
    }

    @Test
    fun complianceDialogButtonsRunTheirEvents() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = DRouter.build(ComplianceConfirmService::class.java).getService()
        val events = mutableListOf<String>()

        service.showComplianceConfirmDialog(activity, { events += "confirm" }, { events += "cancel" })
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Alert buttons deliver their clicks through the main looper, so idling runs the event
        // before the next dialog appears.
        shadowOf(Looper.getMainLooper()).idle()
        // A second dialog is shown, so getLatestAlertDialog returns this one and its negative
        // button is the one pressed.
        service.showComplianceConfirmDialog(activity, { events += "confirm" }, { events += "cancel" })
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("confirm", "cancel"), events)
    }

    @Test
    fun loadingAdTellsTheGame() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = DRouter.build(LoadingAdService::class.java).getService()

        service.showLoadingDialog(activity)
        service.dismissLoading()

        // Both events are read from the log entries tagged JsbBridge, in the order sent, so show
        // must come before close.
        assertEquals(listOf("ShowAdLoading", "CloseAdLoading"), ShadowLog.getLogsForTag("JsbBridge").map { it.msg })
    }
}
