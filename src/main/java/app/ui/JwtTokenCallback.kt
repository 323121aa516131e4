/*
 * Retrofit callback for the engage token request. When the body has a "token" member, it calls
 * onJWT on the game page through runOnUiThread. Unsuccessful responses have a null body and are
 * dropped, and failures are ignored.
 */
package app.ui

import com.google.gson.JsonObject
import com.galsavik.jiogamessdk.activity.GamePlay
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JwtTokenCallback(val gamePlay: GamePlay) : Callback<JsonObject> {

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>
    ) {
        val tokenResponse = response.body() as? JsonObject
        if(tokenResponse != null && tokenResponse.has("token")){
            val token = tokenResponse.get("token")
            MiniAppManager.Companion.logMessage(2, gamePlay.tag, "jio engage token received")
            gamePlay.runOnUiThread {
                // The token is a Gson JsonElement, so its toString output is JSON; a string token
                // keeps its quotes and reaches the page as a string literal.
                gamePlay.webView?.loadUrl("javascript:onJWT({token : " + token + " })")
            }
        }
    }

    override fun onFailure(
        call: Call<JsonObject>,
        t: Throwable
    ) {

    }


}
