package interception

import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

interface Interceptor {

    /**
     * Receives the chain that carries the request and size, and returns the ImageResult.
     */
    suspend fun intercept(chain: Chain): ImageResult


    interface Chain {

        val request: ImageRequest

        val size: Size


    }

}
