/*
 * Gives each thread its own dd-MM-yyyy SimpleDateFormat, because one SimpleDateFormat instance
 * cannot be shared safely across threads.
 */
package app.ui;

import java.text.SimpleDateFormat;

public final class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    public DateFormatHolder() {
    }

    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("dd-MM-yyyy");
    }
}
