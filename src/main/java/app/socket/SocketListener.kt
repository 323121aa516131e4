/*
 * Receives OkHttp WebSocket callbacks: open, closing, closed and failure are only logged, while
 * each text message is decoded with Gson into a SocketEvent and published on EventBus for
 * subscribers.
 */
package app.socket

import app.debug.Logger
import app.sdk.util.EventBus
import com.google.gson.Gson
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketListener : WebSocketListener() {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        Logger.log("WEB_SOCKET","~~onClosed:${webSocket} ${code} ${reason}")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        Logger.log("WEB_SOCKET","~~onClosing ${webSocket} ${code} ${reason}")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Logger.log("WEB_SOCKET","~~onFailure ${webSocket} ${t} ${response}")
    }

    /**
     * Only this text overload is overridden; binary frames reach the inherited handler.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Logger.log("WEB_SOCKET","WebSocket Message: $text")
        // A message that Gson cannot parse is caught and printed, so it is dropped without
        // affecting later messages.
        try {
            val event: SocketEvent = Gson().fromJson(text, SocketEvent::class.java)
            EventBus.publish(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        Logger.log("WEB_SOCKET","~~onOpen ${webSocket} ${response}")
    }
}
