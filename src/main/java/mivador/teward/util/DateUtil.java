package mivador.teward.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as text.
 */
public class DateUtil {

    /**
     * A time in milliseconds in the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String getDateToString(long milSecond, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milSecond));
    }

    /**
     * A duration in milliseconds as mm:ss, e.g. 90000 gives "01:30".
     */
    public static String getTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped into hours: 3,700,000 ms gives "61:40". Any part of a second is
        // dropped.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
