package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes

/**
 * One row of the crowns transaction history: what the entry was for, its date and its amount, signed and coloured
 * by transaction type the way the economy's history shows it ("Cr" a credit, anything else a debit).
 */
class MatchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txnTitle: TextView = itemView.findViewById(IdRes.txnTitle)
    val txnDate: TextView = itemView.findViewById(IdRes.txnDate)
    val txnAmount: TextView = itemView.findViewById(IdRes.txnAmount)

    /**
     * The title is the first policy description, else the activity type; the date is the timestamp's first ten
     * characters (the day); the amount is the first txn_amount value, 0 when absent.
     */
    fun bindItem(item: LedgerEntry?, context: Context) {
        txnTitle.text = item?.policyDescription?.firstOrNull() ?: item?.activityType ?: ""
        txnDate.text = item?.timestamp?.take(10) ?: ""
        val value = item?.txnAmount?.firstOrNull()?.getCurrencyValue() ?: 0
        val isCredit = item?.transactionType == "Cr"
        txnAmount.text = if (isCredit) "+$value" else "-$value"
        txnAmount.setTextColor(if (isCredit) Color.parseColor("#25AB21") else Color.parseColor("#F50031"))
    }
}
