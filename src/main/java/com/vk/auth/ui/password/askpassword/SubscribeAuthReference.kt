package com.vk.auth.ui.password.askpassword

import io.reactivex.rxjava3.core.Observable

/**
 * Adapter so the presenter's runAuth can be passed as a function value.
 */
private class SubscribeAuthReference(private val presenter: VkAskPasswordPresenter) : (Observable<*>) -> Unit {
    override fun invoke(observable: Observable<*>) {
        presenter.runAuth(observable)
    }
}
