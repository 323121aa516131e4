/*
 * A Gson-mapped prize with a currency type, currency metadata and an integer value. writeToParcel
 * writes these fields in that order, so the ContributionItemCreator behind CREATOR must read them
 * back in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prize(
  @SerializedName("currency_type")
  val currencyType: String,

  @SerializedName("currency_metadata")
  val currencyMetadata: CurrencyMetadata,

  @SerializedName("value")
  val value: Int
) : Parcelable {

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeString(this.currencyType)
    // The metadata writes its own fields inline into the same parcel, between the type and the
    // value.
    this.currencyMetadata.writeToParcel(out, i)
    out.writeInt(this.value)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = ContributionItemCreator()
  }


}
