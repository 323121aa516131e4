package core.model

typealias ModuleInfo = model.ModuleInfo
