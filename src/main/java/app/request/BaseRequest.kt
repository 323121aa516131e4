package app.request

/**
 * The part every request shares; a request built from another takes over its part, and persist
 * says whether the request is kept until it has been sent.
 */
open class BaseRequest(val persist: Boolean = false) {
    constructor(request: BaseRequest, persist: Boolean = request.persist) : this(persist)
}
