package app.sdk.util

import app.sdk.util.UserColors.Companion.toDisplayName

/** A related-videos tab's title: its NameStyle as words ("MORE_FROM_CHANNEL" gives "More From Channel"). */
object TabTitleProvider {
    fun getTabTitle(nameStyle: NameStyle): String = nameStyle.toDisplayName()
}
