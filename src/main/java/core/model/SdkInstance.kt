package core.model

typealias SdkInstance = model.SdkInstance
