package ru.quasano.money.cards.landaZa.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.SharedResources
import evmeno.LandaZaAction
import evmeno.LandaZaEffect
import evmeno.LandaZaState
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.landaZa.impl.LandaZaViewModelFactory
import ru.quasano.money.cards.landaZa.presentation.view.LandaZaButton
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import valrinia.LayoutIds

/**
 * Button that adds the card to Mir Pay, shown inside the card screens.
 *
 * The card is checked against Mir Pay when the screen opens: the button stays hidden while the check runs and when
 * the card needs no adding; otherwise it either adds the card (Mir Pay installed) or leads to installing Mir Pay.
 * After the add-card screen of Mir Pay the card is checked again when this screen resumes.
 */
class LandaZaFragment : Fragment() {

    lateinit var accountProvider: AccountProvider

    lateinit var assistedFactory: LandaZaViewModelFactory.AssistedFactory

    private val cardInfo: CardInfo by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CARD_INFO, CardInfo::class.java))
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<LandaZaState, LandaZaAction, LandaZaEffect> by lazy {
        ViewModelProvider(this, assistedFactory.create(cardInfo))
            .get(RuntimeViewModel::class.java) as RuntimeViewModel<LandaZaState, LandaZaAction, LandaZaEffect>
    }

    private val failureMessages: ResourceFailureMessageProvider by lazy { ResourceFailureMessageProvider(resources) }

    private var button: LandaZaButton? = null

    // Whether the shown Content state has Mir Pay installed; decides what a click on the button does
    private var landaZaInstalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardsFeatureComponentHolder.component.injectLandaZaFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.landaZa, container, false) as LandaZaButton
        view.visibility = View.GONE
        view.setOnClickListener {
            // Installed: bind the card and open Mir Pay's add-card screen; otherwise open Mir Pay to install it.
            viewModel.handleAction(if (landaZaInstalled) LandaZaAction.Retry else LandaZaAction.Done)
        }
        button = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect, ::showFail)
        if (savedInstanceState == null) {
            // Pause starts the check of the card against Mir Pay
            viewModel.handleAction(LandaZaAction.Pause)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only acted upon while the add-card screen of Mir Pay was open: the card is checked again
        viewModel.handleAction(LandaZaAction.Resume)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        button = null
    }

    private fun showState(state: LandaZaState) {
        val button = button ?: return
        when (state) {
            is LandaZaState.Empty -> button.visibility = View.GONE
            is LandaZaState.Content -> {
                landaZaInstalled = state.landaZaInstalled
                button.setStateButton(state.landaZaInstalled)
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
            is LandaZaState.ExpectationFromLandaZa -> button.isEnabled = false
        }
    }

    private fun showEffect(effect: LandaZaEffect) {
        when (effect) {
            is LandaZaEffect.Dismissed -> button?.visibility = View.GONE
            is LandaZaEffect.FailMessage -> showSnackbarWithMessage(failureMessages.getFailureMessage(effect.failure)).show()
            is LandaZaEffect.RunAddCardIntent -> start(effect.intent)
            is LandaZaEffect.RunUpdateLandaZa -> start(Intent(Intent.ACTION_VIEW, effect.uri))
        }
    }

    private fun start(intent: Intent) {
        startActivity(intent)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showFail(throwable: Throwable) {
        showSnackbarWithMessage(getString(SharedResources.ym_error)).show()
    }

    companion object {
        private const val ARG_CARD_INFO = "ru.quasano.money.extra.CARD_INFO"

        fun newInstance(cardInfo: CardInfo) = LandaZaFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CARD_INFO, cardInfo) }
        }
    }
}
