package com.galsavik.appEconomySP.activities

/** The streak list's item content (StreakListBuilder) under the name its caller uses. */
internal typealias StreakItemContent = StreaksItemContent
