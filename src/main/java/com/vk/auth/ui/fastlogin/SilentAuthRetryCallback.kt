package com.vk.auth.ui.fastlogin

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Runs an auth the error handler built again (e.g. after the phone was validated) through the same
 * silent-auth handler, with the same user, meta info and disposables, so its result and errors are
 * handled like the first attempt.
 */
internal class SilentAuthRetryCallback(
    private val silentAuthHandler: VkSilentAuthHandler,
    private val silentAuthInfo: SilentAuthInfo,
    private val authMetaInfo: VkAuthMetaInfo,
    private val disposables: CompositeDisposable,
) : (Observable<AuthResult>) -> Unit {

    override fun invoke(observable: Observable<AuthResult>) {
        silentAuthHandler.proceedWithObservable(silentAuthInfo, observable, authMetaInfo, disposables)
    }
}
