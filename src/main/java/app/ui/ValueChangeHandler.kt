package app.ui

/**
 * A handler of the values a LiveData gives, as LiveDataFunctionWrapper takes it: any one-argument
 * function, whatever the value type it expects.
 */
typealias ValueChangeHandler = (Nothing?) -> Any?
