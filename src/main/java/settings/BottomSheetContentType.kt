package settings

/** The engagement SDK's switch for the kind of content it may show in a bottom sheet. */
data class BottomSheetContentType(val enabled: Boolean)
