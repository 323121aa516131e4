package messages

/**
 * What ExtraDataHook.getExtraData gives back: no value (Unit).
 */
typealias ErrorMessages = Unit
