/*
 * Starts VK silent auth through an external provider app: it takes the provider package from the
 * given user or from the first discovered provider, keeps it only if the checker accepts it, and
 * hands either an open-provider or an open-web argument to
 * VkClientAuthLib.handleExternalServiceAuth. Provider discovery runs on the io scheduler and its
 * result is observed on the main thread, wrapped in the view's progress; failures are logged and
 * shown through the common API error handling.
 */
package com.vk.auth.external

import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.util.Optional
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.HostPackageChecker
import com.vk.silentauth.client.SilentAuthProviders
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class VkExternalAuthDelegate (private val view: ExternalAuthView) : CommonApiErrorHandler {

    private val context = VkClientAuthLib.context
    override val errorViewDelegate by lazy { view.viewDelegate }
    private val silentAuthClient = SilentAuthProviders
    /**
     * The checker is fixed at construction: a real availability check only when an external auth
     * method is configured, otherwise the empty checker.
     */
    private val providerChecker: HostPackageChecker =
        if (VkClientAuthLib.externalAuthMethod != VkExternalServiceAuthMethod.NONE) {
            ProviderAvailabilityChecker(context)
        } else {
            VKCLogger.logInfo("wtf, why do use VkExternalAuthDelegate for a non external service?")
            HostPackageChecker.empty()
        }

    fun startSilentAuth(user: SilentAuthInfo?): Disposable {
        // A user without a provider package throws at once, before anything is subscribed, while a
        // null user means the provider is discovered instead.
        val provider = if (user != null) user.applicationProviderPackage ?: throw IllegalArgumentException("Provided user without provider info. User have to be retrieved using IPC.") else null
        return view.wrapProgress(fetchUserProvider(provider)).map {
            it.value
                ?.let { packageName -> VkExternalAuthStartArgument.OpenProvider(packageName) }
                ?: VkExternalAuthStartArgument.OpenWeb(sid = null)
        }
            .subscribeWithApiErrorHandle({
                VkClientAuthLib.handleExternalServiceAuth(VkOAuthService.VK, VkOAuthService.createBundle(it))
            }, { commonError ->
                val error = commonError.error
                VKCLogger.logError(error)
                commonError.handle {
                    view.showError(ErrorMessageMapper.toUiError(context, error).message)
                }
            })
    }

    private fun validateProvider(provider: String): String? {
        if (!providerChecker.isHostPackageSupported(provider)) {
            VKCLogger.logDebug("User was found, but provider $provider is old.")
            return null
        } else {
            return provider
        }
    }

    private fun fetchUserProvider(provider: String?): Single<Optional<String>> {
        val result = if (provider != null) {
            // With a known package no discovery is needed, so validation runs synchronously when
            // startSilentAuth is called.
            Single.just(Optional.of(validateProvider(provider)))
        } else {
            // Only the first provider found is checked
            Single.fromCallable {
                val packageName = silentAuthClient.getProviders(true).firstOrNull()?.appPackage
                Optional.of(if (packageName != null) validateProvider(packageName) else null)
            }.subscribeOn(Schedulers.io())
        }

        return result.observeOn(AndroidSchedulers.mainThread())
    }

}
