/*
 * Parcelable wrapper around one untyped value, which is written with @RawValue.
 */
package app.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class CloudWhitelist(
    val any: @RawValue Any?
) : Parcelable
