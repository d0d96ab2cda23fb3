package interceptor

import coil.request.ImageRequest as Request
import coil.request.ImageResult as Response
import coil.size.Size as Size2

/**
 * Chain based interceptor of an element passed along the chain.
 */
interface Interceptor {

    /**
     * Intercepts the given element of the chain.
     *
     * @param chain Current chain containing the request and the size.
     */
    suspend fun intercept(chain: Chain): Response

    /**
     * The chain with its current request and size.
     */
    interface Chain {

        /**
         * The request currently at this point of the chain.
         */
        fun request(): Request

        /**
         * The size carried along the chain together with the request.
         */
        val size: Size2
    }
}
