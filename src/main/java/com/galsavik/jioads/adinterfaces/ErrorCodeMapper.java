package com.galsavik.jioads.adinterfaces;

/**
 * Gives the error that stands for an error type.
 */
public final class ErrorCodeMapper {

    private ErrorCodeMapper() {
    }

    public static JioAdError getError(JioAdError.JioAdErrorType errorType) {
        return JioAdError.fromType(errorType);
    }
}
