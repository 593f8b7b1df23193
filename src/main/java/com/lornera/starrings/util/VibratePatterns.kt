/*
 * Plays a one-shot vibration pattern chosen by VibrateStyle, using the vibrator service that fits
 * the API level.
 */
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
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    // Without a vibrator the call does nothing.
    if (vibrator == null) return

    // Timings alternate off and on durations in milliseconds, starting with a 0 ms delay;
    // Heartbeat is two 100 ms pulses with a 120 ms gap.
    val timings: LongArray =
        when (style) {
            VibrateStyle.Short -> longArrayOf(0, 80)
            VibrateStyle.Heartbeat -> longArrayOf(0, 100, 120, 100)
            VibrateStyle.Triple -> longArrayOf(0, 150, 150, 150, 150, 150)
            VibrateStyle.Gentle -> longArrayOf(0, 600)
            VibrateStyle.Pulse -> longArrayOf(0, 50, 50, 50, 50, 50, 50, 50, 50, 50)
        }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Repeat index -1 plays the pattern once.
        vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
    } else {
        vibrator.vibrate(timings, -1)
    }
}
