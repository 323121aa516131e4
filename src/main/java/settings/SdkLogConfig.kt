package settings

typealias SdkLogConfig = config.LogConfig
