/*
 * Single-method interface through which an implementer receives a LoadingHandler.
 */
package loading

fun interface LoadingHandlerProvider {
    fun attachLoadingHandler(loadingHandler: LoadingHandler)
}
