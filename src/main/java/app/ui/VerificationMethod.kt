package app.ui

import common.InvoiceMode

/** How the billing screen verifies the buyer (e-mail, address, OTP), under the name the OTP step gives it. */
typealias VerificationMethod = InvoiceMode
