/*
 * Re-creates prayer alarms once the device has finished booting. It gathers prayer names from
 * PrayerRepository and from the basic, litany and novena maps of a new PrayerViewModel. It then
 * asks PrayerAlarmScheduler for each name's stored time and schedules only the names that have
 * one.
 */
package com.bradevan.reginacaeli.ui.prayers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prayers.PrayerRepository
import app.prayers.PrayerViewModel
import app.prayers.PrayerAlarmScheduler
import timber.log.Timber

class RestartAlarmsReceiver : BroadcastReceiver() {
    /**
     * Sets an alarm for each scheduled prayer. That happens only
     * after the device is booted.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive")
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val rm = PrayerAlarmScheduler(context)
            val app = (context.applicationContext as Application)
            val mod = PrayerViewModel(app)
            val prayers = mod.prayers.value!!
            val repo = PrayerRepository(context)
            // The lists are joined without removing duplicates, so a name found in more than one
            // source is scheduled once per occurrence.
            val names =
                repo.getPrayers().map { it.name } +
                prayers.basic.keys +
                prayers.litanies.keys +
                prayers.novenas.keys
            names.forEach {
                // A null time means no time is stored for that prayer, so it is skipped.
                rm.getPrayerTime(it)?.let {time -> rm.schedulePrayer(it, time)
                }
            }
        }
    }
}
