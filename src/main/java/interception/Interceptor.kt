package interception

import request.ArenaNavigator
import request.Result
import size.Size

interface Interceptor {

    /**
     * Receives the chain that carries the request and size, and returns the Result.
     */
    suspend fun intercept(chain: Chain): Result


    interface Chain {

        val request: ArenaNavigator

        val size: Size


    }

}
