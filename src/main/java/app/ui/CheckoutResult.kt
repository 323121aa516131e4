package app.ui

/** The checkout answer of a plan purchase, under the name the billing screens give it. */
typealias CheckoutResult = CheckOutResponse
