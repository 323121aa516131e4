package app.ui

/** The challenge score dialog, under the name its result callbacks give it. */
typealias ChallengeScoreFragment = ScoreFragment
