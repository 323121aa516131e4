/*
 * Exception for a rejected encryption key, with an optional custom message.
 */
package app.crypto

class InvalidEncryptionKeyException(message: String) : Exception(message) {
    /**
     * With no argument, the fixed default message is used.
     */
    constructor() : this("Encryption Key is not valid")
}
