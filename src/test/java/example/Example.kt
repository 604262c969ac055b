/*
 * Runs the project's DRouter services and the red packet flow inside a Robolectric
 * FragmentActivity, printing each result to standard output instead of asserting it. asTheAdSdk
 * fetches the config service and passes its RSA key and version string to RSAUtil and
 * DataStoreUtil. It then confirms the compliance dialog by clicking its positive button, and opens
 * and closes the loading dialog. asTheApp gives SuperRedSdk delegates that raise the stage on
 * every update and finish every video ad at once. It then opens the primary dialog through a
 * creator that keeps the dialog it builds, so the test can click that dialog's button.
 */
package example

import adservice.AdSdkConfigService
import adservice.ComplianceConfirmService
import adservice.LoadingAdService
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import appcontext.ContextHolder
import com.didi.drouter.api.DRouter
import com.misano.encrypt.RSAUtil
import com.yb.adx.util.DataStoreUtil
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage
import com.yb.red.core.SuperRedSdk
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedInfoDelegate
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator
import com.yb.red.interfaces.SuperRedVideoAdDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/**
 * Does the part of the two callers that are not in this project: the ad SDK and the app.
 * Run it with `mvn -B -ntp test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * setup() takes the activity through create, start and resume, so the dialogs and services
     * below get a live host.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs every task already queued on the main looper, so work that a click posts there has run
     * before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's red packet dialog, with one button. */
    class RedPacketDialog(activity: FragmentActivity) : ISuperRedPrimaryDialog {
        // The dialog is its own lifecycle owner: RESUMED on show and DESTROYED on dismiss is what
        // any observer of its lifecycle sees.
        private val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
        // The button is never attached to a window, but performClick still runs its listener,
        // which is all the test needs.
        val button = Button(activity)

        // Only stageAction is bound to the button, so each click in asTheApp runs the SDK's stage
        // step with the button as the view.
        override fun showDialog(stageAction: (View) -> Unit?, convertAction: (View) -> Unit?) {
            button.setOnClickListener { stageAction(it) }
            registry.currentState = Lifecycle.State.RESUMED
        }

        override fun showSuperRedInfo(info: SuperRedInfo) = println("red packet dialog: stage ${info.stage}")

        override fun dismissDialog() {
            println("red packet dialog: dismissed")
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }

    @Test
    fun asTheAdSdk() {
        // Sends android.util.Log output to standard output, so the log lines of the stubs appear
        // among the println lines.
        ShadowLog.stream = System.out
        ContextHolder.init(activity)
        // DRouter finds the implementation through the table that ServiceLoader fills, here
        // AdSdkConfigImpl.
        val config = DRouter.build(AdSdkConfigService::class.java).getService()
        println("config: app ${config.getAppId()}, version ${config.getAppVersionInfo()}, ${config.getAdSdkType()}, splash ${config.getSplashAdEnabled()}")

        // The key is registered under the alias "adSdk", and encrypt looks it up by that same
        // alias.
        RSAUtil.addPublicKey("adSdk", config.getRsaPublicKey())
        println("encrypted: ${RSAUtil.encrypt("adSdk", "device-42")}")

        DataStoreUtil.setValue("versionInfo", config.getAppVersionInfo())
        // getString is a suspend function, so runBlocking waits for it before printing.
        println("stored: ${runBlocking { DataStoreUtil.getString("versionInfo") }}")

        // The cast on the following line needs the service to have shown an
        // android.app.AlertDialog. Clicking its positive button should print "compliance:
        // confirmed".
        DRouter.build(ComplianceConfirmService::class.java).getService()
            .showComplianceConfirmDialog(activity, { println("compliance: confirmed") }, { println("compliance: cancelled") })
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val loading = DRouter.build(LoadingAdService::class.java).getService()
        loading.showLoadingDialog(activity)
        loading.dismissLoading()
    }

    @Test
    fun asTheApp() {
        // Each update returns a copy whose stage is one higher, for example VIDEO_AD becomes
        // VIDEO_AD + 1. changeFlag always sets VIDEO, and both ignore remark.
        SuperRedSdk.redInfoDelegate = object : SuperRedInfoDelegate {
            override suspend fun updateStage(info: SuperRedInfo, remark: String) = info.copy(stage = info.stage + 1)
            override suspend fun changeFlag(info: SuperRedInfo, remark: String) = info.copy(flag = SuperRedFlagEnum.VIDEO)
        }
        SuperRedSdk.videoAdDelegate = object : SuperRedVideoAdDelegate {
            // Calls back at once, as if the ad had been watched to the end.
            override fun showVideoAd(activity: FragmentActivity, info: SuperRedInfo, callback: () -> Unit) {
                println("video ad: watched")
                callback()
            }

            // Calls none of download, failed or finished.
            override fun showDownloadVideoAd(
                activity: FragmentActivity, info: SuperRedInfo, download: () -> Unit, failed: () -> Unit,
                finished: (appName: String, packageName: String) -> Unit,
            ) = Unit
        }
        // Set only when the SDK calls createPrimaryDialog, so reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var dialog: RedPacketDialog
        val creator = object : SuperRedPrimaryDialogCreator {
            override fun createPrimaryDialog(activity: FragmentActivity, sceneType: Int) = RedPacketDialog(activity).also { dialog = it }
            override fun createExitConfirmDialog(activity: FragmentActivity): ISuperRedExitConfirmDialog = TODO("not shown here")
        }

        // The SDK builds its dialog through creator, which also stores it in dialog for the clicks
        // below.
        SuperRedSdk.showSuperRedDialogInner(activity, 1, SuperRedInfo(1, 1, SuperRedStage.VIDEO_AD, SuperRedFlagEnum.VIDEO, false), creator)
        repeat(4) {
            println("click")
            dialog.button.performClick()
            idle()
        }
        // The Elvis operator prints "completed" when _redInfo is null after the four clicks.
        println("red packet: ${SuperRedSdk._redInfo ?: "completed"}")
    }
}
