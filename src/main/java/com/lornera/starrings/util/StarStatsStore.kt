/*
 * Counts four kinds of user action as integers in SharedPreferences and turns them into a rank
 * label. Each record call increments its own key, each getter reads that key with 0 as default,
 * and explorerLevel sums the four counts with weights.
 */
package com.lornera.starrings.util

import android.content.Context

/**
 * 在本地累计四类动作的次数，用于折算探索者等级。
 */
object StarStatsStore {
    private const val PREFS = ""

    private fun bump(context: Context, key: String) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    private fun get(context: Context, key: String): Int {
        return context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0)
    }

    fun recordRingtoneSet(context: Context) = bump(context, "ringtone_sets")

    fun ringtoneSets(context: Context): Int = get(context, "ringtone_sets")

    fun recordJournalSave(context: Context) = bump(context, "journal_saves")

    fun journalSaves(context: Context): Int = get(context, "journal_saves")

    fun recordWorkshopExport(context: Context) = bump(context, "workshop_exports")

    fun workshopExports(context: Context): Int = get(context, "workshop_exports")

    fun recordCompareSession(context: Context) = bump(context, "compare_sessions")

    fun compareSessions(context: Context): Int = get(context, "compare_sessions")

    /**
     * 把四类动作按权重折算成分数，再按 24、12、5 三个门槛分档。
     */
    fun explorerLevel(context: Context): String {
        // Workshop exports weigh 3 and compare sessions 2; for example, 1 ringtone set, 2 exports
        // and 3 sessions give 1 + 6 + 6 = 13, which reaches the second tier.
        val score =
            ringtoneSets(context) +
                journalSaves(context) +
                workshopExports(context) * 3 +
                compareSessions(context) * 2
        // Checks run from the highest threshold down, so the first satisfied tier wins.
        return when {
            score >= 24 -> "\u661f\u73af\u5927\u5e08"
            score >= 12 -> "\u661f\u56fe\u9886\u822a"
            score >= 5 -> "\u5de1\u661f\u65c5\u4eba"
            else -> "\u89c2\u661f\u65b0\u624b"
        }
    }
}
