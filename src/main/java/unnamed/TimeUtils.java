package unnamed;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Whether the time (ms) falls on today's date. */
    public static boolean isToday(long millis) {
        return DateUtils.isToday(millis);
    }

    /** How many whole units (ms per unit, e.g. 86400000 for days) lie between the two times. */
    public static long getTimeSpan(long millis1, long millis2, int unit) {
        return Math.abs(millis1 - millis2) / unit;
    }

    /** The time (ms) as date and minute, e.g. "2024-05-01 14:03". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
