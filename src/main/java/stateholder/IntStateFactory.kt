package stateholder

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's observable state holder: a state flow the screens collect. */
typealias MutableIntState<T> = MutableStateFlow<T>

object IntStateFactory {
    fun <T> mutableIntStateOf(value: T): MutableIntState<T> = MutableStateFlow(value)
}
