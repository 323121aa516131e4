/*
 * Enumerates fourteen action kinds, from dismissing and navigating to calls, SMS, permission
 * requests and setting text.
 */
package app.action

internal enum class ActionType {
	DISMISS,
	TRACK_DATA,
	NAVIGATE,
	SHARE,
	COPY_TEXT,
	CALL,
	SMS,
	CUSTOM_ACTION,
	CONDITION_ACTION,
	USER_INPUT,
	REQUEST_NOTIFICATION_PERMISSION,
	NAVIGATE_SETTINGS_NOTIFICATIONS,
	RATING_CHANGE,
	SET_TEXT,
	;
}
