/*
 * Handles a broadcast whose action is a prayer name by posting a reminder notification, then
 * scheduling that prayer's alarm again from its stored time. Tapping the notification opens the
 * prayers destination of the navigation graph in MainActivity, with the name passed as an
 * argument. A bare Notification object is filled with the time, icon, flags and defaults, and
 * these fields are then copied into a platform Notification.Builder. API-level checks decide which
 * builder calls run and which extras bundle is attached.
 */
package com.bradevan.reginacaeli.ui.prayers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.bradevan.reginacaeli.MainActivity
import com.bradevan.reginacaeli.R
import androidx.core.app.NotificationCompat.Action as NotificationAction
import app.prayers.PrayerAlarmScheduler
import app.prayers.PrayersFragmentArgs
import java.util.ArrayList

/**
 * This is the limit in characters for the title and text, and longer values are cut to their first
 * 5120 characters before they reach the builder.
 */
private const val MAX_CHARSEQUENCE_LENGTH = 5120

class AlarmNotificationReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context, intent: Intent) {
        // The broadcast action carries the prayer name, so a null action throws here and nothing
        // is posted. The same name is also the notification tag and the key used for rescheduling.
        val prayerName = intent.action!!
        val contentText = "Pray the $prayerName"

        val actions = ArrayList<NotificationAction>()
        val invisibleActions = ArrayList<NotificationAction>()
        
        // This object is never posted. It only holds the fields that the builder copies below.
        val notification = Notification()
        notification.`when` = System.currentTimeMillis()
        notification.audioStreamType = Notification.STREAM_DEFAULT
        val people = ArrayList<String>()

        val defaultTitle = "Prayer Reminder"
        val group: String? = null
        val pendingIntent: PendingIntent?

        val channelId = "prayer_reminders"
        val priority = Notification.PRIORITY_DEFAULT

        val builder: Notification.Builder
        val deepLink = PrayersFragmentArgs(prayerName)

        // The name is stored under "prayerName", and this bundle becomes the arguments of the
        // deep-linked destination.
        val bundle = Bundle()
        bundle.putString("prayerName", prayerName)

        // Deep link to the prayers destination of the navigation graph
        val deepLinkIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_navigation)
            .setDestination(R.id.navigation_prayers)
            .setArguments(bundle)
            .createPendingIntent()

        pendingIntent = deepLinkIntent

        val color = ContextCompat.getColor(context, R.color.primary_color)

        val title = defaultTitle

        // FLAG_AUTO_CANCEL makes setAutoCancel below true, so tapping the notification dismisses
        // it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        notification.defaults = Notification.DEFAULT_ALL
        notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
        notification.`when` = System.currentTimeMillis()
        notification.icon = R.drawable.ic_flower_crown 

        // Example: a 6000-character title would become its first 5120 characters. The fixed title
        // and the "Pray the …" text are normally far shorter and pass through unchanged.
        val safeTitle =
            if (title.length > MAX_CHARSEQUENCE_LENGTH) title.subSequence(
                0,
                MAX_CHARSEQUENCE_LENGTH
            ) else title
        val safeContentText =
            if (contentText.length > MAX_CHARSEQUENCE_LENGTH) contentText.subSequence(
                0,
                MAX_CHARSEQUENCE_LENGTH
            ) else contentText
        
        notification.defaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val extras = Bundle()

        // Add the notification content
        builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, channelId) else Notification.Builder(context)
        // Ongoing, only-alert-once, auto-cancel and full-screen are derived from the holder's flag
        // bits. Of these, only the auto-cancel bit is set, so the other three come out false.
        builder.setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
            .setOnlyAlertOnce(notification.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0)
            .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(safeTitle)
            .setContentText(safeContentText)
            .setContentInfo(null)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, notification.flags and Notification.FLAG_HIGH_PRIORITY != 0)
            .setLargeIcon(null as Bitmap?)
            .setNumber(0)
            .setProgress(0, 0, false)
        // Priority affects ranking only below API 26. From API 26 on, the channel's importance
        // governs instead.
        builder.setSubText(null).setUsesChronometer(false).setPriority(priority)
        
        // Add the actions
        for (action in actions) {
            // Each setting is written twice: once as an extra under its support-library key, and
            // again through the matching setter where the API level provides one.
            val actionBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Notification.Action.Builder(null, null, null) else Notification.Action.Builder(0, null, null)
            val nb = actionBuilder
            
            val actionExtras = Bundle()
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false)
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) nb.setAllowGeneratedReplies(false)
            
            actionExtras.putInt("android.support.action.semanticAction", 0) // NotificationCompat.Action.SEMANTIC_ACTION_NONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) nb.setSemanticAction(0)
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) nb.setContextual(false)
            
            actionExtras.putBoolean("android.support.action.showsUserInterface", false)
            nb.addExtras(actionExtras)
            
            builder.addAction(nb.build())
        }

        builder.setShowWhen(true)

        builder.setLocalOnly(false).setGroup(group).setGroupSummary(false).setSortKey(null)
        // VISIBILITY_PRIVATE hides the content on a secure lock screen. With no public version
        // set, the system shows a redacted form instead.
        builder.setCategory(null).setColor(color).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
        builder.setSound(notification.sound, notification.audioAttributes)
        
        for (person in people) {
            builder.addPerson(person)
        }
        
        // Car extender holding the invisible actions
        var extenderExtras: Bundle? = null
        // The car-extension bundle is built only when there are invisible actions. Each action
        // becomes a bundle keyed by its index ("0", "1", …) under "invisible_actions".
        if (invisibleActions.size > 0) {
            extenderExtras = Bundle()
            // extenderExtras was just created, so getBundle finds nothing here and a new bundle is
            // used.
            val carExtras = extenderExtras.getBundle("android.car.EXTENSIONS") ?: Bundle()
            val carArgs = Bundle() // INVISIBLE_ACTIONS
            for (i in invisibleActions.indices) {
                val actionBundle = Bundle()
                actionBundle.putInt("icon", 0)
                actionBundle.putCharSequence("title", null)
                actionBundle.putParcelable("actionIntent", null)
                val actionExtras = Bundle()
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false)
                actionBundle.putBundle("extras", actionExtras)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", false)
                actionBundle.putInt("semanticAction", 0)
                carArgs.putBundle(i.toString(), actionBundle)
            }
            carExtras.putBundle("invisible_actions", carArgs)
            extenderExtras.putBundle("android.car.EXTENSIONS", carExtras)
            // The car bundle is stored in extenderExtras, which is used from API 24, and also in
            // extras, which is attached only below API 24.
            extras.putBundle("android.car.EXTENSIONS", carExtras)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, the builder's extras are replaced by extenderExtras, which is null
            // when there are no invisible actions.
            builder.setExtras(extenderExtras).setRemoteInputHistory(null as Array<CharSequence>?)
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0).setGroupAlertBehavior(0)
             // channelId is a non-empty constant, so from API 26 on, sound, defaults, lights and
             // vibration are cleared here and the channel's own settings apply.
             if (!TextUtils.isEmpty(channelId)) { 
                 builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
             }
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setAllowSystemGeneratedContextualActions(true)
            builder.setBubbleMetadata(null)
        }
        // Both checks together reduce to "below API 24", and only there is the extras bundle
        // attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setExtras(extras)
        }

        // The tag is the prayer name and the id is 1, so a later reminder for the same prayer
        // replaces the earlier one, while different prayers get separate notifications.
        notificationManager.notify(prayerName, 1, builder.build())

        // Schedule the alarm for this prayer again
        val alarmScheduler = PrayerAlarmScheduler(context)
        // When no time is stored, no new alarm is set, so reminders for that prayer stop after
        // this one.
        val rawTime = alarmScheduler.getPrayerTime(prayerName)
        if (rawTime != null) {
            alarmScheduler.schedulePrayer(prayerName, rawTime)
        }
    }
}
