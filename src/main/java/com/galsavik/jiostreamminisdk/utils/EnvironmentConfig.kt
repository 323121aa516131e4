package com.galsavik.jiostreamminisdk.utils

import app.sdk.util.Environment
import app.sdk.util.ServiceContainer

/**
 * The backend the streaming SDK talks to. Setting it creates the API container for that
 * environment; the first environment set stays for the life of the process.
 */
object EnvironmentConfig {
    fun setEnvironment(environment: Environment) {
        ServiceContainer.getOrCreate(environment)
    }
}
