package com.lornera.starrings.util

import android.content.Context

import java.util.Calendar

object StarDailyStore {
    private const val PREFS = ""
    private const val KEY_DAY = "last_day"
    private const val KEY_THEME = "theme_title"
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
                themeTitle = "",
                hint = ""
            ),
            DailyPick(
                themeId = 6,
                themeTitle = "",
                hint = ""
            ),
            DailyPick(
                themeId = 13,
                themeTitle = "",
                hint = "\u4ed9\u540e\u5ea7\u00b7\u73af\u5f62\u65cb\u5f8b\uff5c\u9002\u5408\u95f9\u949f\u5f00\u573a"
            ),
            DailyPick(
                themeId = 2,
                themeTitle = "",
                hint = ""
            )
        )

    // 按一年中的第几天轮换候选，同一天只写入一次。
    fun init(context: Context) {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getInt(KEY_DAY, -1) == day) return
        val pick = themes[day % themes.size]
        prefs.edit()
            .putInt(KEY_DAY, day)
            .putString(KEY_THEME, pick.hint)
            .putInt(KEY_THEME_ID, pick.themeId)
            .putString("theme_label", pick.themeTitle)
            .apply()
    }

    fun todayHint(context: Context): String {
        init(context)
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_THEME, themes.first().hint)!!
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
