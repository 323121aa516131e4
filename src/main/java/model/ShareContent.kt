package model

/** The game kept in the recently played list, under the name the play screen gives it. */
typealias ShareContent = app.model.RecentGame
