package app.ui

/** The challenge list of a category (ArenaApi.getCategoryView), under the name its handler gives it. */
typealias ViewAllNewResponseBean = ViewAllResponse
