package app.ui

/** The StaticRewardItem creator, under the name StaticRewardItem gives it. */
typealias StaticRewardItemCreator = ItemCreator
