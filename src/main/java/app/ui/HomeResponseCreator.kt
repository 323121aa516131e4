package app.ui

/** The parcel creator of HomeResponse, under the name its class names. */
typealias HomeResponseCreator = OrderInfoCreator
