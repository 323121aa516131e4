package com.galsavik.jioads.adinterfaces;

/**
 * An ad error: its type (code and title) and a description of what went wrong.
 */
public final class JioAdError {

    public enum JioAdErrorType {
        ERROR_NO_FILL("100", "No Fill"),
        ERROR_NETWORK_ERROR("101", "Network Error"),
        ERROR_TIMEOUT("102", "Ad Request Timeout"),
        ERROR_MANDATORY_PARAM_MISSING("103", "Mandatory Parameter Missing"),
        ERROR_PARSING("104", "Ad Response Parsing Error"),
        ERROR_MISMATCH_AD_TYPE("105", "Mismatch Ad Type"),
        ERROR_WRONG_AD_SIZE("106", "Wrong Ad Size"),
        ERROR_MEDIA_FILES_EMPTY("107", "Media Files Empty"),
        ERROR_INSUFFICIENT_ELEMENTS("108", "Insufficient Elements"),
        ERROR_RENDITION_ERROR("109", "Rendition Error"),
        ERROR_IN_AD_CLICK("110", "Error In Ad Click"),
        ERROR_FETCHING_UID("111", "Error Fetching UID");

        private final String errorCode;
        private final String errorTitle;

        JioAdErrorType(String errorCode, String errorTitle) {
            this.errorCode = errorCode;
            this.errorTitle = errorTitle;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorTitle() {
            return errorTitle;
        }
    }

    private final JioAdErrorType errorType;
    private String errorDescription;

    private JioAdError(JioAdErrorType errorType) {
        this.errorType = errorType;
        this.errorDescription = errorType.getErrorTitle();
    }

    public static JioAdError fromType(JioAdErrorType errorType) {
        return new JioAdError(errorType);
    }

    public static JioAdError getJioAdError(JioAdErrorType errorType) {
        return new JioAdError(errorType);
    }

    public JioAdErrorType getErrorType() {
        return errorType;
    }

    public String getErrorCode() {
        return errorType.getErrorCode();
    }

    public String getErrorTitle() {
        return errorType.getErrorTitle();
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "JioAdError(" + getErrorCode() + ", " + getErrorTitle() + ": " + errorDescription + ")";
    }
}
