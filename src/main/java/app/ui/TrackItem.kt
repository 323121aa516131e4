package app.ui

/** A controller a game supports ("supported_controllers"), under the name its parcel creator gives it. */
typealias TrackItem = SupportedControllerItem
