/*
 * Records the primary key of an opened game on the AppTracker and logs it; a null key is ignored.
 */
package app.ui

import app.util.MiniAppManager

class GameOpenAction(private val tracker: AppTracker) : (Long?) -> Unit {
		override fun invoke(primaryKey: Long?) {
			if (primaryKey != null) {
				tracker.primaryKey = primaryKey
				MiniAppManager.utils.logMessage(2, "A_SDK_AppTracker",
					"markGameOpen: primaryKeyGS $primaryKey")
			}
		}
	}
