package core.modules

import app.core.sdk.ModuleInfoProvider

/**
 * Entry point to the integration verifier components.
 * This interface hides the implementation of the integration verifier.
 */
interface IntegrationVerifierHandler : ModuleInfoProvider
