/*
 * Tests the four action counters and the explorer level derived from them. It checks that each
 * record call raises only its own counter, and that the level changes exactly when the weighted
 * score reaches 5, 12 and 24.
 */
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

    /**
     * Records the action the given number of times and then reads the level; counts build up
     * across calls within one test.
     */
    private fun levelAfter(times: Int, record: (Context) -> Unit): String {
        repeat(times) { record(context) }
        return StarStatsStore.explorerLevel(context)
    }

    @Test
    fun explorerLevelChangesExactlyAtScores5And12And24() {
        // The running scores imply weights of 2 per compare session, 1 per ringtone set, 3 per
        // workshop export and 1 per journal save; for example, 4 + 1 ringtone = 5.
        val levels = listOf(
            levelAfter(2, StarStatsStore::recordCompareSession), // 4
            levelAfter(1, StarStatsStore::recordRingtoneSet), // 5
            levelAfter(2, StarStatsStore::recordWorkshopExport), // 11
            levelAfter(1, StarStatsStore::recordJournalSave), // 12
            levelAfter(3, StarStatsStore::recordWorkshopExport), // 21
            levelAfter(1, StarStatsStore::recordCompareSession), // 23
            levelAfter(1, StarStatsStore::recordRingtoneSet) // 24
        )
        // Maps each level to the order in which it first appeared, so the test checks where the
        // level changes without depending on the level strings.
        assertEquals(listOf(0, 1, 1, 2, 2, 2, 3), levels.map(levels.distinct()::indexOf))
    }
}
