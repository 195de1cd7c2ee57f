/*
 * Holds an hour and minute and renders them as a 12-hour clock string with an AM or PM suffix.
 */
package app.prayers;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ClockTime {
    public final int hour;
    public final int minute;

    /**
     * Stores both values as given, with no range check, so toString relies on callers passing an
     * hour from 0 to 23.
     */
    public ClockTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    // Formats as a 12-hour clock time, e.g. "7:05 PM".
    @Override
    public String toString() {
        int displayHour;
        int hour = this.hour;
        String period = hour < 12 ? "AM" : "PM";
        // Hour 0 becomes 12 but stays AM, and hour 12 keeps its number but is PM because the
        // period test is hour < 12; e.g. 0:30 gives "12:30 AM" and 12:00 gives "12:00 PM".
        if (hour == 0) {
            displayHour = 12;
        } else if (hour > 12) {
            displayHour = hour - 12;
        } else {
            displayHour = hour;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(displayHour);
        sb.append(':');
        // Pads the minute to two digits, so 7 prints as "07".
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.minute)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        sb.append(format);
        sb.append(' ');
        sb.append(period);
        return sb.toString();
    }
}
