package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel

class SdkViewModel : ViewModel() {
    var sdk: ServiceClientHolder? = null

    /**
     * The holder under the names the UGT details screen and its tabs use; it is set by
     * initialize (or serviceClient) before use.
     */
    var tournamentDetailRepository: ServiceClientHolder
        get() = sdk!!
        set(value) {
            sdk = value
        }
    var serviceClient: ServiceClientHolder?
        get() = sdk
        set(value) {
            sdk = value
        }

    fun initialize(context: Context) {
        sdk = ServiceClientHolder(context)
    }
}
