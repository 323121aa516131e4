package app.ui

/** The item-click log tag (BaseItemViewHolder.TAG), under the name LeaderBoardViewHolder reads it. */
typealias SdkConstants = BaseItemViewHolder
