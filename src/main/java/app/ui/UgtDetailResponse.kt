package app.ui

/** A hosted tournament's details, under the name ArenaApi and the details pager give it. */
typealias UgtDetailResponse = UGTDetailResponse
