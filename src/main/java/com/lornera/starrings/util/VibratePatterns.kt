package com.lornera.starrings.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

@Suppress("DEPRECATION")
fun vibrateForStyle(context: Context, style: VibrateStyle) {
    val vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = context.getSystemService(VibratorManager::class.java) as? VibratorManager
            vm?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    if (vibrator == null) return

    val timings: LongArray =
        when (style) {
            VibrateStyle.Short -> longArrayOf()
            VibrateStyle.Heartbeat -> longArrayOf()
            VibrateStyle.Triple -> longArrayOf()
            VibrateStyle.Gentle -> longArrayOf()
            VibrateStyle.Pulse -> longArrayOf()
        }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
    } else {
        vibrator.vibrate(timings, -1)
    }
}
