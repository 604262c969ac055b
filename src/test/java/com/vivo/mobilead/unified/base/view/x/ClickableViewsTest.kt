/*
 * Checks clicks on ClickableAdView and ClickableNativeView through log tags. An ad view with a
 * listener logs once under BaseAdView, adds one ClickTracker entry and passes itself to the
 * listener. Without a listener it does nothing. A native view adds a ClickTracker entry for every
 * click, with or without a listener.
 */
package com.vivo.mobilead.unified.base.view.x

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.vivo.mobilead.model.AdClickInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ClickableViewsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fresh list for each test instance, so every test starts with no recorded clicks.
     */
    private val clicks = mutableListOf<Pair<View, AdClickInfo>>()

    private fun recorded() = ShadowLog.getLogsForTag("ClickTracker").size

    @Test
    fun adViewClickNotifiesRecordsAndCallsTheListener() {
        val view = ClickableAdView(context)
        view.setClickListener { v, info -> clicks += v to info }

        view.performClick()

        assertEquals(1, ShadowLog.getLogsForTag("BaseAdView").size)
        assertEquals(1, recorded())
        assertSame(view, clicks.single().first)
    }

    @Test
    fun adViewClickWithoutListenerDoesNothing() {
        ClickableAdView(context).performClick()

        assertTrue(ShadowLog.getLogsForTag("BaseAdView").isEmpty())
        assertEquals(0, recorded())
    }

    @Test
    fun nativeViewClickIsRecordedWithOrWithoutListener() {
        val view = ClickableNativeView(context, 7)
        view.performClick()
        assertEquals(1, recorded())
        assertTrue(clicks.isEmpty())

        view.setClickListener { v, info -> clicks += v to info }
        view.performClick()
        // The counts build up within the test: two clicks give two ClickTracker entries, but only
        // the second click reaches the listener.
        assertEquals(2, recorded())
        assertSame(view, clicks.single().first)
    }
}
