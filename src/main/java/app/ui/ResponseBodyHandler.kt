package app.ui

/**
 * Takes the challenge details body that AuthResponseHandler receives with a 200. No caller reads
 * anything from it, so nothing is kept.
 */
internal object ResponseBodyHandler {

    fun handle(body: Any) {
    }
}
