/*
 * Runs the stores and the vibration helper as an app would and prints each result. It shows the
 * daily hint and theme and the week's slots. It then cycles today's slot and saves it back, and
 * prints the four action counters and the explorer level. Last, it prints the pattern sent to the
 * default vibrator for every style.
 */
package com.lornera.starrings.util

import android.content.Context
import android.os.VibratorManager

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 示例：以 Robolectric 代替手机，像应用那样调用各项功能并打印结果。
 * 启动：mvn -q test -Dtest=StarRingsExample
 */
@RunWith(RobolectricTestRunner::class)
class StarRingsExample {
    @Test
    fun run() {
        val context: Context = RuntimeEnvironment.getApplication()

        println("今日短评: " + StarDailyStore.todayHint(context))
        println("今日主题: " + StarDailyStore.todayTheme(context))

        val slots = StarOrbitStore.load(context).toMutableList()
        // Pairs each weekday label with the slot at the same index; zip stops at the shorter list.
        StarOrbitStore.weekdayLabels().zip(slots).forEach { (day, slot) ->
            println("周轨 $day: $slot")
        }
        val today = StarOrbitStore.todaySlot(context)
        // indexOf finds the first equal slot, so if two days hold the same slot, the earlier day
        // is the one cycled.
        slots[slots.indexOf(today)] = StarOrbitStore.cycleSlot(today)
        StarOrbitStore.save(context, slots)
        println("今日槽位: $today -> " + StarOrbitStore.todaySlot(context))

        StarStatsStore.recordRingtoneSet(context)
        StarStatsStore.recordJournalSave(context)
        StarStatsStore.recordWorkshopExport(context)
        StarStatsStore.recordCompareSession(context)
        println(
            "动作次数: 铃声 ${StarStatsStore.ringtoneSets(context)}, 日志 ${StarStatsStore.journalSaves(context)}, " +
                "工坊 ${StarStatsStore.workshopExports(context)}, 对比 ${StarStatsStore.compareSessions(context)}"
        )
        println("探索者等级: " + StarStatsStore.explorerLevel(context))

        // The Robolectric shadow of this vibrator records the last pattern it received, which is
        // read after each call below.
        val vibrator = context.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        VibrateStyle.values().forEach { style ->
            vibrateForStyle(context, style)
            println("振动 ${style.label}: " + shadowOf(vibrator).pattern?.contentToString())
        }
    }
}
