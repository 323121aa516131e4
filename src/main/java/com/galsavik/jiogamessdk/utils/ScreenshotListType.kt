package com.galsavik.jiogamessdk.utils

import com.google.gson.reflect.TypeToken

/** The type Gson reads the screenshot URL list back as, after a restore. */
class ScreenshotListType : TypeToken<List<String>>()
