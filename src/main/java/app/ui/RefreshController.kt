package app.ui

/** The post-score dialog, under the name its countdown callback gives it. */
typealias RefreshController = PostScoreDialog
