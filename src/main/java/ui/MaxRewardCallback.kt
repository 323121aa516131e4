package ui

import app.ui.LiveDataCallback6
import app.ui.MaxRewardResponse

/** Posts the max-reward response into the LiveData it is given. */
typealias MaxRewardCallback = LiveDataCallback6<MaxRewardResponse>
