/*
 * Hosts the auth-related web pages in a browser fragment. Companion factories build the page URL
 * and store the token, secret, credentials and keepAlive flag in an argument bundle. The instance
 * reads these back through getters and feeds them into the JS bridge, where they take precedence
 * over what the bridge supplies. The close handler reacts to each auth outcome and then, on the UI
 * thread, calls the close listener before launching any pending activity. A private delegate
 * handles insets and status bar styling.
 */
package com.vk.auth.vkui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.vk.auth.AuthIntentHelper
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.utils.FragmentInsetsController
import com.vk.core.extensions.launchActivity
import com.vk.core.util.KeyboardUtils
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.browser.internal.bridges.js.AuthJsBridge
import com.vk.superapp.browser.internal.delegates.data.AuthOutcome
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.extensions.prepare
import com.vk.superapp.core.utils.ThreadUtils

open class VkAuthBrowserFragment : VkBrowserFragment() {

    companion object {

        fun createRestoreArgs(accessToken: String? = null, urlFrom: String? = null, login: String? = null): Bundle {
            val uriBuilder = Uri
                .Builder()
                .scheme("https")
                .authority(VkClientAuthLib.apiHost)
                .appendPath("restore")
                .prepare()

            if (!TextUtils.isEmpty(urlFrom)) {
                val restoreUri = Uri.parse(urlFrom)
                val paramNames = restoreUri.queryParameterNames
                for (parameterName in paramNames) {
                    uriBuilder.appendQueryParameter(parameterName, restoreUri.getQueryParameter(parameterName))
                }
            }
            if (!TextUtils.isEmpty(login)) {
                uriBuilder.appendQueryParameter("login", login)
            }
            return VkBrowserFragment.create(uriBuilder.build().toString()).apply {
                putString("accessToken", accessToken)
            }
        }

        fun createBlockedArgs(banInfo: BanInfo): Bundle {
            // A null memberName becomes an empty first_name parameter rather than being omitted.
            val adoptedUser = banInfo.memberName
            val contentUri = Uri
                .Builder()
                .scheme("https")
                .authority(VkClientAuthLib.apiHost)
                .appendPath(VkUiAppIds.APP_ID_BLOCKED.path)
                .prepare()
                .appendQueryParameter("first_name", adoptedUser.orEmpty())
            return VkBrowserFragment.create(contentUri.build().toString()).apply {
                putString("accessToken", banInfo.accessToken)
                putString("secret", banInfo.secret)
            }
        }

        fun createAuthArgs(
            accessToken: String?,
            authCredentials: VkAuthCredentials?,
            forceCloseOnAuth: Boolean
        ): Bundle {
            // The auth page opens at the API base URL itself, with no extra path.
            val url = VkClientAuthLib.apiBaseUrl
            return VkBrowserFragment.create(url).apply {
                putString("accessToken", accessToken)
                putParcelable("authCredentials", authCredentials)
                // Stored under keepAlive. When true, restoreDelegate returns false whatever
                // closeOnCompleted says.
                putBoolean("keepAlive", forceCloseOnAuth)
            }
        }
    }

    /**
     * The default listener simply presses back. setOnCloseListener replaces it.
     */
    private var closeDataListener: (AuthOutcome) -> Unit = { activity?.onBackPressed() }

    private val accessToken: String?
        get() = arguments?.getString("accessToken")

    private val secret: String?
        get() = arguments?.getString("secret")

    private val authCredentials: VkAuthCredentials?
        get() = arguments?.getParcelable("authCredentials")

    /**
     * Missing arguments or a missing key both read as false.
     */
    private val keepAlive: Boolean
        get() = arguments?.getBoolean("keepAlive", false) ?: false

    /**
     * The delegate is created on first use, which happens in onViewCreated, onResume or
     * onHiddenChanged.
     */
    private val delegate: AuthBrowserDelegate by lazy {
        AuthBrowserDelegate(this)
    }

    /**
     * When an accessToken argument exists, the bridge gets AuthData with UserId.DEFAULT, the
     * stored secret and zero for the two numeric fields. Otherwise the bridge's original data
     * passes through. Credentials follow the same preference.
     */
    override fun createJsBridge(): AuthJsBridge = AuthJsBridge(
        factory = getBridgeFactory(),
        authDataProvider = { original -> accessToken?.let { AuthData(it, UserId.DEFAULT, secret, 0, 0L) } ?: original },
        authCredentialsProvider = { credentials -> authCredentials ?: credentials },
        restoreDelegate = { closeOnCompleted -> !keepAlive && closeOnCompleted }
    )

    /**
     * runIntent is only prepared here. It is launched after the listener runs, on the UI thread.
     * If LoginPasswordRequired has showLoginPassword false, this handler adds nothing beyond the
     * listener call.
     */
    override fun createCloseHandler(): (AuthOutcome) -> Unit = { closeData ->
        var runIntent: Pair<Context, Intent>? = null
        when (closeData) {
            is AuthOutcome.LoginPasswordRequired -> if (closeData.showLoginPassword) {
                val context: Context = requireContext()
                // Changing these flags changes how the existing auth activity task is reused or
                // cleared.
                val intent = Intent(context, VkClientAuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                runIntent = context to AuthIntentHelper.putOpenLoginPass(intent, true)
            }
            is AuthOutcome.AuthSuccess -> {
                AuthLib.notifyCallbacks { it.onAuth(closeData.authResult) }
            }
            is AuthOutcome.ServiceResponse -> {
                prepareToClose()
                val parentFragmentManager = parentFragmentManager
                when {
                    // With more than one back stack entry, the top entry is popped. Otherwise back
                    // is dispatched to the activity.
                    parentFragmentManager.backStackEntryCount > 1 -> parentFragmentManager.popBackStack()
                    else -> activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
        ThreadUtils.runOnUiThread {
            // The listener runs for every outcome, including a ServiceResponse whose navigation
            // has already been requested above.
            closeDataListener.invoke(closeData)
            runIntent?.let { it.first.launchActivity(it.second) }
        }
    }

    override fun setOnCloseListener(function: (AuthOutcome) -> Unit) {
        closeDataListener = function
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        delegate.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        delegate.refreshInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.attachInsetsListener(view)
        // Hiding the keyboard here stops it staying open from a previous screen.
        KeyboardUtils.hideKeyboardFromView(view)
    }

    /**
     * Navigation bar styling is suppressed. The status bar is set to light appearance whenever the
     * superapp UI is not dark, after the base styling runs.
     */
    private class AuthBrowserDelegate(fragment: VkAuthBrowserFragment) : FragmentInsetsController(fragment) {

        override fun applyNavigationBarStyle(requireLightNavigationBar: Boolean) =
            Unit

        override fun applyStatusBarStyle(requireLightStatusBar: Boolean) {
            super.applyStatusBarStyle(requireLightStatusBar)
            updateStatusBarAppearance(!SuperappBridges.ui.isDark())
        }
    }
}
