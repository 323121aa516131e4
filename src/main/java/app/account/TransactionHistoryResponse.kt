/*
 * Carries ledger entries together with current balances per currency, an entry count and info
 * text; the balance list's element type admits null items, unlike the ledger list's.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionHistoryResponse(

    @SerializedName("current_balance")
    private val currentBalance: List<TotalBalanceItem?>? = null,

    @SerializedName("ledger_entries")
    val ledgerEntries: List<TransactionItem>? = null,

    @SerializedName("number_of_entries")
    private val numberOfEntries: Int? = null,

    @SerializedName("transaction_info")
    private val transactionInfo: String? = null

) : Parcelable
