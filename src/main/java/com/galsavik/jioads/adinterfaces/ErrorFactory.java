/*
 * Gets the error for a type from ErrorCodeMapper's static getError and sets the given text as its
 * description.
 */
package com.galsavik.jioads.adinterfaces;

public abstract class ErrorFactory {
    public static JioAdError createError(ErrorCodeMapper errorCodeMapper, JioAdError.JioAdErrorType error, String networkData) {
        JioAdError jioAdError = ErrorCodeMapper.getError(error);
        jioAdError.setErrorDescription(networkData);
        return jioAdError;
    }
}
