/*
 * Holds shared SimpleDateFormat patterns as public static fields, used by callers directly, and
 * computes whole hours between two dates.
 */
package pl.melrito.railsmobile.coreprovider.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateFormats2 {

	public static SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat isoFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
	public static SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmm");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yy");

    /**
     * The result truncates toward zero and is negative when d2 precedes d1, e.g. 90 minutes apart
     * gives 1 and minus 90 minutes gives -1.
     */
    public static long hoursBetween(Date d1, Date d2) {
        return TimeUnit.MILLISECONDS.toHours(d2.getTime() - d1.getTime());
    }
}
