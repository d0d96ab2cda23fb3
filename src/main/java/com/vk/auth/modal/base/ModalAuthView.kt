/*
 * View side of the modal auth screen: it renders state and auth details, handles continue and
 * cancel, and provides error views.
 */
package com.vk.auth.modal.base

import com.vk.auth.commonerror.ErrorViewDelegateProvider

interface ModalAuthView : ErrorViewDelegateProvider {
    fun showState(state: ModalAuthState)
    fun showAuthDetails(ipAddress: String, locationName: String, mapUrl: String, authId: String, appId: String)
    fun onContinue()
    fun onCancel()
}
