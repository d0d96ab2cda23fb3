/*
 * Screen logic contract: attach or detach a view, then receive the ESIA sid and button actions.
 */
package com.vk.superapp.verification.account

internal interface AccountVerificationPresenter {

    fun attachView(view: AccountVerificationView)
    fun detachView()

    fun onEsiaSidReceived(esiaSid: String)
    fun onRetryClicked()
    fun onContinueClicked()
    fun onCancelClicked()
    fun onSkipClicked()
}
