/*
 * Builds the OkHttp request that opens a livestream chat WebSocket, choosing the staging host for
 * Environment.REPLICA and the live host otherwise, then appending the stream id as the streamId
 * query parameter.
 */
package app.socket

import app.debug.Logger
import app.sdk.util.Environment
import okhttp3.Request

class LivestreamSocketRequestBuilder {
    fun buildChatRequest(
        streamId: String,
        sdkEnvironment: Environment
    ): Request {

        val webSocketUrl = buildString {
            if(sdkEnvironment == Environment.REPLICA){
                append("wss://").append("stage.livestream.example/").append("chat?")
            }else{
                append("wss://").append("live.livestream.example/")
                    .append("chat?")
            }
            append("streamId=")
            append(streamId)
        }

        Logger.log("WEB_SOCKET","livestream - "+webSocketUrl)

        return Request.Builder().url(settings.ServerSetting.url(webSocketUrl)).build()
    }
}
