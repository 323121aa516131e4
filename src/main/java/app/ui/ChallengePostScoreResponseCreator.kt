package app.ui

/**
 * The Parcelable.Creator of ChallengePostScoreResponse; ChallengePostScoreResponse names it this way.
 */
typealias ChallengePostScoreResponseCreator = ParamsCreator
