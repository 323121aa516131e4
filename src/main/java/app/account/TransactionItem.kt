package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One ledger entry of the transaction history: what it was, when, and how much of which currency. */
@Parcelize
data class TransactionItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("timestamp")
    val date: String? = null,
    @SerializedName("transaction_type")
    val transactionType: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("amount")
    val amount: Int? = null
) : Parcelable
