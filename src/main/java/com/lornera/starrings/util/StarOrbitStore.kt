package com.lornera.starrings.util

import android.content.Context

import java.util.Calendar

import org.json.JSONObject

/**
 * 周轨预设槽位。一周七天各绑一套星图配方。
 * 持久化为单个 JSON 字符串，而不是散落的七组 SharedPreferences 字段。
 */
object StarOrbitStore {
    private const val PREFS = ""
    private val weekdays =
        listOf(
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

    data class OrbitSlot(
        val themeId: Int,
        val themeTitle: String,
        val mood: String
    )

    private val presets =
        listOf(
            OrbitSlot(9, "", ""),
            OrbitSlot(6, "", ""),
            OrbitSlot(13, "", ""),
            OrbitSlot(2, "", ""),
            OrbitSlot(7, "", ""),
            OrbitSlot(5, "", ""),
            OrbitSlot(9, "", "")
        )

    fun weekdayLabels(): List<String> = weekdays

    fun load(context: Context): List<OrbitSlot> {
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("slots", null)
            ?: return presets
        return runCatching {
            val o = JSONObject(raw)
            weekdays.mapIndexed { i, _ ->
                val key = "" + i
                if (!o.has(key)) return@mapIndexed presets[i]
                val slot = o.getJSONObject(key)
                OrbitSlot(
                    slot.getInt(""),
                    slot.getString("title"),
                    slot.getString("mood")
                )
            }
        }.getOrDefault(presets)
    }

    fun save(context: Context, slots: List<OrbitSlot>) {
        val obj = JSONObject()
        slots.forEachIndexed { i, s ->
            obj.put(
                "" + i,
                JSONObject()
                    .put("", s.themeId)
                    .put("title", s.themeTitle)
                    .put("mood", s.mood)
            )
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString("slots", obj.toString())
            .apply()
    }

    fun todaySlot(context: Context): OrbitSlot {
        val idx =
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> 0
                Calendar.TUESDAY -> 1
                Calendar.WEDNESDAY -> 2
                Calendar.THURSDAY -> 3
                Calendar.FRIDAY -> 4
                Calendar.SATURDAY -> 5
                else -> 6
            }
        return load(context).getOrElse(idx) { presets[idx] }
    }

    /** 切换到预设列表中的下一项；当前槽不在预设中时回到第一项。 */
    fun cycleSlot(current: OrbitSlot): OrbitSlot {
        val ids = presets.map { it.themeId to it.mood }
        val idx = ids.indexOfFirst { it.first == current.themeId && it.second == current.mood }
        val next = presets[(idx + 1).takeIf { it >= 0 }?.mod(presets.size) ?: 0]
        return next
    }
}
