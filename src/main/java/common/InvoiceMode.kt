package common

/**
 * How the billing screen goes on once the buyer's e-mail is verified: EMAIL (the invoice goes by
 * e-mail, so Continue starts checkout; the OTP step calls it CHECKOUT), ADDRESS (the billing address
 * is saved first) or OTP (the e-mail's OTP is being checked).
 */
enum class InvoiceMode {
    EMAIL,
    OTP,
    ADDRESS;

    companion object {
        /** EMAIL under the name the OTP and address steps give it. */
        @JvmField
        val CHECKOUT = EMAIL
    }
}
