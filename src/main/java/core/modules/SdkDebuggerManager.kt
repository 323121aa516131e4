package core.modules

import com.moengage.sdk.debugger.internal.SDKDebuggerHandlerImpl
import core.logging.Logger
import core.model.ModuleInfo

/**
 * Class responsible for executing the [SdkDebuggerHandler] related SDK activities.
 *
 */
object SdkDebuggerManager {

    /**
     * Loaded at most once on first access; a failed load stays null and is not retried.
     */
    private val handlerDelegate = lazy { loadHandler() }

    private fun loadHandler(): SdkDebuggerHandler? {
        return try {
            // as? yields null for a non-handler instance; construction failures are caught, logged
            // and give null.
            SDKDebuggerHandlerImpl::class.java.newInstance() as? SdkDebuggerHandler
        } catch (t: Throwable) {
            Logger.logStatic(3) { SdkDebuggerNotFoundMessage() }
            null
        }
    }

    /**
     * Gives information about the module in the SDK.
     *
     * @see ModuleInfo
     *
     * @return affiliated modules with core.
     */
    fun getModuleInfo(): List<ModuleInfo> {
        val moduleInfo = handlerDelegate.value?.getModuleInfo()
        return moduleInfo ?: emptyList()
    }

    private object SdkDebuggerNotFoundMessage : () -> String {
        override fun invoke() = "Core_SDKDebuggerManager loadHandler() : SDKDebugger module not found"
    }
}
