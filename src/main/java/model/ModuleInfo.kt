package model

/**
 * A module of the SDK as a ModuleInfoProvider lists it: its name and version.
 */
data class ModuleInfo(val name: String, val version: String)
