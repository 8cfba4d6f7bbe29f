/*
 * Captures the device's current UTC offset in minutes and a lowercase language-country tag; update
 * fills both fields, and each getter calls checkInitialized before returning its field.
 */
package app.compat;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeZoneInfo extends BaseTimeZoneComponent {
    public String localeTag;
    public long offsetMinutes;

    public TimeZoneInfo(ComponentOwner owner) {
        super(owner);
    }

    @Override
    public final boolean update() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Calendar.ZONE_OFFSET and Calendar.DST_OFFSET, in milliseconds
        int zoneOffset = calendar.get(15);
        int dstOffset = calendar.get(16);
        // Summing both offsets gives the total offset in effect now; for example, 3600000 plus
        // 3600000 ms converts to 120 minutes, and any leftover part of a minute is truncated.
        this.offsetMinutes = timeUnit.convert(dstOffset + zoneOffset, TimeUnit.MILLISECONDS);
        
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // A locale with an empty country gives a tag ending in a hyphen, such as "en-".
        this.localeTag = language + "-" + country;
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
