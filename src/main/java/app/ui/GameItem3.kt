package app.ui

/** The rails' and tabs' game entry: the home's detail item under the name its holders and tab listeners use. */
typealias GameItem3 = OptimizedDetailsItem
