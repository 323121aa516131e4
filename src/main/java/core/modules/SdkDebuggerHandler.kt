package core.modules

import app.core.sdk.ModuleInfoProvider

/**
 * Entry point to the debugger components.
 * This class hides all the implementation of SDK debugger.
 */
interface SdkDebuggerHandler: ModuleInfoProvider
