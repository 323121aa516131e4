package app.media;

import android.os.Bundle;

import androidx.media3.common.util.Util;

/**
 * Base class for exceptions with an error code.
 */
public class ErrorCodeException extends Exception {

    private static final String KEY_0 = Util.intToStringMaxRadix(0);
    private static final String KEY_1 = Util.intToStringMaxRadix(1);
    private static final String KEY_2 = Util.intToStringMaxRadix(2);
    private static final String KEY_3 = Util.intToStringMaxRadix(3);
    private static final String KEY_4 = Util.intToStringMaxRadix(4);
    private static final String KEY_5 = Util.intToStringMaxRadix(5);

    /** The error code. */
    public final int errorCode;

    /** Extra information about the error. */
    public final Bundle extras;

    /** The timestamp given at construction. */
    public final long timestampMs;

    /**
     * Creates an instance with the given message, cause, {@code errorCode}, extras and {@code
     * timestampMs}.
     */
    protected ErrorCodeException(
            String message,
            Throwable cause,
            int errorCode,
            Bundle extras,
            long timestampMs) {
        // extras is stored as given, not copied, so later changes to that Bundle show through.
        // timestampMs is not read from a clock here.
        super(message, cause);
        this.errorCode = errorCode;
        this.extras = extras;
        this.timestampMs = timestampMs;
    }
}
