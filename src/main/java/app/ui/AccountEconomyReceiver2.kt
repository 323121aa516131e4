/*
 * Handles a one-shot broadcast for a ViewAllT screen: it unregisters itself on first delivery and,
 * while the status code is still 0, seeds it from the stored currency value.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.arena.ViewAllT

class AccountEconomyReceiver2(private val viewAll: ViewAllT) : BroadcastReceiver() {
			override fun onReceive(context: Context?, intent: Intent?) {
				viewAll.noOp()
				try {
					viewAll.unregisterReceiver(this)
				} catch (e: Exception) {
					MiniAppManager.utils.logMessage(0, viewAll.TAG,
						"Exception accountEconomyEventReceiver: ${e.message}")
				}
				// Only a zero status is overwritten, and a missing preference falls back to 0.
				if (MiniAppManager.utils.getStatusCode() == 0) {
					MiniAppManager.utils.setStatusCode(
						(MiniAppManager.utils.getDataFromSP(
							viewAll,
							MiniAppManager.utils.getCurrencyValueKey(),
							MiniAppManager.PrefType.INTEGER
						) ?: 0) as Int
					)
				}
			}
		}
