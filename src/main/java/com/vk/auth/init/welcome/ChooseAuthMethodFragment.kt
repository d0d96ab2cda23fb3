/*
 * Shows the first auth screen and passes its taps to ChooseAuthMethodPresenter. In onViewCreated
 * the views are looked up, click listeners are set and the bottom margins are computed, and only
 * then is the presenter attached. The presenter answers by calling setOAuthServices, which fills
 * the OAuth container. The margins are computed again on each configuration change.
 */
package com.vk.auth.init.welcome

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthContainerView
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class ChooseAuthMethodFragment : LandingFragment<ChooseAuthMethodPresenter>(), ChooseAuthMethodView {

    /**
     * Both views are assigned in onViewCreated, so updateBottomMargins and the other methods that
     * touch them must not run before that.
     */
    private lateinit var oauthContainer: VkOAuthContainerView
    private lateinit var signUpButton: View

    // Bottom margin is a fixed fraction of the screen height
    private fun updateBottomMargins() {
        // The VKUtils.g result is scaled and then truncated by toInt; for example, 1000 gives
        // 128.94, which becomes 128.
        val marginBottom = (VKUtils.g(requireContext()) * 0.12893553223388307).toInt()
        val marginLp = oauthContainer.layoutParams as ViewGroup.MarginLayoutParams
        marginLp.bottomMargin = marginBottom
        oauthContainer.requestLayout()

        val cl = signUpButton.layoutParams as ConstraintLayout.LayoutParams
        // goneBottomMargin only takes effect when the view that the button's bottom is constrained
        // to is GONE, and then this same margin applies to the button.
        cl.goneBottomMargin = marginBottom
        signUpButton.requestLayout()
    }

    /**
     * Only the OAuth container is disabled here, so the login and sign-up buttons stay clickable.
     */
    override fun setInputLocked(isLocked: Boolean) {
        oauthContainer.isEnabled = !isLocked
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateBottomMargins()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.choose_auth_method_screen, container, false)

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.START

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        oauthContainer = view.findViewById(R.id.choose_auth_method_oauth_container)
        oauthContainer.setOAuthServiceClickListener {
            presenter.onOAuthServiceClick(it)
        }
        // Set to false so the root view does not pad itself for the system bars.
        view.fitsSystemWindows = false
        signUpButton = view.findViewById<View>(R.id.sign_up_button).apply {
            setOnClickListener { presenter.onSignUpClick() }
        }
        view.findViewById<View>(R.id.login_button).setOnClickListener {
            presenter.onLoginClick()
        }

        updateBottomMargins()
        // This must come after oauthContainer is assigned, because attachView calls back into
        // setOAuthServices, which uses it.
        presenter.attachView(this)
    }

    override fun createPresenter(savedInstanceState: Bundle?): ChooseAuthMethodPresenter =
        ChooseAuthMethodPresenter()

    override fun setOAuthServices(services: List<VkOAuthService>) {
        oauthContainer.setOAuthServices(services)
    }

    companion object
}
