/*
 * Passes a three-argument result on to a callback that takes only the account, dropping the flag
 * and the number.
 */
package aesp

import app.account.RewardAccount

class CallbackAdapter(private val callback: (RewardAccount?) -> Unit) :
    (Boolean, Int, RewardAccount?) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: RewardAccount?) {
        callback(p3)
    }
}
