/*
 * Shows a fixed invitation screen whose button sends Action.Click to a RuntimeViewModel built from
 * the injected factory, and reacts only to what that view model emits. Injection in onCreate must
 * come before viewModel is first read, which happens in onViewCreated. A NavigateToCards effect
 * opens the loyalty cards with the onboarding flag stored by newInstance, then closes the hosting
 * activity. Any failure shows a default error snackbar, and state updates are ignored.
 */
package ru.quasano.money.loyalty.cards.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.di.loyalty.CardInviteState
import app.resources.first.SharedResources
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

/**
 * Invites the user to keep loyalty cards in the app; the button opens the loyalty cards.
 */
class LoyaltyCardInviteFragment : Fragment() {

    private val component: PrideRelFeatureComponent = PrideRelFeatureComponentHolder.component

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the injected factory exists by first use; the "prideRelInvite" key is the one the
     * component's keyed factory serves.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<CardInviteState, Action, Effect> by lazy {
        // The view model lives in this fragment's own viewModelStore, so it outlives recreation of
        // the view but not of the fragment.
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("prideRelInvite", RuntimeViewModel::class.java) as RuntimeViewModel<CardInviteState, Action, Effect>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory; if the lazy viewModel were read before this, the lateinit
        // property would throw.
        component.injectInviteFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EmptyStateLargeView(requireContext()).apply {
            setTitle(getString(R.string.loyalty_card_invite_title))
            setSubtitle(getString(R.string.loyalty_card_invite_subtitle))
            setAction(getString(R.string.loyalty_card_invite_action))
            // The click does not navigate itself: it goes to the view model, and navigation comes
            // back as an effect.
            setActionListener { viewModel.handleAction(Action.Click) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            // The screen has a single content state, drawn once in onCreateView.
            onState = { },
            onEffect = ::showEffect,
            onFail = {
                showSnackbarWithMessage(
                    message = getString(SharedResources.error_code_default_title)
                ).show()
            }
        )
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.NavigateToCards -> {
                // requireArguments throws if the fragment was built without newInstance; a missing
                // flag reads as false.
                val isOnboardingInProgress = requireArguments().getBoolean(ARG_IS_ONBOARDING_IN_PROGRESS)
                startActivity(LoyaltyCardActivity.createOnboardingIntent(requireContext(), isOnboardingInProgress))
                // Finishing the host keeps the invite off the back stack, so going back from the
                // cards does not return here.
                requireActivity().finish()
            }
        }
    }

    companion object {
        private const val ARG_IS_ONBOARDING_IN_PROGRESS =
            "ru.quasano.money.loyalty.cards.invite.is_onboarding_in_progress"

        /**
         * Use this instead of the constructor so the onboarding flag is kept in the arguments and
         * survives recreation.
         */
        fun newInstance(isOnboardingInProgress: Boolean): LoyaltyCardInviteFragment =
            LoyaltyCardInviteFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_IS_ONBOARDING_IN_PROGRESS, isOnboardingInProgress) }
            }
    }
}
