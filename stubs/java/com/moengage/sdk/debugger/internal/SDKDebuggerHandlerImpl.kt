// Stand-in for the MoEngage SDK debugger module's handler (com.moengage.sdk.debugger.internal.SDKDebuggerHandlerImpl),
// which no registry serves: SdkDebuggerManager loads it and lists its module.
package com.moengage.sdk.debugger.internal

import core.model.ModuleInfo
import core.modules.SdkDebuggerHandler

class SDKDebuggerHandlerImpl : SdkDebuggerHandler {
    override fun getModuleInfo(): List<ModuleInfo> = listOf(ModuleInfo("sdk-debugger", "stand-in"))
}
