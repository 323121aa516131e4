package utils

/** The economy SDK's utilities and shared state (its log tag is "--- Utils ----"): app.utils.AppUtils. */
typealias Utils = app.utils.AppUtils
