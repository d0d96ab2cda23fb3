/*
 * Lets the email presenter read user input as Rx streams of text changes and checkbox toggles, and
 * push state back to the screen: progress, validation result, domain hint, ads consent, button
 * state and the email text.
 */
package com.vk.auth.email

import com.vk.auth.base.AuthView
import com.vk.rx.TextChangeEvent
import io.reactivex.rxjava3.core.Observable

internal interface EmailView : AuthView {
    fun observeInputEvents(): Observable<TextChangeEvent>
    fun observeCheckedChanges(): Observable<Boolean>
    fun showLoading()
    override fun setProgressVisible(visible: Boolean)
    fun showInvalidEmail()
    fun setInputStatus(inputStatus: EmailInputStatus)
    fun showDomainSuggestion(domain: String)
    fun setAdsAcceptance(checked: Boolean)
    fun setContinueButtonEnabled(enabled: Boolean)
    fun setEmail(username: String)
}
