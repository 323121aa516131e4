package com.galsavik.jiostreamminisdk.showcase.model

/** The showcase page's rows (app.model.ShowcasePageData), under the name MainFragment imports. */
typealias ShowcasePageData = app.model.ShowcasePageData
