/*
 * Receives events from the identification web view client. isCancelled is checked before each URL
 * match.
 */
package app.navigation3

interface IdentificationWebListener {

    val isCancelled: Boolean

    fun onPageVisible()

    fun onCallbackUrl(callbackUrl: String)

    fun onIdentificationUrl(identificationUrl: String)

    fun onError(errorCode: Int)
}
