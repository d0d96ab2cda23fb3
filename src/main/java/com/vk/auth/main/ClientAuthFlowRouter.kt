/*
 * Routes the client auth flow by building the browser, password, restore, support, ban and
 * migration screens. It also decides whether a login continues in an external web flow or in the
 * app. onExistingProfileFound and handleAuthRequest both start the external OAuth flow when a
 * password is needed and an external auth method is configured. Each then registers a
 * ClientAuthCallbacks bound to this router, which later uses the companion helpers to pop the
 * pending screen. Every other request falls through to BaseAuthRouter. Password requests are
 * logged to the registration funnel before their screen replaces the current fragment.
 */
package com.vk.auth.main

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vk.auth.AuthScreenRouter
import com.vk.auth.BaseAuthRouter
import com.vk.auth.avatarpicker.AuthAvatarPickerActivity
import com.vk.auth.base.RegistrationFunnelDismissTracker
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.odnoklassniki.VkAccountMigrationUnavailableFragment
import com.vk.auth.ui.password.askpassword.VkAskPasswordBottomSheetFragment
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordEmailLoginData
import com.vk.auth.ui.password.askpassword.VkAskPasswordSATLoginData
import com.vk.auth.ui.password.askpassword.VkExtendPartialTokenData
import com.vk.auth.ui.password.askpassword.VkExtendSilentTokenData
import com.vk.auth.ui.password.askpassword.VkcMigrationPasswordForLoginData
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordBottomSheetFragment
import com.vk.auth.unavailable.UnavailableAccountModal
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.api.models.BanInfo

/**
 * enterPhoneScreenDisabled is read only in showEnterPhoneScreen.
 */
open class ClientAuthFlowRouter(
    activity: VkClientAuthActivity,
    fragmentManager: FragmentManager,
    fragmentContainerId: Int,
    private val enterPhoneScreenDisabled: Boolean
) : BaseAuthRouter(activity, fragmentManager, fragmentContainerId), ClientAuthScreens {

    /**
     * Passport opens in VkAuthBrowserFragment, which receives the token and credentials as they
     * are, either of them possibly null.
     */
    override fun createPassportScreen(
        accessToken: String?,
        authCredentials: VkAuthCredentials?
    ): AuthScreenRouter.AuthScreen {
        return AuthScreenRouter.AuthScreen(
            screen = VkAuthBrowserFragment(),
            tag = "PASSPORT",
            args = VkAuthBrowserFragment.createAuthArgs(accessToken, authCredentials, true),
        )
    }

    /**
     * Picks the bottom sheet by data subtype. Migration-for-login data gets the migration password
     * sheet, and every other subtype gets the generic ask-password sheet. Both are tagged
     * ASK_PASSWORD and built with addToBackStack false.
     */
    protected open fun createAskPasswordScreen(askPasswordData: VkAskPasswordData): AuthScreenRouter.AuthScreen {
        // Each branch yields a fragment-to-arguments pair, which is split here into screen and
        // args.
        val (screen: VkAuthBottomSheetFragment, args: Bundle) = when (askPasswordData) {
            is VkcMigrationPasswordForLoginData -> {
                VkcMigrationPasswordBottomSheetFragment() to VkcMigrationPasswordBottomSheetFragment.createArguments(
                    askPasswordData
                )
            }
            else -> {
                VkAskPasswordBottomSheetFragment() to VkAskPasswordBottomSheetFragment.createArguments(
                    askPasswordData
                )
            }
        }
        return AuthScreenRouter.AuthScreen(
            screen = screen,
            tag = "ASK_PASSWORD",
            args = args,
            addToBackStack = false
        )
    }

    override fun createRestoreScreen(restoreReason: RestoreReason): AuthScreenRouter.AuthScreen {
        // The URL is resolved from the reason against VkClientAuthLib.vkUiHost. Only
        // ForgetPassword supplies a login; any other reason passes null.
        val url = restoreReason.getUri(VkClientAuthLib.vkUiHost).toString()
        return AuthScreenRouter.AuthScreen(
            screen = VkAuthBrowserFragment(),
            tag = "RESTORE",
            args = VkAuthBrowserFragment.createRestoreArgs(
                urlFrom = url,
                login = (restoreReason as? RestoreReason.ForgetPassword)?.login
            )
        )
    }

    override fun createSupportScreen(supportReason: SupportReason): AuthScreenRouter.AuthScreen {
        // Support uses the general VkBrowserFragment instead of the auth browser, with the
        // reason's URL built on vkUiHost.
        val url = supportReason.getUri(VkClientAuthLib.vkUiHost).toString()
        return AuthScreenRouter.AuthScreen(
            screen = VkBrowserFragment(),
            tag = "SUPPORT",
            args = VkBrowserFragment.createSupportArgs(url)
        )
    }

    override fun createAuthScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ): AuthScreenRouter.AuthScreen {
        // Takes the base router's screen unchanged except for setClearBackStack(true), applied
        // before it is returned.
        val screen = super.createAuthScreen(sid, preFillCountry, preFillPhoneWithoutCode, authMetaInfo)
        screen.setClearBackStack(true)
        return screen
    }

    override fun showEnterPhoneScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ) {
        // Example: with the flag true and authMetaInfo null or lacking externalOauthService, the
        // activity finishes. With an external service set, the base screen is shown even though
        // the flag is true.
        if (enterPhoneScreenDisabled && authMetaInfo?.externalOauthService == null) {
            requireActivity().finish()
        } else {
            super.showEnterPhoneScreen(sid, preFillCountry, preFillPhoneWithoutCode, authMetaInfo)
        }
    }

    /**
     * Uses the same test as handleAuthRequest: askPassword together with an external method other
     * than NONE. Otherwise the base handling runs.
     */
    override fun onExistingProfileFound(data: VkExistingProfileScreenData) {
        var handled = false
        if (data.askPassword && VkClientAuthLib.externalAuthMethod != VkExternalServiceAuthMethod.NONE) {
            handled = true
            // Continue the login in the external VK web flow and wait for its result
            val bundle = VkOAuthService.createBundle(VkExternalAuthStartArgument.OpenWeb(data.sid))
            // The external flow receives this activity and a bundle carrying the sid inside an
            // OpenWeb argument.
            AuthLibBridge.oAuthManager.startAuthIfNeeded(VkOAuthService.VK, requireActivity(), bundle)
            // A fresh ClientAuthCallbacks is registered on each call; it removes itself when its
            // result arrives.
            AuthLib.addCallback(ClientAuthCallbacks(this))
        }
        if (!handled) {
            super.onExistingProfileFound(data)
        }
    }

    /**
     * Starts AuthAvatarPickerActivity for a result against the given fragment, requestCode and
     * delete option.
     */
    override fun openAvatarPicker(
        fragment: Fragment,
        requestCode: Int,
        enableDelete: Boolean
    ) {
        AuthAvatarPickerActivity.startForResult(
            fragment,
            requestCode,
            enableDelete
        )
    }

    /**
     * Goes through every fragment currently in the manager and dismisses its dialog. Fragments
     * that are not DialogFragments, or whose dialog is null, are passed over by the ?. chain.
     */
    override fun dismissDialogs() {
        for (fragment in fragmentManager.fragments) {
            (fragment as? DialogFragment)?.dialog?.dismiss()
        }
    }

    /**
     * Logs the funnel event matching the data subtype, then always replaces the current fragment
     * with the ask-password screen. An unmatched subtype skips only the tracking step.
     */
    override fun onPasswordRequired(askPasswordData: VkAskPasswordData) {
        when (askPasswordData) {
            is VkExtendPartialTokenData -> {
                RegistrationFunnel.trackPartialExpandEnterPasswordScreen()
            }
            is VkExtendSilentTokenData -> {
                RegistrationFunnel.trackPartialSilentExpandPasswordScreen()
            }
            is VkAskPasswordEmailLoginData -> {
                // The email and SAT login events carry trackFunnelCommonFields from the base
                // router; the other events take no fields.
                RegistrationFunnel.trackEmailPasswordWithFields(trackFunnelCommonFields)
            }
            is VkAskPasswordSATLoginData -> {
                RegistrationFunnel.trackLkPasswordWithFields(trackFunnelCommonFields)
            }
            is VkcMigrationPasswordForLoginData -> {
                RegistrationFunnel.trackVkcAccountLinkPassword()
            }
            else -> Unit
        }

        replaceFragment(createAskPasswordScreen(askPasswordData))
    }

    override fun onAccountUnavailable(
        authProfileInfo: VkAuthProfileInfo,
        phone: String,
        restrictedSubject: String
    ) {
        // Dismissal of the unavailable-account modal is tracked as the HAVE_ACCOUNT_SUPPORT
        // screen, and the modal is shown over this activity.
        val dismissTracker = RegistrationFunnelDismissTracker(
            SchemeStatSak.EventScreen.HAVE_ACCOUNT_SUPPORT,
            true
        )
        UnavailableAccountModal(phone, dismissTracker).show(requireActivity())
    }

    /**
     * Returns true when the external web login was started; otherwise it returns whatever the base
     * router decides. Example: askPassword false leaves handled false, so super's answer is
     * returned.
     */
    override fun handleAuthRequest(
        askPassword: Boolean,
        sid: String
    ): Boolean {
        var handled = false
        if (askPassword && VkClientAuthLib.externalAuthMethod != VkExternalServiceAuthMethod.NONE) {
            handled = true

            // Continue the login in the external VK web flow and wait for its result
            val bundle = VkOAuthService.createBundle(VkExternalAuthStartArgument.OpenWeb(sid))
            AuthLibBridge.oAuthManager.startAuthIfNeeded(VkOAuthService.VK, requireActivity(), bundle)
            AuthLib.addCallback(ClientAuthCallbacks(this))
        }

        // Because of short-circuiting, super.handleAuthRequest is never called once the external
        // flow has started.
        return handled || super.handleAuthRequest(
            askPassword,
            sid
        )
    }

    /**
     * Logs the linked-number error before replacing the current fragment with the
     * migration-unavailable screen.
     */
    override fun showMigrationUnavailable() {
        RegistrationFunnel.trackErrorNumberLinked()
        replaceFragment(createMigrationUnavailableScreen())
    }

    /**
     * The ban info is turned into blocked-page arguments for the auth browser under the BANNED
     * tag.
     */
    override fun createBannedScreen(banInfo: BanInfo): AuthScreenRouter.AuthScreen {
        return AuthScreenRouter.AuthScreen(
            screen = VkAuthBrowserFragment(),
            tag = "BANNED",
            args = VkAuthBrowserFragment.createBlockedArgs(banInfo)
        )
    }

    /**
     * Open for subclasses. It passes no args or addToBackStack, so AuthScreen's defaults for them
     * apply.
     */
    protected open fun createMigrationUnavailableScreen(): AuthScreenRouter.AuthScreen {
        return AuthScreenRouter.AuthScreen(
            screen = VkAccountMigrationUnavailableFragment(),
            tag = "UNAVAILABLE_MIGRATION"
        )
    }

    /**
     * Static-style helpers through which ClientAuthCallbacks reaches a router's pending screen and
     * pops it.
     */
    companion object {

        /**
         * Returns the base router's result; ClientAuthCallbacks treats true as the signal to pop
         * one more entry or finish.
         */
        fun popFragment(
            router: ClientAuthFlowRouter,
            fragmentManager: FragmentManager,
            fragment: Fragment
        ): Boolean = router.popFragment(fragmentManager, fragment)

        /**
         * The result can be null; ClientAuthCallbacks then does nothing more after unregistering.
         */
        internal fun getTopFragment(router: ClientAuthFlowRouter) = router.pendingAuthScreen()
    }

}
