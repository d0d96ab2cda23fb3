/*
 * Callbacks a web payment flow uses to report success or fail URIs, error codes and intents.
 */
package app.webflow

import android.content.Intent

interface PaymentResultListener {
    fun hasPendingResult(): Boolean
    fun onResultIntent(intent: Intent)
    fun onSuccess(successUri: String)
    fun onFail(failUri: String)
    fun onError(errorCode: Int)
    fun startIntent(intent: Intent)
}
