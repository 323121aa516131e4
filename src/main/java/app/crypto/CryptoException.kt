/*
 * Checked-style crypto failure extending Exception, unlike the Error-based crypto types.
 */
package app.crypto

class CryptoException(message: String) : Exception(message)
