/*
 * Holds one response body whose fields Gson fills from snake_case JSON keys, any of which may be
 * null, and carries it across Android parcels. equals, hashCode and toString cover all sixteen
 * fields, private ones included, so two bodies match only when every field matches. writeToParcel
 * fixes a value order that the CREATOR, a BodyCreator, must read back in exactly the same
 * sequence. Adding, removing or reordering a field means changing both sides together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Fields marked private are still compared, hashed and parcelled; they are only hidden from
 * callers.
 */
class Body(
	@field:SerializedName("account_id")
    private val accountId: String?,
	@field:SerializedName("current_balance")
    private val currentBalance: List<CurrentBalanceItem?>?,
	@field:SerializedName("ledger_entries")
    val ledgerEntries: List<LedgerEntry?>?,
	@field:SerializedName("number_of_entries")
    private val numberOfEntries: Int?,
	@field:SerializedName("streak")
    val streak: Streak?,
	@field:SerializedName("current_prize_pool")
    val currentPrizePool: ArrayList<CurrentPrizePoolItem?>?,
	@field:SerializedName("max_prize_pool")
    val maxPrizePool: ArrayList<PrizePoolItem?>?,
	@field:SerializedName("rank_reward_list_max_participants")
    val rankRewardListMaxParticipants: ArrayList<RankRewardItem?>?,
	@field:SerializedName("rank_reward_list_current_participants")
    val rankRewardListCurrentParticipants: ArrayList<RankEntry?>?,
	@field:SerializedName("policy_id")
    private val policyId: String?,
	@field:SerializedName("reward_type")
    private val rewardType: String?,
	@field:SerializedName("max_reward_value")
    val maxRewardValue: List<MaxRewardValueItem?>?,
	@field:SerializedName("frequency")
    val frequency: Frequency?,
	@field:SerializedName("total_balance")
    val totalBalance: List<TotalBalanceItem?>?,
	@field:SerializedName("is_reward_success")
    val isRewardSuccess: Boolean?,
	@field:SerializedName("failure_reason")
    val failureReason: String?
) : Parcelable {
	/**
	 * Returns 0, declaring no special contents such as file descriptors.
	 */
	override fun describeContents(): Int = 0

	/**
	 * Compares field by field in declaration order and stops at the first difference. List fields
	 * use List equality, so lists match only with equal elements in the same order, and null
	 * equals only null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Body) return false
		if (accountId != other.accountId) return false
		if (currentBalance != other.currentBalance) return false
		if (ledgerEntries != other.ledgerEntries) return false
		if (numberOfEntries != other.numberOfEntries) return false
		if (streak != other.streak) return false
		if (currentPrizePool != other.currentPrizePool) return false
		if (maxPrizePool != other.maxPrizePool) return false
		if (rankRewardListMaxParticipants != other.rankRewardListMaxParticipants) return false
		if (rankRewardListCurrentParticipants != other.rankRewardListCurrentParticipants) return false
		if (policyId != other.policyId) return false
		if (rewardType != other.rewardType) return false
		if (maxRewardValue != other.maxRewardValue) return false
		if (frequency != other.frequency) return false
		if (totalBalance != other.totalBalance) return false
		if (isRewardSuccess != other.isRewardSuccess) return false
		if (failureReason != other.failureReason) return false
		return true
	}

	/**
	 * Folds each field's hash into a running total multiplied by 31, with null counting as 0, so
	 * it agrees with equals and equal bodies hash alike; a body with every field null hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + (accountId?.hashCode() ?: 0)
		result = 31 * result + (currentBalance?.hashCode() ?: 0)
		result = 31 * result + (ledgerEntries?.hashCode() ?: 0)
		result = 31 * result + (numberOfEntries?.hashCode() ?: 0)
		result = 31 * result + (streak?.hashCode() ?: 0)
		result = 31 * result + (currentPrizePool?.hashCode() ?: 0)
		result = 31 * result + (maxPrizePool?.hashCode() ?: 0)
		result = 31 * result + (rankRewardListMaxParticipants?.hashCode() ?: 0)
		result = 31 * result + (rankRewardListCurrentParticipants?.hashCode() ?: 0)
		result = 31 * result + (policyId?.hashCode() ?: 0)
		result = 31 * result + (rewardType?.hashCode() ?: 0)
		result = 31 * result + (maxRewardValue?.hashCode() ?: 0)
		result = 31 * result + (frequency?.hashCode() ?: 0)
		result = 31 * result + (totalBalance?.hashCode() ?: 0)
		result = 31 * result + (isRewardSuccess?.hashCode() ?: 0)
		result = 31 * result + (failureReason?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints every field, private ones included, so a logged body shows its account and policy
	 * ids.
	 */
	override fun toString(): String {
		return "Body(accountId=$accountId, currentBalance=$currentBalance, ledgerEntries=$ledgerEntries, numberOfEntries=$numberOfEntries, streak=$streak, currentPrizePool=$currentPrizePool, maxPrizePool=$maxPrizePool, rankRewardListMaxParticipants=$rankRewardListMaxParticipants, rankRewardListCurrentParticipants=$rankRewardListCurrentParticipants, policyId=$policyId, rewardType=$rewardType, maxRewardValue=$maxRewardValue, frequency=$frequency, totalBalance=$totalBalance, isRewardSuccess=$isRewardSuccess, failureReason=$failureReason)"
	}

	// Lists are written as a presence flag, the size, then a presence flag and the item for each element
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString accepts null, so the string fields need no separate presence flag, unlike
		// the nullable lists, objects and numbers.
		dest.writeString(accountId)

		// Example: a currentBalance of [a, null] writes 1, 2, 1, then a's own fields, then 0; a
		// null list writes only 0.
		dest.run { if (currentBalance == null) writeInt(0) else { writeInt(1); writeInt(currentBalance.size); currentBalance.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		dest.run { if (ledgerEntries == null) writeInt(0) else { writeInt(1); writeInt(ledgerEntries.size); ledgerEntries.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		// A null count writes 0; a count of 5 writes 1 then 5.
		dest.run { if (numberOfEntries == null) writeInt(0) else { writeInt(1); writeInt(numberOfEntries) } }

		// Nested objects write their own fields right after the flag, so their writers' order is
		// part of this layout too.
		dest.run { if (streak == null) writeInt(0) else { writeInt(1); streak.writeToParcel(this, flags) } }

		dest.run { if (currentPrizePool == null) writeInt(0) else { writeInt(1); writeInt(currentPrizePool.size); currentPrizePool.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		dest.run { if (maxPrizePool == null) writeInt(0) else { writeInt(1); writeInt(maxPrizePool.size); maxPrizePool.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		dest.run { if (rankRewardListMaxParticipants == null) writeInt(0) else { writeInt(1); writeInt(rankRewardListMaxParticipants.size); rankRewardListMaxParticipants.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		dest.run { if (rankRewardListCurrentParticipants == null) writeInt(0) else { writeInt(1); writeInt(rankRewardListCurrentParticipants.size); rankRewardListCurrentParticipants.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }
		dest.writeString(policyId)
		dest.writeString(rewardType)

		dest.run { if (maxRewardValue == null) writeInt(0) else { writeInt(1); writeInt(maxRewardValue.size); maxRewardValue.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		dest.run { if (frequency == null) writeInt(0) else { writeInt(1); frequency.writeToParcel(this, flags) } }

		dest.run { if (totalBalance == null) writeInt(0) else { writeInt(1); writeInt(totalBalance.size); totalBalance.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } } } }

		// Written as a flag then 1 or 0: true gives 1, 1; false gives 1, 0; null gives just 0.
		dest.run { if (isRewardSuccess == null) writeInt(0) else { writeInt(1); writeInt(isRewardSuccess?.let { if (it) 1 else 0 } ?: 0) } }
		dest.writeString(failureReason)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Body> = BodyCreator()
	}
}
