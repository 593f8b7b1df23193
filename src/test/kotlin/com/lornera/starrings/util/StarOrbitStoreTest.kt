/*
 * Tests the weekly slot store: saved slots round-trip through load, bad or short saved data falls
 * back to presets, todaySlot follows the current weekday, and cycleSlot steps through the presets
 * in order.
 */
package com.lornera.starrings.util

import android.content.Context

import java.util.Calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StarOrbitStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Loaded before the test saves anything, so the tests treat it as the preset list that load
     * falls back to.
     */
    private val presets = StarOrbitStore.load(context)
    private val mine = (0 until 7).map { StarOrbitStore.OrbitSlot(100 + it, "t$it", "m$it") }

    @Test
    fun saveThenLoadGivesSavedSlots() {
        StarOrbitStore.save(context, mine)
        assertEquals(mine, StarOrbitStore.load(context))
    }

    @Test
    fun unreadableJsonGivesPresetsAndMissingDayGivesItsPreset() {
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("slots", "{not json").commit()
        assertEquals(presets, StarOrbitStore.load(context))

        StarOrbitStore.save(context, mine.take(3))
        // Three saved slots load as those three followed by the presets for the remaining four
        // days.
        assertEquals(mine.take(3) + presets.drop(3), StarOrbitStore.load(context))
    }

    @Test
    fun todaySlotIsSavedSlotOfTodaysWeekdayMondayFirst() {
        StarOrbitStore.save(context, mine)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 5 mod 7 maps Monday (2) to 0
        // and Sunday (1) to 6.
        val mondayFirst = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        assertEquals(mine[mondayFirst], StarOrbitStore.todaySlot(context))
    }

    @Test
    fun cycleSlotPassesEveryPresetOnceAndNoPresetGoesToFirst() {
        // Eight steps from the first preset give all seven presets and then the first again, so
        // cycling wraps around.
        val steps = generateSequence(presets[0]) { StarOrbitStore.cycleSlot(it) }.take(8).toList()
        assertEquals(presets + presets[0], steps)
        assertEquals(presets[0], StarOrbitStore.cycleSlot(mine[0]))
    }
}
