/*
 * Exposes whether a network connection is available, and NoInternetInterceptor checks it before
 * each request.
 */
package fines.network.interceptor

interface NetworkState {

    val isAvailable: Boolean
}
