package app.core.model

typealias SdkInstance = model.SdkInstance
