/*
 * Holds one theme slot per weekday, Monday first, stored together as one JSON string under the
 * "slots" key with built-in presets as fallback. load parses that string into seven slots, and
 * save writes slots keyed by their list index. todaySlot maps the current weekday to an index into
 * load's result, while cycleSlot steps through the presets without touching storage.
 */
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
            "\u5468\u4e00",
            "\u5468\u4e8c",
            "\u5468\u4e09",
            "\u5468\u56db",
            "\u5468\u4e94",
            "\u5468\u516d",
            "\u5468\u65e5"
        )

    data class OrbitSlot(
        val themeId: Int,
        val themeTitle: String,
        val mood: String
    )

    private val presets =
        listOf(
            OrbitSlot(9, "\u94f6\u6cb3", "\u9759\u8c27"),
            OrbitSlot(6, "\u6d41\u661f", "\u8f7b\u5feb"),
            OrbitSlot(13, "\u661f\u73af", "\u6d6a\u6f2b"),
            OrbitSlot(2, "\u6668\u661f", "\u6e05\u9192"),
            OrbitSlot(7, "\u6781\u5149", "\u70ed\u70c8"),
            OrbitSlot(5, "\u6708\u5f71", "\u6e29\u67d4"),
            OrbitSlot(9, "\u94f6\u6cb3", "\u60a0\u8fdc")
        )

    fun weekdayLabels(): List<String> = weekdays

    fun load(context: Context): List<OrbitSlot> {
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("slots", null)
            ?: return presets
        return runCatching {
            val o = JSONObject(raw)
            weekdays.mapIndexed { i, _ ->
                val key = "" + i
                // A missing day key falls back to that day's preset only, whereas any parse error
                // discards all stored slots through getOrDefault.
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
        // Each slot is keyed by its position, so the list order must match weekday order for load
        // to read it back correctly.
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
                // Calendar numbers its weekdays from Sunday, so this remaps to the Monday-first
                // index; Sunday lands in the else branch as 6.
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
        // A slot matches a preset only when both themeId and mood agree, so the two presets
        // sharing themeId 9 stay distinct.
        val idx = presets.indexOfFirst { it.themeId == current.themeId && it.mood == current.mood }
        // An unmatched slot gives idx -1, so idx + 1 is 0 and the first preset is returned; a
        // match at the last index wraps, since 7 mod 7 = 0.
        return presets[(idx + 1).takeIf { it >= 0 }?.mod(presets.size) ?: 0]
    }
}
