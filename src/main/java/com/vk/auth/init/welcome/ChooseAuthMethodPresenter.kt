/*
 * Handles the choose-method screen. An OAuth tap starts that service's auth through the shared
 * manager, login opens the login-and-password screen, and sign-up starts registration. Each button
 * tap is then reported to the stat sender, but only if one exists.
 */
package com.vk.auth.init.welcome

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.oauth.VkOAuthService
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.AnalyticsParams
import com.vk.superapp.api.analytics.RegistrationStatFlowType

internal open class ChooseAuthMethodPresenter : BaseAuthPresenter<ChooseAuthMethodView>() {

    fun onOAuthServiceClick(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.startAuthIfNeeded(service, appContext, null)
    }

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.CHOOSE_METHOD

    override fun attachView(view: ChooseAuthMethodView) {
        super.attachView(view)
        // toList copies the manager's handleByService collection into a list, which is pushed to
        // the view once for each attach.
        view.setOAuthServices(AuthLibBridge.oAuthManager.handleByService.toList())
    }

    fun onLoginClick() {
        authRouter.openEnterLoginPassword(false)
        statSender?.onElementClick(statScreen, AuthStatSender.Status.DEFAULT, AuthStatSender.Element.LOGIN_BUTTON)
    }

    fun onSignUpClick() {
        RegistrationFunnel.trackRegistrationStart()
        AnalyticsParams.setFlowType(RegistrationStatFlowType.AUTH_OLD)

        // The session flag is cleared before the strategy starts sign-up, and after the funnel and
        // flow type have been recorded.
        signUpSession.allowSignUp = false
        signUpStrategy.startSignUp()

        statSender?.onElementClick(statScreen, AuthStatSender.Status.DEFAULT, AuthStatSender.Element.SIGN_UP_BUTTON)
    }
}
