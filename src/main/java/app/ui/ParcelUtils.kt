package app.ui

/**
 * The Parcel helpers that write a flag and an int, as the models name ParcelIntWriter.
 */
typealias ParcelUtils = ParcelIntWriter
