/*
 * Error subclass for crypto integrity failures; catching Exception does not catch it.
 */
package app.crypto

class CryptoIntegrityError(detailMessage: String) : Error(detailMessage)
