package com.galsavik.jiostreamminisdk.utils

import android.content.Context
import app.model.ClaimsResponseData
import app.sdk.util.BaseUtils

/** The text shared for a claim: BaseUtils.buildShareMessage, with the stored share base URL. */
object ShareLinkBuilder {
    fun getShareLink(claimsResponseData: ClaimsResponseData, context: Context): String? =
        BaseUtils.buildShareMessage(claimsResponseData, context)
}
