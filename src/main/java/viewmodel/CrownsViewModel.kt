package viewmodel

/** The crowns wallet's view model: its groups (the wallet settings) and each group's policy cards. */
typealias CrownsViewModel = PolicyViewModel
