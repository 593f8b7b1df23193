/*
 * Picks one of four fixed theme entries per calendar day and caches it in SharedPreferences, so
 * every read on that day sees the same pick. Both getters call init first. init rotates the entry
 * by day of year and writes the day, hint, theme id and title only when the stored day differs.
 * The getters then read those stored values back, falling back to the first entry.
 */
package com.lornera.starrings.util

import android.content.Context

import java.util.Calendar

object StarDailyStore {
    private const val PREFS = ""
    private const val KEY_DAY = "last_day"
    private const val KEY_HINT = "theme_title"
    private const val KEY_THEME_ID = "theme_id"
    // 每日候选：主题代号、主题标题与短评。
    data class DailyPick(
        val themeId: Int,
        val themeTitle: String,
        val hint: String
    )

    private val themes =
        listOf(
            DailyPick(
                themeId = 9,
                themeTitle = "\u94f6\u6cb3",
                hint = "\u94f6\u6cb3\u00b7\u6df1\u591c\u4f4e\u541f\uff5c\u9002\u5408\u7761\u524d\u63d0\u9192"
            ),
            DailyPick(
                themeId = 6,
                themeTitle = "\u6d41\u661f",
                hint = "\u6d41\u661f\u00b7\u8f7b\u5feb\u77ed\u97f3\uff5c\u9002\u5408\u6d88\u606f\u63d0\u793a"
            ),
            DailyPick(
                themeId = 13,
                themeTitle = "\u661f\u73af",
                hint = "\u4ed9\u540e\u5ea7\u00b7\u73af\u5f62\u65cb\u5f8b\uff5c\u9002\u5408\u95f9\u949f\u5f00\u573a"
            ),
            DailyPick(
                themeId = 2,
                themeTitle = "\u6668\u661f",
                hint = "\u6668\u661f\u00b7\u6e05\u4eae\u6e10\u5f3a\uff5c\u9002\u5408\u65e9\u8d77\u5524\u9192"
            )
        )

    // 按一年中的第几天轮换候选，同一天只写入一次。
    fun init(context: Context) {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        /**
         * When the stored day already equals today, the cached pick is current and nothing is
         * rewritten.
         */
        if (prefs.getInt(KEY_DAY, -1) == day) return
        /**
         * Day of year modulo the list size selects the entry; for example, day 45 gives 45 % 4 =
         * 1, the entry with themeId 6.
         */
        val pick = themes[day % themes.size]
        /**
         * apply persists asynchronously, but the in-memory prefs already hold the new values for
         * the read that follows in the getters.
         */
        prefs.edit()
            .putInt(KEY_DAY, day)
            .putString(KEY_HINT, pick.hint)
            .putInt(KEY_THEME_ID, pick.themeId)
            .putString("theme_label", pick.themeTitle)
            .apply()
    }

    fun todayHint(context: Context): String {
        init(context)
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_HINT, themes.first().hint)!!
    }

    fun todayTheme(context: Context): Pair<Int, String> {
        init(context)
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return Pair(
            prefs.getInt(KEY_THEME_ID, themes.first().themeId),
            prefs.getString("theme_label", themes.first().themeTitle)
                ?: themes.first().themeTitle
        )
    }
}
