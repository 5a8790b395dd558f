/*
 * Adds a calendar entry with an alert through the Android calendar provider. It takes the first
 * calendar row the query returns, inserts an event into it, and then attaches a reminder to the
 * new event's id.
 */
package app.nav;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

//系统日历提醒
public class ReminderUtils {

    /**
     * 在第一个日历账户里加一个 reminderTime（毫秒）开始的事件，提前 previousMinutes 分钟提醒。
     * 没有日历账户或写入失败时返回 false。
     */
    public static boolean addReminder(Context context, String title, String description, long reminderTime, int previousMinutes) {
        ContentResolver resolver = context.getContentResolver();
        // -1 remains when the cursor is null or has no rows, which leads to the false return
        // below.
        long calendarId = -1;
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
            // The cursor is closed whether or not a row was read.
            cursor.close();
        }
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, reminderTime);
        // The event lasts 10 minutes: 10 * 60 * 1000 = 600000 ms after the start. The long suffix
        // keeps the sum in long arithmetic.
        event.put(CalendarContract.Events.DTEND, reminderTime + 10 * 60 * 1000L);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for events that are not all-day, and the device
        // default is used here.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the returned URI; for example, a URI
        // ending in /42 gives 42.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If this insert fails, false is returned, but the event inserted above stays in the
        // calendar.
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }
}
