/*
 * Shows saved accounts in a carousel so the user can proceed as one of them, or instead log in,
 * sign up or use another account. onViewCreated looks up the views and sends their clicks to
 * ExchangeLoginPresenter, which is attached to this view only in setupCarousel. A settings mode
 * sets the carousel to configuring and swaps the group of settings buttons for a done button,
 * fading every view except the carousel. termsController is built in onViewCreated and cleared in
 * onDestroyView, so that order must hold.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthViewIds
import com.vk.auth.init.carousel.BaseProfileCarouselFragment
import com.vk.auth.terms.TermsControllerNew
import com.vk.core.extensions.hide
import com.vk.core.extensions.makeInvisible
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.show
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.UserItem

open class ExchangeLoginFragment :
    BaseProfileCarouselFragment<ExchangeLoginPresenter>(),
    ExchangeLoginView {

    private lateinit var useAnotherAccountButton: View
    /**
     * Nullable and reached with safe calls, so a layout without the sign_up view still works and
     * lock and unlock skip it.
     */
    private var secondaryAccountButton: View? = null
    private lateinit var settingsButton: View
    private lateinit var settingsDoneButton: View
    /**
     * The buttons made invisible while settings mode is on and shown again when it ends.
     */
    private lateinit var disabledSettingsButtons: Group
    private lateinit var legalNotesView: TextView

    /**
     * Set in onViewCreated; onDestroyView reads it, so destroying the view before onViewCreated
     * ran would throw UninitializedPropertyAccessException.
     */
    private lateinit var termsController: TermsControllerNew

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.START_PROCEED_AS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(AuthLayouts.exchange_login_fragment, container, false)
    }

    override fun onDestroyView() {
        // Terms links are cleared while the view hierarchy still exists, before super tears it
        // down.
        termsController.clearLinks()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useAnotherAccountButton = view.findViewById(AuthViewIds.use_another_account)
        useAnotherAccountButton.setClickListener {
            presenter.onLoginClick()
        }

        secondaryAccountButton = view.findViewById(AuthViewIds.sign_up)
        secondaryAccountButton?.setClickListener {
            presenter.onSignUpClick()
        }

        settingsButton = view.findViewById(AuthViewIds.settings)
        settingsButton.setOnClickListener { enterSettingsMode() }
        settingsDoneButton = view.findViewById(AuthViewIds.settings_done)
        settingsDoneButton.setOnClickListener { exitSettingsMode() }
        disabledSettingsButtons = view.findViewById(AuthViewIds.disabled_settings_buttons)
        legalNotesView = view.findViewById(AuthViewIds.exchange_login_legal_notes)

        // The terms text gets the loading button's label as it is at this moment, or an empty
        // string when the button or its text is null; later label changes from setButtonUserName
        // do not reach the controller.
        termsController = TermsControllerNew(presenter, legalNotesView, loadingButton?.text?.toString().orEmpty())
        // Optional view: the safe call skips the listener when the layout has no
        // another_account_login.
        view.findViewById<View>(AuthViewIds.another_account_login)?.setClickListener {
            presenter.onAnotherAccountLogin()
        }
    }

    override fun setupCarousel() {
        // The presenter gets this view from the base class's carousel hook rather than in
        // onViewCreated.
        presenter.attachView(this)
    }

    override fun createPresenter(savedInstanceState: Bundle?): ExchangeLoginPresenter {
        return ExchangeLoginPresenter(savedInstanceState)
    }

    /**
     * Enabled is the inverse of locked; settingsDoneButton keeps its state either way.
     */
    override fun setInputLocked(inputLocked: Boolean) {
        super.setInputLocked(inputLocked)
        val enabled = !inputLocked
        useAnotherAccountButton.isEnabled = enabled
        secondaryAccountButton?.isEnabled = enabled
        settingsButton.isEnabled = enabled
    }

    /**
     * With two users and position 1 the label names userItems[1].firstName; with one or zero users
     * the list is never indexed and the plain proceed text is used.
     */
    override fun setButtonUserName(userItems: List<UserItem>, position: Int) {
        loadingButton?.text =
            if (userItems.size > 1) {
                getString(AuthStrings.proceed_as_user, userItems[position].firstName)
            } else {
                getString(AuthStrings.proceed)
            }
    }

    protected open fun enterSettingsMode() {
        // The fade leaves out the carousel and its children, so its change to configuring is not
        // faded with the rest.
        val transition = TransitionSet()
            .addTransition(Fade())
            .excludeTarget(userCarousel, true).excludeChildren(userCarousel, true)
        // The delayed transition must begin before the views change so that it records their start
        // and end states.
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)

        userCarousel.setConfiguring(true)
        disabledSettingsButtons.makeInvisible()
        settingsDoneButton.show()
    }

    /**
     * Reverses enterSettingsMode with the same fade.
     */
    protected open fun exitSettingsMode() {
        val transition =
            TransitionSet().addTransition(Fade()).excludeTarget(userCarousel, true).excludeChildren(userCarousel, true)
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)

        userCarousel.setConfiguring(false)
        disabledSettingsButtons.show()
        settingsDoneButton.hide()
    }
}
