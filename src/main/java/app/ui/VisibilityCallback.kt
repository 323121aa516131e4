package app.ui

// Callback that ignores the visibility flag it receives.
val ignoreVisibilityChange: (Boolean) -> Unit = { _ -> }
