package app.ui

/** A games-SDK node item (four strings: name, action, dp, url) under the name the category games list gives it. */
typealias GameItem = JGSNODEItem
