/*
 * Tests prayer reminders end to end with a shadowed AlarmManager: setting, changing and removing a
 * reminder from a prayer's bell, the notification raised when an alarm fires, rescheduling at
 * boot, and the Prayer Reminders list. Reminder times live in the default shared preferences under
 * "prayer_reminder/" plus the prayer name, stored as minutes after midnight. Each alarm's
 * PendingIntent saves an intent whose action is the prayer name. pick answers the newest time
 * picker and returns the delay until the next scheduled alarm. menu opens a bell's popup and
 * invokes one of its items through the popup's click listener.
 */
package com.bradevan.reginacaeli;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.PopupMenu;

import androidx.preference.PreferenceManager;

import java.util.*;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * Every test runs on a screen 1200dp tall, so lists can lay out more rows at once.
 */
@Config(qualifiers = "h1200dp")
public class RemindersTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Alarms are read from the shadow of the application's AlarmManager rather than being
     * scheduled on a device.
     */
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    /**
     * Returns the action of every scheduled alarm's saved intent, which is the prayer name. The
     * list is sorted so scheduling order does not matter, and each alarm must be of type
     * RTC_WAKEUP.
     */
    private List<String> alarmNames() {
        List<String> names = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            names.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        Collections.sort(names);
        return names;
    }

    /** Picks a time in the shown time picker; returns how long until the alarm. */
    private long pick(Calendar time) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the hour and minute are passed, so the app decides whether the next occurrence is
        // today or tomorrow.
        dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The delay is measured after the click, so it is a little less than the gap from when the
        // time was chosen.
        return alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
    }

    private static void menu(View bell, int item) {
        bell.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the found item instead of clicking a row of the
        // popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /**
     * Returns the bell icon on the screen of the named prayer.
     */
    private View openPrayer(String name) {
        launch();
        openTab(R.id.navigation_prayers);
        tapText(name);
        return activity.findViewById(R.id.prayer_menu_image);
    }

    @Test
    public void bellSetsChangesAndClearsReminderAtNextOccurrence() {
        View bell = openPrayer("Morning Offering");
        Calendar time = Calendar.getInstance();
        // Example: at 10:15:40 the time becomes 10:17:40, the picker gets 10:17, and the alarm at
        // 10:17:00 is about 80 s away, inside (0, 120000] ms.
        time.add(Calendar.MINUTE, 2);
        bell.performClick();
        long wait = pick(time);
        assertTrue("later today: " + wait, wait > 0 && wait <= 120_000);
        // The trigger time falls on a whole minute, since seconds are dropped.
        assertEquals(0, alarms.peekNextScheduledAlarm().triggerAtTime % 60_000);
        // In the same example 10:17 is stored as 10 * 60 + 17 = 617.
        assertEquals(time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE), prefs.getInt("prayer_reminder/Morning Offering", -1));
        // Four minutes back puts the time two minutes in the past, so the next occurrence is
        // tomorrow, about 24 hours away; the 22 to 25 hour window also allows for a
        // daylight-saving shift.
        time.add(Calendar.MINUTE, -4);
        menu(bell, R.id.change_reminder);
        wait = pick(time);
        assertTrue("tomorrow: " + wait, wait > 22 * 3_600_000L && wait <= 25 * 3_600_000L);
        // Changing the time replaces the alarm rather than adding a second one.
        assertEquals(asList("Morning Offering"), alarmNames());
        menu(bell, R.id.remove_reminder);
        assertFalse(prefs.contains("prayer_reminder/Morning Offering"));
        assertEquals(asList(), alarmNames());
        // After removal the bell's description goes back to offering a new reminder.
        assertEquals("Set a reminder", bell.getContentDescription());
    }

    @Test
    public void firedReminderNotifiesReschedulesAndOpensPrayer() {
        openPrayer("Act of Contrition").performClick();
        // Picks the current minute; fireAlarm runs the scheduled alarm at once, whenever it was
        // set for.
        pick(Calendar.getInstance());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The notification is looked up with the prayer name as its tag and 1 as its id.
        Notification notification = shadowOf(manager).getNotification("Act of Contrition", 1);
        assertEquals("prayer_reminders", manager.getNotificationChannel(notification.getChannelId()).getId());
        assertEquals("Prayer Reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pray the Act of Contrition", notification.extras.getString(Notification.EXTRA_TEXT));
        // Firing schedules the same prayer's alarm again for its next occurrence.
        assertEquals(asList("Act of Contrition"), alarmNames());
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent of the content intent starts a new MainActivity, as tapping the
        // notification would.
        activity = Robolectric.buildActivity(MainActivity.class, opened[opened.length - 1]).setup().get();
        idle();
        assertEquals(R.id.basicPrayerFragment, nav().getCurrentDestination().getId());
        assertTrue(texts().contains("O my God, I am heartily sorry for having offended You."));
    }

    @Test
    public void bootReschedulesStoredReminders() {
        launch();
        // 480 is 8:00 AM and 1200 is 8:00 PM in minutes after midnight.
        prefs.edit().putInt("prayer_reminder/Rosary", 480).putInt("prayer_reminder/Litany of Humility", 1200).apply();
        // The boot broadcast is expected to schedule one alarm for each stored key.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(asList("Litany of Humility", "Rosary"), alarmNames());
    }

    private View bell(String name) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // Climbs two parents from the first view showing the name to reach its row, then takes
        // that row's reminder icon.
        return ((View) found.get(0).getParent().getParent()).findViewById(R.id.reminder_menu_image);
    }

    @Test
    public void remindersListByNameWithTimeMenuAndRowOpensPrayer() {
        // 720 is 12:00 PM, 5 is 12:05 AM and 19 * 60 + 5 is 7:05 PM.
        prefs.edit().putInt("prayer_reminder/Rosary", 720).putInt("prayer_reminder/Anima Christi", 5)
                .putInt("prayer_reminder/Morning Offering", 19 * 60 + 5).apply();
        launch();
        openTab(R.id.navigation_bookmarks);
        tapText("Prayer Reminders");
        List<String> shown = texts();
        int at = shown.indexOf("Anima Christi");
        // Rows are sorted by prayer name, each followed by its time in 12-hour form; the slice
        // starts at the first name so texts above the list are skipped.
        assertEquals(asList("Anima Christi", "12:05 AM", "Morning Offering", "7:05 PM", "Rosary", "12:00 PM"), shown.subList(at, at + 6));
        menu(bell("Anima Christi"), R.id.change_reminder);
        // The change dialog opens at the stored time: 5 minutes after midnight gives hour 0.
        assertEquals(0, shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay());
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 6);
        time.set(Calendar.MINUTE, 30);
        pick(time);
        assertTrue(texts().contains("6:30 AM"));
        menu(bell("Rosary"), R.id.remove_reminder);
        menu(bell("Anima Christi"), R.id.remove_reminder);
        assertFalse(texts().contains("Rosary") || texts().contains("Anima Christi"));
        tapText("Morning Offering");
        assertEquals(R.id.basicPrayerFragment, nav().getCurrentDestination().getId());
        // Removing the last reminder from the prayer screen leaves the list with only its empty
        // message.
        menu(activity.findViewById(R.id.prayer_menu_image), R.id.remove_reminder);
        openTab(R.id.navigation_bookmarks);
        tapText("Prayer Reminders");
        assertTrue(texts().contains(context.getString(R.string.prayer_reminders_empty_message)));
    }
}
