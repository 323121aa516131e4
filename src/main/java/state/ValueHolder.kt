package state

import androidx.compose.runtime.State

/** A composition state read for its current value only. */
typealias ValueHolder = State<*>
