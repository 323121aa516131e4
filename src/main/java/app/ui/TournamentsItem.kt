package app.ui

/**
 * A tournament of the view-all and home lists. It is the same JSON object as the arena
 * Tournament, which carries all of its fields (how to play, thumbnails, series times and state,
 * description, rules, host type, frequency, prize distribution templates, genres, id, schedule
 * type, banners, total winners, play url, crown prize pool, creator, start and end time, current
 * enrollment, category ids, view type) and its Parcelable form, written and read by
 * MatchInfoCreator.
 */
typealias TournamentsItem = Tournament
