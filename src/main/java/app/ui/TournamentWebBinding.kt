package app.ui

/** The web page screen's binding, under the name its web view client gives it. */
typealias TournamentWebBinding = JgWebViewBinding
