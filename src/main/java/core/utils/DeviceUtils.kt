package core.utils

typealias DeviceUtils = app.core.utils.DeviceUtils
