/*
 * Turns the different ways of signing in (saved auth state with trusted hash, silent token,
 * exchange token, access token, or an already obtained result) into one RxJava chain that emits an
 * AuthResult. Every public entry point except authWithSilentToken with makeAfterAuthRoutine =
 * false feeds its source observable into processAuthObservable. That method first recovers from a
 * NeedSilentAuthException by running a silent-token exchange. It then calls AuthModel.signUp,
 * saves the returned accounts to the repositories, fetches their profile info in the background
 * and records analytics. The trusted hash is stored only when an auth state was given, and results
 * are delivered on the Android main thread.
 */
package com.vk.auth

import android.content.Context
import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.AuthStrings
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoHelper
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoHelper.buildExchangeInfo
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SavedUsersRepository
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.TrustedHashStorage
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

object AuthHelper {
    private fun exchangeSilentToken(
        authMetaInfo: VkAuthMetaInfo,
        user: SilentAuthInfo,
        silentTokenExchanger: SilentTokenExchanger,
        appContext: Context
    ): AuthResult {
        // Any failure from the funnel tracking or the exchanger is turned into an Error result
        // here, so that it reaches the throw below. This also means exchangeSilentToken only ever
        // returns a Success-based AuthResult or throws.
        val exchangeResult = try {
            // Missing sources count as INTERNAL, and INTERNAL is reported as a plain silent-token
            // authorization event.
            val authSource = authMetaInfo.authSource ?: SilentAuthSource.INTERNAL
            RegistrationFunnelsTracker.trackSilentTokenProvided(user.token, user.uuid, when (authSource) {
                SilentAuthSource.FAST_LOGIN -> EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
                SilentAuthSource.REGISTRATION -> EventType.SILENT_TOKEN_PROVIDED_REGISTRATION
                SilentAuthSource.SILENT_LOGIN -> EventType.FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION
                else -> EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
            })
            silentTokenExchanger.exchangeSilentToken(user, authMetaInfo.modifiedUser, authSource)
        } catch (e: Throwable) {
            VKCLogger.logErrorWithCause("Exception during silent-token exchange", e)
            SilentTokenExchanger.ExchangeResult.Error(
                cause = e,
                message = appContext.getString(AuthStrings.errorDialogDescription),
                silentTokenWasUsed = true
            )
        }
        when (exchangeResult) {
            is SilentTokenExchanger.ExchangeResult.Success -> {
                // A success with a non-positive id is still rejected: for example, uid 0 throws
                // with the message "Wrong user id (0)!". Inside fromCallable the throw reaches
                // subscribers as onError.
                if (exchangeResult.uid <= 0) {
                    throw AuthException.ExchangeSilentTokenException(
                        silentTokenWasUsed = true,
                        errorTitleResId = AuthStrings.errorTitle,
                        message = "Wrong user id (${exchangeResult.uid})!",
                        cause = null
                    )
                }
                return AuthResult(
                    exchangeResult.accessToken,
                    null,
                    exchangeResult.uid.toUserId()
                )
            }
            is SilentTokenExchanger.ExchangeResult.Error -> {
                throw AuthException.ExchangeSilentTokenException(
                    silentTokenWasUsed = exchangeResult.silentTokenWasUsed,
                    errorTitleResId = AuthStrings.errorTitle,
                    message = exchangeResult.message ?: appContext.getString(AuthStrings.errorDialogDescription),
                    cause = exchangeResult.cause
                )
            }
        }
    }

    private fun handleSilentAuthError(
        authMetaInfo: VkAuthMetaInfo,
        e: Throwable
    ): Observable<AuthResult> {
        // Only NeedSilentAuthException is recovered from; any other error is re-emitted unchanged.
        return if (e is AuthException.NeedSilentAuthException) {
            val silentAuthInfo = SilentAuthInfoUtils.createSilentAuthInfo(
                token = e.silentToken,
                uuid = e.silentTokenUuid,
                timeout = e.silentTokenTimeout,
                service = authMetaInfo.externalOauthService
            )
            // makeAfterAuthRoutine = false returns the bare exchange result. The recovered value
            // then continues down the caller's processAuthObservable chain, so signUp, tracking
            // and saving run once, not twice. The exception's credentials are copied onto the
            // result because the silent exchange does not produce them.
            authWithSilentToken(AuthLibBridge.context, silentAuthInfo, authMetaInfo, makeAfterAuthRoutine = false).map {
                it.copy(
                    authCredentials = e.authCredentials
                )
            }
        } else Observable.error(e)
    }

    private fun processAuthObservable(
        observable: Observable<AuthResult>,
        context: Context,
        authMetaInfo: VkAuthMetaInfo,
        authState: VkAuthState?,
        authPayload: AuthPayload?
    ): Observable<AuthResult> {
        val statSettings = AuthLibBridge.authStatSettings
        val authModel = AuthLibBridge.authModel
        val trustedHashStorage = AuthLibBridge.authProvider
        val savedUsersRepository = AuthLibBridge.authPolicy
        // Recovery comes before flatMap so a result obtained through the silent-token fallback is
        // signed up and tracked like a direct one. The two doOnNext steps run only after signUp
        // has emitted.
        return observable.handleNeedSilentAuth(authMetaInfo).flatMap {
            authorizeWithModel(
                authPayload,
                authMetaInfo,
                authModel,
                statSettings,
                context,
                savedUsersRepository,
                it
            )
        }.doOnNext {
            trackAuthResult(it)
        }.doOnNext {
            saveExchangeToken(authState, trustedHashStorage, it)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Attaches the payload and auth target, runs signUp, and on every signUp emission updates the
     * saved accounts and the funnel. The emitted value is the enriched AuthResult, not the signUp
     * data.
     */
    private fun authorizeWithModel(
        authPayload: AuthPayload?,
        authMetaInfo: VkAuthMetaInfo,
        authModel: AuthModel,
        statSettings: SavedUsersRepository?,
        context: Context,
        savedUsersRepository: SavedUsersRepository?,
        authResult: AuthResult
    ): Observable<AuthResult> {
        val result = authResult.copy(
            authPayload = authPayload,
            authTarget = authMetaInfo.authTarget
        )
        return authModel.signUp(result).doOnNext { d ->
            trackRegistrationFunnel(statSettings, context, result, savedUsersRepository, authMetaInfo, d)
        }.map { d ->
            passResult(result, d)
        }.also {
            // This runs once when the chain is assembled, not on each emission or subscription.
            RegistrationFunnel.trackAccessTokenProvided()
        }
    }

    /**
     * Declared as a member extension of the object, so callers need AuthHelper in scope to use it.
     */
    fun Observable<AuthResult>.handleNeedSilentAuth(authMetaInfo: VkAuthMetaInfo): Observable<AuthResult> {
        return onErrorResumeNext {
            handleSilentAuthError(authMetaInfo, it)
        }
    }

    private fun handleCheckSilentTokenError(e: Throwable): Observable<AuthResult> {
        // Only NeedCheckSilentTokenException triggers a retry; other errors pass through. The
        // retry itself is not wrapped again, so a second such exception reaches the subscriber.
        return if (e is AuthException.NeedCheckSilentTokenException) {
            val data = e.authAnswer
            SuperappBridges.api.getConfigBridge().authBySilentToken(
                authState = e.authState,
                silentToken = data.silentToken,
                uuid = data.silentTokenUuid,
                sid = data.sid
            ).map {
                // The retry result gets the credentials of the auth state carried by the
                // exception.
                it.copy(
                    authCredentials = e.authState.credentials
                )
            }
        } else Observable.error(e)
    }

    fun Observable<AuthResult>.handleNeedCheckSilentToken(): Observable<AuthResult> {
        return onErrorResumeNext {
            handleCheckSilentTokenError(it)
        }
    }

    /**
     * Both the user and the session are tracked by the same uid.
     */
    private fun trackAuthResult(result: AuthResult) {
        SuperappBridges.analytics.trackUser(result.uid)
        SuperappBridges.analytics.trackUserSession(result.uid)
    }

    /**
     * Starts from a result the caller already has. The null auth state means saveExchangeToken
     * never stores a trusted hash for this path.
     */
    fun continueAuth(
        context: Context,
        authResult: AuthResult,
        authMetaInfo: VkAuthMetaInfo
    ): Observable<AuthResult> {
        val observable = Observable.just(authResult).observeOn(AndroidSchedulers.mainThread())
        return processAuthObservable(observable, context, authMetaInfo, null, null)
    }

    fun authenticateWithState(
        context: Context,
        authState: VkAuthState,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY
    ): Observable<AuthResult> {
        val authModel = AuthLibBridge.authModel
        val trustedHashStorage = AuthLibBridge.authProvider
        val appContext = context.applicationContext

        // A null storage gives a null trusted hash, and the call is still made.
        val trustedHash = trustedHashStorage?.get()
        // The auth state's credentials go to the OAuth token call; libverify is offered when the
        // model's libverify is available.
        val observable = SuperappBridges.api.getConfigBridge().authByTrustedHash(
            authState = authState,
            trustedHash = trustedHash,
            libverifySupport = authModel.getVerifyInfo().isAvailable(),
            scope = null,
            receiveCookiesSupport = false
        ).handleNeedCheckSilentToken()
        // The auth state is passed on so a trusted hash in the result can be stored for this user.
        return processAuthObservable(
            observable,
            appContext,
            authMetaInfo,
            authState,
            null
        )
    }

    private fun passResult(authResult: AuthResult, d: VkAuthExchangeLoginData): AuthResult {
        return authResult
    }

    private fun trackRegistrationFunnel(
        statSettings: SavedUsersRepository?,
        context: Context,
        authResult: AuthResult,
        savedUsersRepository: SavedUsersRepository?,
        authMetaInfo: VkAuthMetaInfo?,
        d: VkAuthExchangeLoginData,
    ) {
        // The same login data is written to both repositories; a null repository is skipped inside
        // updateAccounts.
        updateAccounts(statSettings, context, d, authResult)
        updateAccounts(savedUsersRepository, context, d, authResult)

        val authSource = authMetaInfo?.authSource

        // The when is used as an expression, so adding a SilentAuthSource constant fails to
        // compile until it is mapped here. Null and INTERNAL both become AUTH_BY_UNKNOWN, and both
        // OAuth sources become AUTH_BY_OAUTH.
        val authType = when (authSource) {
            SilentAuthSource.BY_LOGIN -> EventType.AUTH_BY_LOGIN
            null -> EventType.AUTH_BY_UNKNOWN
            SilentAuthSource.BY_EMAIL -> EventType.AUTH_BY_EMAIL
            SilentAuthSource.BY_PHONE -> EventType.AUTH_BY_PHONE
            SilentAuthSource.REGISTRATION -> EventType.REGISTRATION
            SilentAuthSource.FAST_LOGIN -> EventType.AUTH_SILENT
            SilentAuthSource.SILENT_LOGIN -> EventType.AUTH_FAST_SILENT
            SilentAuthSource.BY_ECOSYSTEM_PUSH -> EventType.AUTH_BY_ECOSYSTEM_PUSH
            SilentAuthSource.INTERNAL -> EventType.AUTH_BY_UNKNOWN
            SilentAuthSource.BY_OAUTH -> EventType.AUTH_BY_OAUTH
            SilentAuthSource.ADDITIONAL_OAUTH -> EventType.AUTH_BY_OAUTH
            SilentAuthSource.BUTTON -> EventType.AUTH_BY_BUTTON
        }

        // The non-null check on authMetaInfo lets externalOauthService be read. Only the two OAuth
        // sources send a field list; every other source sends null.
        val fields = if (authMetaInfo != null && (
                    authSource == SilentAuthSource.BY_OAUTH ||
                            authSource == SilentAuthSource.ADDITIONAL_OAUTH
                    )) {
            arrayListOf(
                RegistrationFieldItem(
                    RegistrationFieldItem.Name.OAUTH_SERVICE,
                    "",
                    "",
                    authMetaInfo.externalOauthService
                )
            )
        } else null

        RegistrationFunnel.trackRegistrationEvent(authType, fields)
    }

    private fun updateAccounts(
        repository: SavedUsersRepository?,
        context: Context,
        d: VkAuthExchangeLoginData,
        authResult: AuthResult
    ) {
        // The empty sentinel means signUp returned no account data, so nothing is saved or
        // fetched.
        if (d != VkAuthExchangeLoginData.empty) {
            val subUsers = arrayListOf<SavedUsersRepository.UserEntry>()
            // Each additional account is saved as logged out. A null profile-type lookup falls
            // back to NORMAL.
            d.additionalDataItems.forEach { entry ->
                val profileType = AccountProfileType.a(entry.profileType.code)
                val savedUser = SavedUsersRepository.UserEntry(
                    userId = entry.userId,
                    firstName = entry.name,
                    avatar = entry.avatar,
                    exchangeToken = entry.exchangeToken,
                    loggedIn = false,
                    profileType = profileType ?: AccountProfileType.NORMAL
                )
                repository?.saveUser(context, savedUser)
                subUsers.add(savedUser)
            }
            val profileType = AccountProfileType.a(d.profileType.code)
            // The main account takes its id from the auth result, not from the login data, and is
            // the only entry marked as logged in.
            val mainUser = SavedUsersRepository.UserEntry(
                userId = authResult.uid,
                firstName = d.name,
                avatar = d.avatar,
                exchangeToken = d.exchangeToken,
                loggedIn = true,
                profileType = profileType ?: AccountProfileType.NORMAL
            )
            // The main user is added last. For example, two additional items give three entries
            // and three tokens in fetchUserProfiles.
            subUsers.add(mainUser)
            // With a null repository the main user is neither saved nor followed by a profile
            // fetch.
            repository?.also {
                it.saveUser(context, mainUser)
                fetchUserProfiles(subUsers, it, authResult.uid)
            }
        }
    }

    private fun saveExchangeToken(
        authState: VkAuthState?,
        trustedHashStorage: TrustedHashStorage?,
        result: AuthResult
    ) {
        val trustedHash = result.trustedHash
        // A blank or missing hash, or a flow started without an auth state, leaves the storage
        // untouched.
        if (!trustedHash.isNullOrBlank() && authState != null) {
            trustedHashStorage?.setTrustedHash(result.uid, trustedHash)
        }
    }

    private fun fetchUserProfiles(
        users: ArrayList<SavedUsersRepository.UserEntry>,
        repository: SavedUsersRepository?,
        currentUserId: UserId
    ) {
        // Each token sits at the same index as its user.
        val tokens = ArrayList<String>(users.size)
        for (user in users) {
            tokens.add(user.exchangeToken)
        }
        // The subscription runs apart from the auth chain, and the AuthResult is emitted without
        // waiting for it. Each emitted info object updates one saved user, and a failure is only
        // logged.
        ExchangeTokenInfoHelper.fetchExchangeInfo(
            tokens
        ).subscribe(
            { dto ->
                onExchangeTokenInfo(users, repository, currentUserId, dto)
            },
            { e ->
                logAuthError(e)
            }
        )
    }

    private fun onExchangeTokenInfo(
        users: List<SavedUsersRepository.UserEntry>,
        repository: SavedUsersRepository?,
        currentUserId: UserId,
        dto: AuthExchangeTokenInfoDto
    ) {
        val userDto = dto.user
        // An info object without a user or user id is ignored.
        val userId = (userDto ?: return).userId ?: return
        val savedUser = users.firstOrNull {
            it.userId == userId
        }
        // The exchange token is reused from the matching saved entry; with no match an empty token
        // is written.
        val token = savedUser?.exchangeToken ?: ""
        repository?.saveUser(
            AuthLibBridge.context,
            dto.buildExchangeInfo(userId, token, loggedIn = userId == currentUserId)
        )
    }

    private fun logAuthError(e: Throwable) {
        // Only the message is logged, at info level.
        VKCLogger.logInfo("Error in AuthHelper: ${e.message}")
    }

    fun authBySilentUser(
        context: Context,
        authState: VkAuthState,
        silentUser: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo,
        sid: String? = null
    ) =
        if (silentUser.isExchangeToken) {
            // Exchange-token silent users skip the silent-token API and use UserId.DEFAULT. The
            // authState and sid are not used here, so no trusted hash is saved on this branch.
            authWithExchangeToken(context, silentUser.token, UserId.DEFAULT, authMetaInfo)
        } else {
            val appContext = context.applicationContext
            val observable = SuperappBridges.api.getConfigBridge().authBySilentToken(
                authState = authState,
                silentToken = silentUser.token,
                uuid = silentUser.uuid,
                sid = sid
            )
            // Passing authState allows a trusted hash from the result to be stored.
            processAuthObservable(observable, appContext, authMetaInfo, authState, null)
        }

    fun authWithAccessToken(
        context: Context,
        accessToken: String,
        authMetaInfo: VkAuthMetaInfo
    ): Observable<AuthResult> {
        val appContext = context.applicationContext
        // No auth state or payload is given, so no trusted hash is saved and the result carries no
        // payload.
        val observable = SuperappBridges.api.getConfigBridge().authByAccessToken(accessToken)
        return processAuthObservable(observable, appContext, authMetaInfo, null, null)
    }

    fun authWithExchangeToken(
        context: Context,
        exchangeToken: String,
        userId: UserId,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
        authPayload: AuthPayload? = null
    ): Observable<AuthResult> {
        // The payload is not sent with the request; it is attached to the result in
        // authorizeWithModel.
        val observable = SuperappBridges.api.getConfigBridge().authByExchangeToken(userId, exchangeToken).toObservable()
        val appContext = context.applicationContext
        return processAuthObservable(
            observable,
            appContext,
            authMetaInfo,
            null,
            authPayload
        )
    }

    fun authWithSilentToken(
        appContext: Context,
        user: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo,
        makeAfterAuthRoutine: Boolean = true,
        authPayload: AuthPayload? = null
    ): Observable<AuthResult> {
        // The exchanger is read when this method is called, not when the observable is subscribed.
        val silentTokenExchanger = AuthLibBridge.authHandler
        // The blocking exchange is deferred until subscription and scheduled with Schedulers.io(), so
        // exchangeSilentToken never runs during assembly.
        val observable = Observable.fromCallable {
            exchangeSilentToken(
                authMetaInfo,
                user,
                silentTokenExchanger,
                appContext
            )
        }.subscribeOn(Schedulers.io())
        // False is used by handleSilentAuthError, whose caller's chain already does the follow-up
        // processing.
        return if (makeAfterAuthRoutine) {
            processAuthObservable(
                observable,
                appContext,
                authMetaInfo,
                null,
                authPayload
            )
        } else {
            observable
        }
    }
}
