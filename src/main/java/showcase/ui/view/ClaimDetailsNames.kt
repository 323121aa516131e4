package showcase.ui.view

import app.model.ClaimsResponseData
import app.model.SigningChannel

/** A claim's channel details, as the small description views read them: its signing channel. */
internal fun ClaimsResponseData.details(): SigningChannel = signingChannel

internal fun SigningChannel.title(): String = title

internal fun SigningChannel.subtitle(): String = name
