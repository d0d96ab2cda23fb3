package com.vk.auth.ui.password.askpassword

import com.vk.auth.api.models.AuthResult
import io.reactivex.rxjava3.core.Observable

/**
 * Adapter so the presenter's handleAuthResult can be passed as a function value; the observable
 * must emit AuthResult values.
 */
private class SubscribeAuthReference(private val presenter: VkAskPasswordPresenter) : (Observable<*>) -> Unit {
    override fun invoke(observable: Observable<*>) {
        @Suppress("UNCHECKED_CAST")
        presenter.handleAuthResult(observable as Observable<AuthResult>)
    }
}
