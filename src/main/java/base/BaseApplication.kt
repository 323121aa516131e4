package base

import android.app.Application

/** The app's base [Application]: the host's Application extends it and runs its setup in onCreate. */
open class BaseApplication : Application()
