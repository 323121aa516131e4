/*
 * Gson-mapped ledger entry that writes itself to a Parcel field by field, in declaration order.
 * TournamentDetailCreator rebuilds it, so any change to the write order or to the int markers must
 * be matched on the reading side. Strings and the description list are written directly. The index
 * and both object lists begin with a 0 for null or a 1 for present.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One ledger entry with its transaction amounts and the balances after the transaction.
 */
data class LedgerEntriesItem(

	@SerializedName("app")
	val app: String?,

	@SerializedName("policy_id")
	val policyId: String?,

	@SerializedName("activity_type")
	val activityType: String?,

	@SerializedName("policy_description")
	val policyDescription: List<String>?,

	@SerializedName("txn_index")
	val txnIndex: Int?,

	@SerializedName("txn_amount")
	val txnAmount: List<TxnAmount?>?,

	@SerializedName("transaction_type")
	val transactionType: String?,

	@SerializedName("bal_after_txn")
	val balAfterTxn: List<BalAfterTxnItem?>?,

	@SerializedName("timestamp")
	val timestamp: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(app)
		parcel.writeString(policyId)
		parcel.writeString(activityType)
		parcel.writeStringList(policyDescription)
		val txnIndex = this.txnIndex
		// A 0 marks a null index. A present index goes through writeIntPair with flag 1.
		if (txnIndex == null) {
			parcel.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(parcel, 1, txnIndex)
		}
		val txnAmount = this.txnAmount
		// A null list writes a lone 0. Otherwise ParcelListWriter.writeListHeader receives flag 1
		// and a new ArrayList of the entries, and returns the iterator that the loop walks.
		if (txnAmount == null) {
			parcel.writeInt(0)
		} else {
			val iterator = ParcelListWriter.writeListHeader(parcel, 1, ArrayList(txnAmount))
			while (iterator.hasNext()) {
				val amount = iterator.next() as TxnAmount?
				if (amount == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				amount.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(transactionType)
		val balAfterTxn = this.balAfterTxn
		// balAfterTxn uses the same list and element markers as txnAmount.
		if (balAfterTxn == null) {
			parcel.writeInt(0)
		} else {
			val iterator = ParcelListWriter.writeListHeader(parcel, 1, ArrayList(balAfterTxn))
			while (iterator.hasNext()) {
				val balance = iterator.next() as BalAfterTxnItem?
				if (balance == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				balance.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(timestamp)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LedgerEntriesItem> = TournamentDetailCreator()
	}
}
