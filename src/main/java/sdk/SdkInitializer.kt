package sdk

import android.app.Application
import com.moengage.core.MoEngage

/** Starts the engagement SDK with the settings the app put on its builder. */
object SdkInitializer {
    fun initialize(application: Application, builder: MoEngage.Builder) {
        MoEngage.initialise(builder.build())
    }
}
