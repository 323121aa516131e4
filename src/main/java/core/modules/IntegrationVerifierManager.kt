package core.modules

import core.logging.Logger
import core.model.ModuleInfo

/**
 * Class responsible for executing the [IntegrationVerifierHandler] related SDK activities.
 *
 */
object IntegrationVerifierManager {

    /**
     * Loaded at most once on first access; a null result is kept too, so loading is never retried.
     */
    private val handlerDelegate = lazy { loadHandler() }

    private fun loadHandler(): IntegrationVerifierHandler? {
        return try {
            // Resolved by name, so a missing class is caught below; a non-handler instance yields
            // null via as?.
            Class.forName("com.moengage.integrationverifier.internal.IntegrationVerifierHandlerImpl")
                .newInstance() as? IntegrationVerifierHandler
        } catch (t: Throwable) {
            Logger.logStatic(3) { IntegrationVerifierNotFoundMessage() }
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
        // Empty when the module could not be loaded.
        return moduleInfo ?: emptyList()
    }

    private object IntegrationVerifierNotFoundMessage : () -> String {
        override fun invoke() = "Core_IntegrationVerifierManager loadHandler() : IntegrationVerifier module not found"
    }
}
