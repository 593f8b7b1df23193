package com.lornera.starrings.util

enum class VibrateStyle(
    val label: String,
) {
    Short(""),
    Heartbeat(""),
    Triple(""),
    Gentle(""),
    Pulse("")
    ;
}
