/*
 * Stores and schedules daily prayer reminders. Construction fetches the AlarmManager and, on
 * Android 8.0 and later, registers the "prayer_reminders" notification channel. getPrayerTime
 * reads a reminder time saved in default shared preferences under the key from buildPreferenceKey.
 * schedulePrayer sets a single wake-up alarm at the next occurrence of a given time, which
 * broadcasts to AlarmNotificationReceiver through the intent from createAlarmIntent.
 */
package app.prayers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.bradevan.reginacaeli.ui.prayers.AlarmNotificationReceiver
import java.util.Calendar

/**
 * Helper class to schedule prayer alarms.
 */
class PrayerAlarmScheduler(val context: Context) {
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val alarmManager: AlarmManager

    fun getPrayerTime(prayerName: String): ClockTime? {
        val prefKey = buildPreferenceKey(prayerName)
        // The stored value is minutes since midnight, with -1 meaning no reminder, so 450 gives
        // ClockTime(7, 30).
        val prefValue = prefs.getInt(prefKey, -1)
        return if (prefValue != -1) ClockTime(prefValue / 60, prefValue % 60) else null
    }

    fun schedulePrayer(prayerName: String, prayerTime: ClockTime) {
        // Calculate calendar for prayer alarm.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = prayerTime.hour
        calendar[Calendar.MINUTE] = prayerTime.minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // Alarm is for tomorrow if time has already passed today.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Schedule alarm.
        val alarmIntent = createAlarmIntent(prayerName)
        // Sets a single alarm, not a repeating one; an earlier alarm with a matching PendingIntent
        // is replaced.
        alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = alarmIntent
    }

    fun createAlarmIntent(prayerName: String): PendingIntent {
        // The prayer name is the intent action, so each prayer gets its own PendingIntent even
        // though the request code is always 0.
        val receiver = Intent(prayerName, null, context, AlarmNotificationReceiver::class.java)
        return PendingIntent.getBroadcast(
                context, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildPreferenceKey(prayerName: String): String {
        val prefKey = "prayer_reminder/" + prayerName
        return prefKey
    }

    /**
     * Runs after prefs is initialised, since Kotlin runs property initialisers and init blocks in
     * declaration order.
     */
    init {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Prayer Reminders"
            val descriptionText = "Configurable alarms for each prayer"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("prayer_reminders", name, importance)
            channel.description = descriptionText

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
