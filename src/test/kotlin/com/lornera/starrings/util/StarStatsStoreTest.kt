package com.lornera.starrings.util

import android.content.Context

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StarStatsStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachRecordCallCountsItsOwnKindOnly() {
        repeat(1) { StarStatsStore.recordRingtoneSet(context) }
        repeat(2) { StarStatsStore.recordJournalSave(context) }
        repeat(3) { StarStatsStore.recordWorkshopExport(context) }
        repeat(4) { StarStatsStore.recordCompareSession(context) }
        assertEquals(
            listOf(1, 2, 3, 4),
            listOf(
                StarStatsStore.ringtoneSets(context),
                StarStatsStore.journalSaves(context),
                StarStatsStore.workshopExports(context),
                StarStatsStore.compareSessions(context)
            )
        )
    }
}
