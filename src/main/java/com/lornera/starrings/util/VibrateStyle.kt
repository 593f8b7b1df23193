/*
 * Vibration styles, each carrying a display label; vibrateForStyle maps each one to a timing
 * pattern.
 */
package com.lornera.starrings.util

enum class VibrateStyle(
    val label: String,
) {
    Short("\u77ed\u4fc3"),
    Heartbeat("\u5fc3\u8df3"),
    Triple("\u4e09\u8fde"),
    Gentle("\u8f7b\u67d4"),
    Pulse("\u8109\u51b2")
    ;
}
