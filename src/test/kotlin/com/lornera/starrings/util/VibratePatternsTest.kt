/*
 * Checks that every vibration style drives the default vibrator with a non-empty pattern, and that
 * no two styles share a pattern.
 */
package com.lornera.starrings.util

import android.content.Context
import android.os.VibratorManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VibratePatternsTest {
    @Test
    fun eachStyleVibratesDefaultVibratorWithItsOwnPattern() {
        val context: Context = RuntimeEnvironment.getApplication()
        val vibrator = shadowOf(context.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        val patterns = VibrateStyle.values().map { style ->
            vibrateForStyle(context, style)
            assertTrue(style.name, vibrator.isVibrating && vibrator.pattern.isNotEmpty())
            // Copied into a list because arrays compare by identity, while the set below needs
            // equality by content.
            vibrator.pattern.toList()
        }
        // The set size equals the style count only if all patterns are distinct.
        assertEquals(VibrateStyle.values().size, patterns.toSet().size)
    }
}
