/*
 * Runs SuperRedSdk end to end on a Robolectric FragmentActivity with test versions of the host's
 * parts. RedDialog records each info it is shown and turns its buttons into click targets.
 * ExitDialog keeps its confirm action. The info delegate adds one to the stage, or converts the
 * flag to VIDEO depending on flagChanges. The ad delegate captures its callbacks so tests can fire
 * them by hand. Each test opens a dialog at a chosen stage, clicks, idles the main looper so
 * launched coroutines run, and then checks the shown list and the shared SuperRedSdk state.
 */
package com.yb.red.core

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.InstallAppInfo
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedInfoDelegate
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator
import com.yb.red.interfaces.SuperRedVideoAdDelegate
import com.yb.red.util.AppCountQueryRunner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration

/** The app's part: its dialogs, the info delegate and the video ad delegate. */
@RunWith(RobolectricTestRunner::class)
class SuperRedSdkTest {
    /**
     * setup drives the activity to resumed, so its lifecycleScope runs launched work whenever the
     * looper idles.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val dialogs = mutableListOf<RedDialog>()
    private val exitDialogs = mutableListOf<ExitDialog>()
    /**
     * Every dialog the SDK creates is appended, so dialogs.last() is the one just opened and
     * dialogs.size counts how many were created.
     */
    private val creator = object : SuperRedPrimaryDialogCreator {
        override fun createPrimaryDialog(activity: FragmentActivity, sceneType: Int) = RedDialog(activity).also { dialogs += it }
        override fun createExitConfirmDialog(activity: FragmentActivity) = ExitDialog().also { exitDialogs += it }
    }
    /**
     * Read on every changeFlag call, so one test can make the conversion fail first and succeed
     * later.
     */
    private var flagChanges = true
    private val ads = mutableListOf<String>()
    /**
     * Each callback is set only when its ad is shown; calling it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoFinished: () -> Unit
    private lateinit var downloadStarted: () -> Unit
    private lateinit var downloadFailed: () -> Unit
    private lateinit var downloadFinished: (String, String) -> Unit

    class RedDialog(activity: FragmentActivity) : ISuperRedPrimaryDialog {
        /**
         * Each dialog has its own lifecycle, so coroutines the SDK launches in
         * dialog.lifecycleScope end when this dialog is dismissed.
         */
        private val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
        val mainButton = Button(activity)
        val closeButton = Button(activity)
        val shown = mutableListOf<SuperRedInfo>()
        var dismissed = false

        override fun showDialog(stageAction: (View) -> Unit?, convertAction: (View) -> Unit?) {
            // performClick runs the SDK's action at once; any coroutine it launches waits for
            // idle().
            mainButton.setOnClickListener { stageAction(it) }
            closeButton.setOnClickListener { convertAction(it) }
            // RESUMED once shown; dismissDialog later moves it to DESTROYED.
            registry.currentState = Lifecycle.State.RESUMED
        }

        override fun showSuperRedInfo(info: SuperRedInfo) {
            shown += info
        }

        override fun dismissDialog() {
            dismissed = true
            // DESTROYED cancels every coroutine launched in this dialog's lifecycleScope.
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }

    class ExitDialog : ISuperRedExitConfirmDialog {
        lateinit var confirm: (View) -> Unit
        var dismissed = false

        override fun showDialog(confirmAction: (View) -> Unit) {
            // Only stores the action; tests call confirm themselves with any View.
            confirm = confirmAction
        }

        override fun dismissDialog() {
            dismissed = true
        }
    }

    @Before
    fun setUp() {
        SuperRedSdk.redInfoDelegate = object : SuperRedInfoDelegate {
            // Always succeeds: stage 1 becomes 2, and 3 becomes 4.
            override suspend fun updateStage(info: SuperRedInfo, remark: String) = info.copy(stage = info.stage + 1)
            // A null result tells the SDK the conversion failed.
            override suspend fun changeFlag(info: SuperRedInfo, remark: String) =
                if (flagChanges) info.copy(flag = SuperRedFlagEnum.VIDEO) else null
        }
        SuperRedSdk.videoAdDelegate = object : SuperRedVideoAdDelegate {
            override fun showVideoAd(activity: FragmentActivity, info: SuperRedInfo, callback: () -> Unit) {
                ads += "video"
                videoFinished = callback
            }

            override fun showDownloadVideoAd(
                activity: FragmentActivity, info: SuperRedInfo, download: () -> Unit, failed: () -> Unit,
                finished: (appName: String, packageName: String) -> Unit,
            ) {
                ads += "download"
                downloadStarted = download
                downloadFailed = failed
                downloadFinished = finished
            }
        }
        // SuperRedSdk is a single object shared by all tests, so apps and left seconds are reset
        // here. _redInfo is not reset, but each open replaces it.
        SuperRedSdk.installAppArray.clear()
        SuperRedSdk._leftSecondsFlow.value = 0
    }

    /**
     * Runs queued main-looper work, including coroutines launched in the activity's and dialogs'
     * lifecycle scopes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(stage: Int, flag: SuperRedFlagEnum = SuperRedFlagEnum.VIDEO, allowConvertVideo: Boolean = true): RedDialog {
        // Scene type 1 and packet id 7; id 7 is the key the tests use in installAppArray.
        SuperRedSdk.showSuperRedDialogInner(activity, 1, SuperRedInfo(7, 1, stage, flag, allowConvertVideo), creator)
        return dialogs.last()
    }

    private fun click(button: Button) {
        button.performClick()
        idle()
    }

    /**
     * Sets the usage-stats app-op for this uid and package, the same triple requestPermission
     * checks.
     */
    private fun setUsageAccess(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, mode)

    /**
     * Sets the countdown the way the host does: collectLeftSeconds is started on a tick flow,
     * leftSecondsUI is written, then one tick copies it into the seconds flow.
     */
    private fun setLeftSeconds(seconds: Int) {
        val ticks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        activity.lifecycleScope.launch { collectLeftSeconds(ticks) }
        // The collector must be subscribed before the tick; a tick emitted with no subscriber is
        // simply lost.
        idle()
        SuperRedSdk.leftSecondsUI = seconds
        ticks.tryEmit(Unit)
        idle()
    }

    @Test
    fun plainVideoAdAdvancesTheStageWhenTheAdEnds() {
        val dialog = open(SuperRedStage.VIDEO_AD)
        assertEquals(SuperRedStage.VIDEO_AD, dialog.shown.single().stage)

        // VIDEO_AD with the VIDEO flag: the main button shows a plain video ad.
        click(dialog.mainButton)
        assertEquals(listOf("video"), ads)
        // Firing the captured completion launches the stage update, which runs only at idle().
        videoFinished()
        idle()

        assertEquals(SuperRedStage.EXPERIENCE, dialog.shown.last().stage)
        // Both the redraw and the shared info now show EXPERIENCE (2).
        assertEquals(SuperRedStage.EXPERIENCE, SuperRedSdk._redInfo!!.stage)
    }

    @Test
    fun downloadVideoAdObservesTheInstalledAppUntilItIsUsed() {
        // Usage access is not granted, so the download path first opens the usage-access settings.
        setUsageAccess(AppOpsManager.MODE_IGNORED)
        val dialog = open(SuperRedStage.VIDEO_AD, SuperRedFlagEnum.DOWNLOAD_APP)

        click(dialog.mainButton)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(listOf("download"), ads)
        downloadStarted()
        assertEquals(SuperRedSdk.config.downloadTip, ShadowToast.getTextOfLatestToast())
        // The download has not finished yet, so this failure shows a toast.
        downloadFailed()
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast())

        // Finishing records the app under id 7 and starts polling in the dialog's scope.
        downloadFinished("Game", "com.example.game")
        idle()
        // After finishing, failure is silent, so the toast count stays at 2.
        downloadFailed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(listOf(InstallAppInfo("Game", "com.example.game")), SuperRedSdk.installAppArray[7])
        // nothing used yet: the stage stays and the observation goes on
        assertEquals(SuperRedStage.VIDEO_AD, SuperRedSdk._redInfo!!.stage)
        assertTrue(SuperRedSdk.observeJob!!.isActive)

        // lastTimeUsed at Long.MAX_VALUE is later than any collection start, so this record passes
        // queryAppCount's filter.
        val usage = activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
            .setPackageName("com.example.game").setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE)
            .setLastTimeUsed(Long.MAX_VALUE).build())
        // Advancing one interval ends the delay, so the next poll emits the record; the stage then
        // moves to EXPERIENCE and observeJob is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SuperRedSdk.config.appCountIntervalMillis))

        assertEquals(SuperRedStage.EXPERIENCE, dialog.shown.last().stage)
        assertNull(SuperRedSdk.observeJob)
    }

    @Test
    fun usageAccessIsAskedForOnlyWhenNotGranted() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        AppCountQueryRunner().requestPermission(activity)
        // With MODE_ALLOWED, no settings activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun experienceOpensTheInstalledAppWhileSecondsAreLeft() {
        // A launcher entry for the package, so the installed app can be resolved and started.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game")
        shadowOf(activity.packageManager).addResolveInfoForIntent(launch, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.game"; name = "com.example.game.Main" }
        })
        // Stored under id 7, the id that open uses.
        SuperRedSdk.installAppArray.put(7, mutableListOf(InstallAppInfo("Game", "com.example.game")))
        // With 30 seconds left, the main button keeps the packet in EXPERIENCE.
        setLeftSeconds(30)
        val dialog = open(SuperRedStage.EXPERIENCE)

        click(dialog.mainButton)
        // With time left and a resolvable package, the installed app is started.
        assertEquals("com.example.game", shadowOf(activity).nextStartedActivity.component!!.packageName)
        assertFalse(shadowOf(activity).isTaskMovedToBack)

        // This package has no launcher entry: the activity's task moves to the back instead, and
        // the stage does not change.
        SuperRedSdk.installAppArray.put(7, mutableListOf(InstallAppInfo("Gone", "com.example.gone")))
        click(dialog.mainButton)
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertEquals(SuperRedStage.EXPERIENCE, SuperRedSdk._redInfo!!.stage)

        // At 0 seconds the same button moves the stage on to AVAILABLE.
        setLeftSeconds(0)
        click(dialog.mainButton)
        assertEquals(SuperRedStage.AVAILABLE, dialog.shown.last().stage)
    }

    @Test
    fun rewardIsReceivedThenTheRedPacketCompletes() {
        val dialog = open(SuperRedStage.AVAILABLE)

        // AVAILABLE (3) becomes COMPLETE (4) through the delegate, and the dialog stays open.
        click(dialog.mainButton)
        assertEquals(SuperRedStage.COMPLETE, dialog.shown.last().stage)
        assertFalse(dialog.dismissed)

        // At COMPLETE the button ends the flow: the dialog is dismissed and the shared info
        // cleared.
        click(dialog.mainButton)
        assertTrue(dialog.dismissed)
        assertNull(SuperRedSdk._redInfo)
    }

    @Test
    fun closeButtonCompletesWhenDoneOrWhenNoConversionIsAllowed() {
        val done = open(SuperRedStage.COMPLETE)
        // At COMPLETE the close button also ends the flow.
        click(done.closeButton)
        assertTrue(done.dismissed)
        assertNull(SuperRedSdk._redInfo)

        // With allowConvertVideo false, the close button ends the flow at once, with no exit
        // prompt.
        val noConversion = open(SuperRedStage.VIDEO_AD, allowConvertVideo = false)
        click(noConversion.closeButton)
        assertTrue(noConversion.dismissed)
        assertTrue(exitDialogs.isEmpty())
    }

    @Test
    fun closeButtonConfirmedConvertsTheFlagAndShowsTheDialogAgain() {
        val dialog = open(SuperRedStage.VIDEO_AD, SuperRedFlagEnum.DOWNLOAD_APP)
        // DOWNLOAD_APP with conversion allowed: close opens the exit prompt instead.
        click(dialog.closeButton)
        val exit = exitDialogs.single()

        // A failed conversion leaves the prompt open and creates no new dialog.
        flagChanges = false
        exit.confirm(View(activity))
        idle()
        assertFalse(exit.dismissed)
        assertEquals(1, dialogs.size)

        // A successful conversion dismisses the prompt and the old dialog, then a second dialog
        // shows the VIDEO info and the shared info matches it.
        flagChanges = true
        exit.confirm(View(activity))
        idle()
        assertTrue(exit.dismissed)
        assertTrue(dialog.dismissed)
        assertEquals(SuperRedFlagEnum.VIDEO, dialogs[1].shown.single().flag)
        assertEquals(SuperRedFlagEnum.VIDEO, SuperRedSdk._redInfo!!.flag)
    }

    @Test
    fun videoTaskDialogDispatchesByStageWithoutExperience() {
        // Built without showSuperRedDialogInner. The action reads the stage from the shared info
        // on every click, so the tests change _redInfo between clicks.
        val dialog = RedDialog(activity).apply { showDialog({}, {}) }
        val action = videoTaskDialogStageAction(activity, dialog, creator)
        SuperRedSdk.updateSuperRedInfo(SuperRedInfo(7, 1, SuperRedStage.EXPERIENCE, SuperRedFlagEnum.VIDEO, true))
        // Even with zero seconds left, EXPERIENCE does not advance, because this action has no
        // experience step.
        setLeftSeconds(0)

        action(View(activity))
        idle()
        assertEquals(SuperRedStage.EXPERIENCE, SuperRedSdk._redInfo!!.stage)

        SuperRedSdk.updateSuperRedInfo(SuperRedInfo(7, 1, SuperRedStage.VIDEO_AD, SuperRedFlagEnum.VIDEO, true))
        // VIDEO_AD shows the plain video ad.
        action(View(activity))
        idle()
        assertEquals(listOf("video"), ads)

        // AVAILABLE becomes COMPLETE on the first click, and the second click dismisses.
        SuperRedSdk.updateSuperRedInfo(SuperRedInfo(7, 1, SuperRedStage.AVAILABLE, SuperRedFlagEnum.VIDEO, true))
        action(View(activity))
        idle()
        assertEquals(SuperRedStage.COMPLETE, dialog.shown.last().stage)
        // No idle() is needed here, since completion happens during the click itself.
        action(View(activity))
        assertTrue(dialog.dismissed)
    }

    @Test
    fun leftSecondsAreCopiedFromTheUiOnEveryEmissionAndReadOnly() {
        val ticks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        activity.lifecycleScope.launch { collectLeftSeconds(ticks) }
        idle()
        SuperRedSdk.leftSecondsUI = 12
        // leftSecondsUI is copied only when a tick arrives, so the flow still reads 0.
        assertEquals(0, leftSecondsFlowSupplier().value)

        ticks.tryEmit(Unit)
        idle()
        // Each tick copies the current value: 12 now, then 11 after the next write and tick.
        assertEquals(12, leftSecondsFlowSupplier().value)
        SuperRedSdk.leftSecondsUI = 11
        ticks.tryEmit(Unit)
        idle()
        assertEquals(11, leftSecondsFlowSupplier().value)
        // The supplier exposes a read-only StateFlow, not the MutableStateFlow itself.
        assertFalse(leftSecondsFlowSupplier() is MutableStateFlow<*>)
    }
}
