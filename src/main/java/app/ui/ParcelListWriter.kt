package app.ui

/**
 * The Parcel helper that writes a list header and hands back the iterator, as the models name
 * ParcelListHelper.
 */
typealias ParcelListWriter = ParcelListHelper
