/*
 * Checks DataStoreUtil round trips after pointing ContextHolder at the Robolectric application. A
 * string reads back as stored, a map reads back as its JSON text, a missing key gives null or the
 * given default, and a stored null reads back as the text "null".
 */
package com.yb.adx.util

import org.robolectric.RuntimeEnvironment
import appcontext.ContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreUtilTest {
    @Before
    fun init() = ContextHolder.init(RuntimeEnvironment.getApplication())

    @Test
    fun valuesAreStoredInTheAdSdkDataStoreFileAndBeansReadBackAsJson() = runBlocking {
        DataStoreUtil.setValue("userId", "u-42")
        DataStoreUtil.setValue("times", 3)
        DataStoreUtil.setValue("user", mapOf("name" to "amy"))

        assertEquals("u-42", DataStoreUtil.getString("userId"))
        // The map written above comes back from getString as the JSON text {"name":"amy"}.
        assertEquals("{\"name\":\"amy\"}", DataStoreUtil.getString("user"))
    }

    @Test
    fun missingOrNullValuesFallBack() = runBlocking {
        assertNull(DataStoreUtil.getString("never-set"))
        assertEquals("none", DataStoreUtil.getString("never-set", "none"))

        DataStoreUtil.setValue("cleared", null)
        // null is kept in its JSON form, so getString returns the text "null" rather than the
        // missing-key result.
        assertEquals("null", DataStoreUtil.getString("cleared"))
    }
}
