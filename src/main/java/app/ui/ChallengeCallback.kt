/*
 * Retrofit callback for a challenge lookup: a non-null body goes to ChallengeResponseHandler with
 * the arena activity, while a network failure or an empty body shows a short toast and finishes
 * the arena.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.arena.GPArena
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ChallengeCallback(private val arena: GPArena) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Toast.makeText(arena, "Challenge Not Found. Try Later!", Toast.LENGTH_SHORT).show()
        arena.finish()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.body() != null) {
            val body = response.body()!!
            ChallengeResponseHandler.handle(arena, body)
        } else {
            Toast.makeText(arena, "Challenge Not Found. Try Later!", Toast.LENGTH_SHORT).show()
            arena.finish()
        }
    }
}
