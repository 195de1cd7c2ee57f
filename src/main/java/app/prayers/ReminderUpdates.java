package app.prayers;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.bradevan.reginacaeli.R;

import java.util.Calendar;

/**
 * Joins a bell image to the daily reminder of one prayer. The image shows whether a reminder is
 * set. A tap with none set asks for a time; a tap with one set offers to change its time or to
 * remove it. The time is kept under "prayer_reminder/<name>" as minutes after midnight, and the
 * alarm is scheduled or cancelled with it. The listener, if any, hears of each change.
 */
public final class ReminderUpdates implements View.OnClickListener {

    /**
     * Told after a reminder was set, changed or removed.
     */
    public interface ReminderListener {
        void onBookmarksChanged();
    }

    private final Context context;
    private final String prayerName;
    private final ImageView menuImage;
    @Nullable
    private final ReminderListener listener;
    private final PrayerAlarmScheduler scheduler;

    public ReminderUpdates(Context context, String prayerName, ImageView menuImage, @Nullable ReminderListener listener) {
        this.context = context;
        this.prayerName = prayerName;
        this.menuImage = menuImage;
        this.listener = listener;
        this.scheduler = new PrayerAlarmScheduler(context);
        menuImage.setOnClickListener(this);
        showReminderState();
    }

    @Override
    public void onClick(View view) {
        final ClockTime time = scheduler.getPrayerTime(prayerName);
        if (time == null) {
            pickTime(null);
            return;
        }
        PopupMenu menu = new PopupMenu(context, menuImage);
        menu.inflate(R.menu.prayer_reminder_menu);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.change_reminder) {
                    pickTime(time);
                    return true;
                }
                if (item.getItemId() == R.id.remove_reminder) {
                    removeReminder();
                    return true;
                }
                return false;
            }
        });
        menu.show();
    }

    /**
     * Opens a time picker at the current reminder time, or at the time now when there is none.
     */
    private void pickTime(@Nullable ClockTime current) {
        int hour;
        int minute;
        if (current != null) {
            hour = current.hour;
            minute = current.minute;
        } else {
            Calendar now = Calendar.getInstance();
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minuteOfHour) {
                setReminder(new ClockTime(hourOfDay, minuteOfHour));
            }
        }, hour, minute, DateFormat.is24HourFormat(context)).show();
    }

    private void setReminder(ClockTime time) {
        scheduler.getPrefs().edit()
                .putInt(scheduler.buildPreferenceKey(prayerName), time.hour * 60 + time.minute)
                .apply();
        scheduler.schedulePrayer(prayerName, time);
        onReminderChanged();
    }

    private void removeReminder() {
        scheduler.getPrefs().edit().remove(scheduler.buildPreferenceKey(prayerName)).apply();
        scheduler.getAlarmManager().cancel(scheduler.createAlarmIntent(prayerName));
        onReminderChanged();
    }

    private void onReminderChanged() {
        showReminderState();
        if (listener != null) {
            listener.onBookmarksChanged();
        }
    }

    private void showReminderState() {
        ClockTime time = scheduler.getPrayerTime(prayerName);
        if (time != null) {
            menuImage.setImageResource(R.drawable.ic_reminder_on);
            menuImage.setContentDescription(context.getString(R.string.reminder_set_description, time.toString()));
        } else {
            menuImage.setImageResource(R.drawable.ic_reminder_off);
            menuImage.setContentDescription(context.getString(R.string.reminder_not_set_description));
        }
    }
}
