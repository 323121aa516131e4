package model

/** The streaming models the listing page names under this package; they stand in app.model. */
typealias CategoryResponseData = app.model.CategoryResponseData
typealias ClaimsResponseData = app.model.ClaimsResponseData
typealias CreatorResponseData = app.model.CreatorResponseData
typealias ShowcasePageRowData = app.model.ShowcasePageRowData
