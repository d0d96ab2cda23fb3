package com.vk.auth.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthConfigStub
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.exchangetoken.ExchangeTokenService
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthServiceFactory
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthUiCustomizer
import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.SavedUsersRepository
import com.vk.auth.main.SignUpSession
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.TrustedHashStorage
import com.vk.auth.multiaccount.MultiAccountConfig
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.validation.ValidateRouterListener
import com.vk.oauth.ok.OkOAuth
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository

/**
 * Everything the auth screens read through [AuthLibBridge]: set once by the library's init
 * (AuthLibBridge.setConfig), read from then on.
 *
 * @property isDebug turns the library's log on.
 * @property authActivityClass the activity that hosts the auth screens; routers start it.
 * @property modelTransformer changes the sign-up session a host activity builds, or null to keep it.
 * @property authFlow icon and name of the host app shown on the auth screens, or null.
 * @property credentialsManager makes the saved-credentials store on first use; null or a null
 * result when the host app has none.
 * @property authConfigStub resets the host app's auth state for a new attempt, or null.
 * @property phoneValidationFactory makes the phone validation router of an activity, or null to use
 * the library's own.
 * @property savedUsersRepository the users signed in on this device.
 * @property authStatSettings the users whose sign-ins are counted in the statistics.
 */
class VkConnectCommonConfig(
    val context: Context,
    val isDebug: Boolean,
    val authActivityClass: Class<out DefaultAuthActivity>,
    val modelTransformer: ((SignUpSession) -> SignUpSession)?,
    val statSender: AuthStatSender,
    val authFlow: ClientUiInfo?,
    val credentialsManager: (() -> CredentialsManager?)?,
    val authConfigStub: AuthConfigStub?,
    val exchangeTokenService: ExchangeTokenService,
    val phoneValidationFactory: ((FragmentActivity) -> ValidateRouterListener)?,
    val authCallbacks: AuthServiceFactory,
    val multiAccountConfig: MultiAccountConfig,
    val savedUsersRepository: SavedUsersRepository,
    val oAuthManager: VkOAuthManager,
    val okOAuth: OkOAuth,
    val sessionRepository: SessionRepository,
    val sessionInteractor: SessionInteractor,
    val authModel: AuthModel,
    val silentTokenExchanger: SilentTokenExchanger,
    val trustedHashStorage: TrustedHashStorage,
    val authUiCustomizer: AuthUiCustomizer,
    val authStatSettings: SavedUsersRepository
)
