/*
 * Checks that the daily hint and theme are cached per day of the year: a record stamped with
 * today's day number comes back unchanged, while one stamped with another day is replaced with
 * fresh, non-empty values.
 */
package com.lornera.starrings.util

import android.content.Context

import java.util.Calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StarDailyStoreTest {
    @Test
    fun pickForTodayIsKeptAndOneFromAnotherDayIsReplaced() {
        val context: Context = RuntimeEnvironment.getApplication()
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
        // Seeds a record dated today; commit writes synchronously, so the store reads it at once.
        prefs.edit().putInt("last_day", day).putString("theme_title", "old")
            .putInt("theme_id", 42).putString("theme_label", "old").commit()
        assertEquals("old", StarDailyStore.todayHint(context))
        assertEquals(42 to "old", StarDailyStore.todayTheme(context))

        // Backdating the stamp by one day makes the stored pick stale.
        prefs.edit().putInt("last_day", day - 1).commit()
        val hint = StarDailyStore.todayHint(context)
        val (themeId, title) = StarDailyStore.todayTheme(context)
        assertTrue(hint.isNotEmpty() && hint != "old" && title.isNotEmpty() && title != "old" && themeId != 42)
    }
}
