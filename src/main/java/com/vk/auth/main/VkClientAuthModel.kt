/*
 * Auth model that saves credentials after sign-up, loads the short profile, mirrors the account
 * into an optional account manager, uploads avatars and keeps the user's email-ads choice. signUp
 * saves credentials first, then goes through loadUserInfo, which caches the profile in
 * VkClientAuthLib.tokenStorage and switches to the main thread. The account-manager update and the
 * preference reset hang off that stream. uploadAvatar chains the upload command into the same
 * loadUserInfo, so the cached profile is refreshed after the avatar changes. Legal links are read
 * from VkClientAuthLib.legalInfo on each call.
 */
package com.vk.auth.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.WorkerThread
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCredentials
import com.vk.auth.DefaultAuthModel
import com.vk.auth.accountmanager.AccountManagerData
import com.vk.auth.accountmanager.AccountManagerFactory
import com.vk.auth.accountmanager.AccountManagerRepository
import com.vk.auth.api.commands.AvatarUploadCommand
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.AccountInfo
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Locale

/**
 * Special [AuthModel] implementation that allows uploading avatar.
 */

open class VkClientAuthModel(
    context: Context,
    data: VkClientAuthLibConfig.AuthModelData
) : DefaultAuthModel(
    context = context
) {
    /**
     * Created on the first read of accountManager; the result is nullable, and signUp skips the
     * account update when it is null.
     */
    private val accountManagerLazy = lazy { AccountManagerFactory().createRepository() }
    val accountManager: AccountManagerRepository? by accountManagerLazy

    internal val libverifyInfo = data.libverifyInfo
    override fun getVerifyInfo(): VkClientLibverifyInfo = libverifyInfo

    /**
     * Taken from data.useEsiaTestDomain and returned by isTermsRequired.
     */
    private val isEmailAdsEnabled = data.useEsiaTestDomain
    val clientKey: String = data.clientSecret

    /**
     * Taken from data.ignoreSuccessAuth; when true, signUp stores nothing.
     */
    private val isExchangeLogin = data.ignoreSuccessAuth

    /**
     * Taken from data.isAvatarUploadBlocking; chooses between blocking and async subscription in
     * uploadAvatar.
     */
    private val isAvatarSyncEnabled = data.isAvatarUploadBlocking

    /**
     * The profile is written to tokenStorage on a computation thread and only then delivered on
     * the main thread, so main-thread subscribers see the cache already updated.
     */
    fun loadUserInfo(): Single<AccountInfo> {
        return SuperappBridges.api.account
            .sendGetProfileShortInfo()
            .observeOn(Schedulers.computation())
            .doOnSuccess { accountInfo ->
                VkClientAuthLib.tokenStorage.profileInfo = accountInfo
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun uploadAvatarObservable(
        authResult: AuthResult,
        avatarFileUri: Uri
    ): Observable<AccountInfo> {
        return executeCommand(
            AvatarUploadCommand(
                currentUserId = authResult.uid,
                fileUri = avatarFileUri.toString(),
                cacheDir = appContext.cacheDir
            )
        ).flatMap {
            // The upload result is discarded; each emission of the command starts a fresh profile
            // load.
            loadUserInfo().toObservable()
        }
    }

    override fun signUp(authResult: AuthResult): Observable<VkAuthExchangeLoginData> {
        // When set, no credentials are stored and no user info is loaded; subscribers get EMPTY
        // delivered on the AndroidSchedulers.mainThread() scheduler.
        if (isExchangeLogin) {
            return Observable.just(VkAuthExchangeLoginData.empty).observeOn(AndroidSchedulers.mainThread())
        }

        // Both credential writes read System.currentTimeMillis() separately, so their stored
        // creation times can differ slightly.
        SuperappApiCore.getApiManager().s(
            listOf(
                VKApiCredentials(
                    authResult.accessToken,
                    authResult.secret,
                    authResult.expiresIn,
                    System.currentTimeMillis(),
                    authResult.uid
                )
            )
        )

        VK.saveAccessToken(
            authResult.uid,
            authResult.accessToken,
            authResult.secret,
            authResult.expiresIn,
            System.currentTimeMillis()
        )

        // The username joins the non-null first and last names with a space, e.g. first "Ann" and
        // last null gives "Ann"; ordinal 0 is written for every account.
        return loadUserInfo()
            .toObservable()
            .doOnNext { accountInfo ->
                accountManager?.updateAccount(
                    AccountManagerData(
                        uid = authResult.uid,
                        username = listOfNotNull(accountInfo.firstName, accountInfo.lastName).joinToString(" "),
                        accessToken = authResult.accessToken,
                        secret = authResult.secret,
                        expiresInSec = authResult.expiresIn,
                        trustedHash = authResult.trustedHash,
                        createdMs = System.currentTimeMillis(),
                        ordinal = 0
                    )
                )
            }.map {
                // The profile is dropped here; callers only learn that sign-up finished.
                VkAuthExchangeLoginData.empty
            }.doAfterTerminate {
                // doAfterTerminate runs after both success and error, but not when the stream is
                // disposed before it terminates.
                VkClientAuthLib.resetPreferences(appContext)
            }
    }

    override val isEmailRequired: Boolean
        get() = VkClientAuthLib.isAutoLoginEnabled

    /**
     * countryIsoCode is ignored; every country gets the same link.
     */
    override fun getTermsLink(countryIsoCode: String): String {
        return VkClientAuthLib.legalInfo.userAgreementLink
    }

    override fun getPrivacyLink(countryIsoCode: String): String {
        return VkClientAuthLib.legalInfo.privacyPolicyLink
    }

    override fun getTermsLinks(): () -> List<TermsLink> {
        return VkClientAuthLib.legalInfo.termsProvider
    }

    @SuppressLint("CheckResult")
    @WorkerThread
    override fun uploadAvatar(
        authResult: AuthResult,
        avatarFileUri: Uri
    ) {
        val observable = uploadAvatarObservable(authResult, avatarFileUri)
        // The blockingSubscribe path is taken when isAvatarSyncEnabled is set, the subscribe path otherwise; in
        // both, errors are only logged and never reach the caller.
        if (isAvatarSyncEnabled) {
            observable.blockingSubscribe({
                // Nothing
            }, {
                Log.e("AuthLib", "", it)
            })
        } else {
            observable.subscribe({
                // Nothing
            }, {
                Log.e("AuthLib", "", it)
            })
        }
    }

    override fun isTermsRequired(): Boolean = isEmailAdsEnabled

    override fun getEmailAdsAcceptance(): AuthModel.EmailAdsAcceptance {
        // UNKNOWN is also returned when keyValueStorage is null or the key was never set.
        val value = VkClientAuthLib.apiConfig
            .keyValueStorage
            ?.get(VK_CONNECT_ADS_ACCEPTANCE_KEY)
        // Unknown stored values fall back to UNKNOWN
        val acceptance = value?.let {
            try {
                // Upper-casing with Locale.US lets a lowercase stored name still match its
                // constant and avoids locale-specific case rules.
                enumValueOf<AuthModel.EmailAdsAcceptance>(it.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        return acceptance ?: AuthModel.EmailAdsAcceptance.UNKNOWN
    }

    override fun setEmailAdsAcceptance(value: AuthModel.EmailAdsAcceptance) {
        // Writes the enum name, the form that getEmailAdsAcceptance parses back; nothing is
        // written when keyValueStorage is null.
        VkClientAuthLib.apiConfig
            .keyValueStorage
            ?.put(VK_CONNECT_ADS_ACCEPTANCE_KEY, value.name)
    }

    companion object {
        private const val VK_CONNECT_ADS_ACCEPTANCE_KEY = "__VkConnect_AdsAcceptance__"
    }
}
