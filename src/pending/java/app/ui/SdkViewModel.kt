package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel

class SdkViewModel : ViewModel() {
    var sdk: ServiceClientHolder? = null

    fun initialize(context: Context) {
        sdk = ServiceClientHolder(context)
    }
}
