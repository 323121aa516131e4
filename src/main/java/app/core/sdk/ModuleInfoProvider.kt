package app.core.sdk

import model.ModuleInfo

/**
 * Provides the module information of a module.
 */
interface ModuleInfoProvider {
    /**
     * Get the module information list.
     *
     * @return List of [ModuleInfo] for this module
     */
    fun getModuleInfo(): List<ModuleInfo>
}
