package com.vk.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SignUpData
import com.vk.auth.oauth.VkOAuthRouterInfo
import com.vk.auth.screendata.MultiAccountData
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData

/**
 * Base of the activity that hosts the auth screens (AuthLibBridge.authActivityClass). Routers
 * start it with an intent filled by the put/set helpers below; [readIntentExtras] reads them back
 * so the host can open the screen they ask for. Auth results pass through the saved-credentials
 * prompt ([CredentialsActivitySaverDelegate]) before the library's listeners hear of them.
 */
open class DefaultAuthActivity : AppCompatActivity() {

    private val credentialsSaverDelegate = CredentialsActivitySaverDelegate(this)

    /** The OAuth service to sign in or activate with, when a router asked for one. */
    protected var oAuthRouterInfo: VkOAuthRouterInfo? = null
        private set

    /** The access check to pass before anything else, when a router asked for one. */
    protected var checkAccessData: VkCheckAccessRequiredData? = null
        private set

    /** The phone validation to run, when a router asked for one. */
    protected var validatePhoneRouterInfo: VkValidatePhoneRouterInfo? = null
        private set

    /** The signed-in users to offer a switch between, when a router asked for it. */
    protected var multiAccountData: MultiAccountData? = null
        private set

    /** What an extend-token launch asks for: sign up, or enter by login and password. */
    protected var extendTokenData: VkExtendTokenData? = null
        private set

    /** Registration funnel elements the launching screen had already tracked. */
    protected var trackingElements: List<RegistrationTrackingElement> = emptyList()
        private set

    /**
     * True once an auth result has been handed to the listeners.
     */
    protected var isAuthResultDelivered = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras(intent)
        super.onCreate(savedInstanceState)
        credentialsSaverDelegate.restoreState(savedInstanceState)
    }

    /**
     * Reads the extras the helpers of the companion wrote; a host that needs more extras reads them
     * after calling this.
     */
    protected open fun readIntentExtras(intent: Intent?) {
        oAuthRouterInfo = intent?.getParcelableExtra(KEY_OAUTH_ROUTER_INFO)
        checkAccessData = intent?.getParcelableExtra(KEY_CHECK_ACCESS_DATA)
        validatePhoneRouterInfo = intent?.getParcelableExtra(KEY_VALIDATE_PHONE_ROUTER_INFO)
        multiAccountData = intent?.getParcelableExtra(KEY_MULTI_ACCOUNT_DATA)
        extendTokenData = intent?.getParcelableExtra(KEY_EXTEND_TOKEN_DATA)
        trackingElements = intent?.getParcelableArrayListExtra<RegistrationTrackingElement>(KEY_TRACKING_ELEMENTS)
            .orEmpty()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        credentialsSaverDelegate.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        credentialsSaverDelegate.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Offers the result's credentials for saving first; the listeners get the result when the
     * prompt is done (or at once when there is nothing to save).
     */
    protected fun onAuthResult(authResult: AuthResult) {
        credentialsSaverDelegate.saveCredentials(authResult)
    }

    /**
     * Hands the finished auth to the library's listeners.
     */
    fun deliverAuthResult(authResult: AuthResult) {
        isAuthResultDelivered = true
        AuthLib.notifyCallbacks { it.onAuth(authResult) }
    }

    fun deliverSignUpData(userId: Long, signUpData: SignUpData) {
        AuthLib.notifyCallbacks { it.onSignUp(userId, signUpData) }
    }

    companion object {
        private const val KEY_OAUTH_ROUTER_INFO = "DefaultAuthActivity_oauthRouterInfo"
        private const val KEY_CHECK_ACCESS_DATA = "DefaultAuthActivity_checkAccessData"
        private const val KEY_VALIDATE_PHONE_ROUTER_INFO = "DefaultAuthActivity_validatePhoneRouterInfo"
        private const val KEY_MULTI_ACCOUNT_DATA = "DefaultAuthActivity_multiAccountData"
        private const val KEY_EXTEND_TOKEN_DATA = "DefaultAuthActivity_extendTokenData"
        private const val KEY_TRACKING_ELEMENTS = "DefaultAuthActivity_trackingElements"

        fun putRouterInfo(intent: Intent, routerInfo: VkOAuthRouterInfo): Intent =
            intent.putExtra(KEY_OAUTH_ROUTER_INFO, routerInfo)

        fun putCheckAccessData(intent: Intent, data: VkCheckAccessRequiredData): Intent =
            intent.putExtra(KEY_CHECK_ACCESS_DATA, data)

        fun putValidatePhoneRouterInfo(intent: Intent, routerInfo: VkValidatePhoneRouterInfo): Intent =
            intent.putExtra(KEY_VALIDATE_PHONE_ROUTER_INFO, routerInfo)

        fun putMultiAccountData(intent: Intent, data: MultiAccountData): Intent =
            intent.putExtra(KEY_MULTI_ACCOUNT_DATA, data)

        fun putTrackingElements(intent: Intent, trackingElements: List<RegistrationTrackingElement>): Intent =
            intent.putParcelableArrayListExtra(KEY_TRACKING_ELEMENTS, ArrayList(trackingElements))

        fun setExtendToken(intent: Intent, data: VkExtendTokenData): Intent =
            intent.putExtra(KEY_EXTEND_TOKEN_DATA, data)
    }
}
