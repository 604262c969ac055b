/*
 * Checks the lifecycle behaviour of LifecycleBoundFlow and LifecycleBoundMutableStateFlow on a
 * Robolectric FragmentActivity. The plain bound flow delivers in every state until the owner is
 * destroyed or cancel is called. The state-flow variant delivers only while the owner is started
 * and passes reads and writes of value through to the wrapped flow.
 */
package com.misano.lib.flow

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleBoundFlowTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val received = mutableListOf<Int>()

    /**
     * Collection runs on the main looper, so each emit needs idle() before received can be
     * checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun boundFlowGetsEveryValueUntilTheOwnerIsDestroyed() {
        // The extra buffer lets tryEmit hold values until the collector runs at the next idle().
        val flow = MutableSharedFlow<Int>(extraBufferCapacity = 8)
        LifecycleBoundFlow(controller.create().get(), flow).collect { received += it }
        idle()
        flow.tryEmit(1)
        idle()
        // Paused and stopped but not destroyed, so 2 must still arrive; 3 comes after destroy and
        // must not.
        controller.start().resume().pause().stop()
        flow.tryEmit(2)
        idle()
        controller.destroy()
        flow.tryEmit(3)
        idle()

        assertEquals(listOf(1, 2), received)
    }

    @Test
    fun boundFlowStopsOnCancel() {
        val flow = MutableSharedFlow<Int>(extraBufferCapacity = 8)
        val bound = LifecycleBoundFlow(controller.setup().get(), flow)
        bound.collect { received += it }
        idle()
        flow.tryEmit(1)
        idle()
        // Cancelling stops delivery even though the activity is still alive, so 2 is not received.
        bound.cancel()
        flow.tryEmit(2)
        idle()

        assertEquals(listOf(1), received)
    }

    @Test
    fun stateFlowDeliversOnlyWhileStartedAndReadsAndWritesTheValue() {
        val bound = LifecycleBoundMutableStateFlow(controller.create().get(), flow = MutableStateFlow(0))
        bound.collect { received += it }
        bound.value = 1
        idle()
        // Created but not started, so the value 1 is held back.
        assertEquals(emptyList<Int>(), received)

        controller.start()
        idle()
        // After stop, the write of 2 only updates the latest state; the next start delivers it,
        // giving [1, 2].
        controller.stop()
        bound.value = 2
        idle()
        assertEquals(listOf(1), received)

        controller.start()
        idle()
        assertEquals(listOf(1, 2), received)
        assertEquals(2, bound.value)
        // The write through bound.value reached the wrapped MutableStateFlow.
        assertEquals(2, bound.flow.value)
    }
}
