package app.ui

/** The challenge a challenge list shows (ArenaApi.getChallenges), under the name its handler gives it. */
typealias ViewAllNewResponseBean = Challenge
